/*
 * Drives the asset repair-record form from start to finish under Robolectric against the stub
 * server. An empty save is refused. Assets are then added from the list dialog and by typed code,
 * and the other fields are filled through dialogs and the repair-result screen. Finally the record
 * the server stored is read back field by field. The helpers share ShadowAlertDialog's
 * latest-dialog state, so choose must note the dialog shown before its tap to tell a new list
 * dialog from an older one.
 */
package com.solnevex.funciton.view.assets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.Screens;
import com.solnevex.park.function.R;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssetsWorkListAddTest {

    @Test
    public void repairRecordWithAssetsPeopleStateAndResultIsStored() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
        final AssetsWorkListAddActivity add = Robolectric.buildActivity(AssetsWorkListAddActivity.class).setup().get();
        Ui.click(add.mMore);
        // Nothing is filled yet, and the toast asks for an asset, so the asset check is the one
        // that fires first.
        assertEquals("请选择资产", ShadowToast.getTextOfLatestToast());

        // one asset from the list, one by its code (a wrong code first)
        choose(add.findViewById(R.id.ll_add), 0);
        // A code with no match shows the not-found toast and adds no row. The lowercase code that
        // follows still adds the asset shown as XF-003, so the lookup does not depend on case.
        typeCode(add, "NO-1");
        Ui.await(() -> "未找到该资产".equals(ShadowToast.getTextOfLatestToast()));
        typeCode(add, "xf-003");
        Ui.await(() -> add.swipeTarget.getAdapter().getItemCount() == 2);
        // Each row gives its name, its code and its delete label, joined with '|'. The layout call
        // comes first so that the RecyclerView creates its row views.
        assertEquals("1号配电柜|PD-001|删除|A栋3层灭火器|XF-003|删除|", Screens.texts(layout(add).swipeTarget));

        // nanoTime makes the content unique, so StubServer.find below picks this record and no
        // other record with similar text.
        String content = "更换指示灯" + System.nanoTime();
        add.edContent.setText(content);
        add.edPrice.setText("120.5");
        Ui.click(add.findViewById(R.id.rl_repair_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is the fifth month, which is the month the
        // stored repairDate shows.
        date.updateDate(2026, 4, 6);
        Ui.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        choose(add.findViewById(R.id.rl_repair_user), 0);
        choose(add.findViewById(R.id.rl_pic_user), 1);
        // State entry 1 leaves the result row hidden and entry 2 shows it. With the row shown,
        // saving is refused until a result is picked.
        choose(add.findViewById(R.id.rl_state), 1);
        assertEquals(View.GONE, add.llRepairResult.getVisibility());
        choose(add.findViewById(R.id.rl_state), 2);
        assertEquals(View.VISIBLE, add.llRepairResult.getVisibility());
        Ui.click(add.mMore);
        assertEquals("请选择维修结果", ShadowToast.getTextOfLatestToast());

        // the result screen insists on a choice
        Ui.click(add.findViewById(R.id.rl_repair_result));
        // The result screen is started for a result. It is built from the captured intent, and its
        // reply is handed back by hand at receiveResult.
        ShadowActivity.IntentForResult toResult = shadowOf(add).getNextStartedActivityForResult();
        final AssetsWorkRepairResultActivity result = Robolectric.buildActivity(AssetsWorkRepairResultActivity.class, toResult.intent).setup().get();
        Ui.await(() -> result.rvItem.getAdapter().getItemCount() == 4);
        Ui.click(result.mMore);
        assertEquals("请选择维修结果", ShadowToast.getTextOfLatestToast());
        // The rows of rvItem exist only after layout, so the tap on child 1 needs this call.
        Screens.layout(result);
        Ui.click(result.rvItem.getChildAt(1));
        Ui.click(result.mMore);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        shadowOf(add).receiveResult(toResult.intent, Activity.RESULT_OK, shadowOf(result).getResultIntent());
        assertEquals("更换配件后修复", add.tvRepairResult.getText().toString());

        Ui.click(add.mMore);
        Ui.await(add::isFinishing);
        // The record is found by its unique content. The remaining asserts check the values the
        // form sent: both asset ids, the date, the two picked users, the state, the result and the
        // price as typed.
        JSONObject stored = StubServer.find(StubServer.DATA.getJSONArray("assets_work_lists"), "content", content);
        assertNotNull(stored);
        assertEquals(Arrays.asList("A1", "A2"), stored.getJSONArray("assetsIds").toJavaList(String.class));
        assertEquals("2026-05-06", stored.getString("repairDate"));
        assertEquals("张工", stored.getString("repairUserName"));
        assertEquals("李工", stored.getString("picUserName"));
        assertEquals("已完成", stored.getString("state"));
        assertEquals("更换配件后修复", stored.getString("repairResult"));
        assertEquals("120.5", stored.getString("price"));
    }

    /**
     * Lays the screen out and returns the same activity, so that it can be used inside an
     * expression.
     */
    private static AssetsWorkListAddActivity layout(AssetsWorkListAddActivity add) {
        Screens.layout(add);
        return add;
    }

    /** Taps the field and picks an entry of the list dialog it opens (after the server's reply). */
    private static void choose(View field, int which) throws Exception {
        // The latest alert dialog may still be one from an earlier step, so it is remembered
        // before the tap.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Ui.click(field);
        // the loading dialog of the request comes first
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Picks the entry by its position in the dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        Ui.await(() -> true);
    }

    /**
     * Opens the code dialog, types into its EditText and confirms. The caller checks the outcome,
     * either a toast or a new row.
     */
    private static void typeCode(AssetsWorkListAddActivity add, String code) {
        Ui.click(add.findViewById(R.id.ll_scan));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        Ui.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
