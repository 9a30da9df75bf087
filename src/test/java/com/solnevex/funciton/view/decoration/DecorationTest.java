/*
 * Robolectric tests drive the decoration inspection screens: a user's records paged by status, a
 * new abnormal record and its later handling, the scan hub's archive and history for a licence,
 * and the editor screen's result. Each test logs in first and reads records through the statically
 * imported ListsAndStore helpers. Robolectric does not start the next screen itself, so each test
 * takes the started intent from one screen, builds the next with it, and hands results back with
 * receiveResult.
 */
package com.solnevex.funciton.view.decoration;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.Decoration;
import com.solnevex.funciton.bean.Inspection;
import com.solnevex.funciton.bean.ReleatedManual;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solnevex.funciton.ListsAndStore.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Needs the fragment's view to exist already; the list is found by the swipe_target id.
     */
    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    private static String tv(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void myRecordsListTheUsersRecordsByStatusAndOpenTheDetail() throws Exception {
        MyDecorationActivity activity = Robolectric.buildActivity(MyDecorationActivity.class).setup().get();
        RecyclerView all = page(activity, "status", "全部");
        // The all-records page must hold at least three rows, and the wait also requires the third
        // row's status text to be filled.
        Ui.await(() -> rows(all) >= 3 && text(all, 2, R.id.status_text).length() > 0);
        activity.mViewpager.setCurrentItem(3);
        // Tab index 3 is expected to be the page for the handled status named here.
        RecyclerView handled = page(activity, "status", "异常已处理");
        Ui.await(() -> text(handled, 0, R.id.status_text).length() > 0);
        // Tapping the first handled row must start the detail screen, whose intent then builds it.
        Ui.click(handled.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DecorationDetailActivity.class.getName(), detail.getComponent().getClassName());

        DecorationDetailActivity screen = Robolectric.buildActivity(DecorationDetailActivity.class, detail).setup().get();
        // For a handled record the detail hides the add-handling entry and shows the rectification
        // block instead.
        assertEquals(View.GONE, screen.addLin.getVisibility());
        assertEquals(View.VISIBLE, screen.mRectification.getVisibility());
        // Serializing the stored JSON row and parsing it back turns it into an Inspection bean,
        // passed under the class's simple name as the detail screen reads it.
        Inspection photos = JSONObject.parseObject(stored("decoration_inspections", "inspection_id", "I0001").toJSONString(), Inspection.class);
        DecorationDetailActivity normal = Robolectric.buildActivity(DecorationDetailActivity.class,
                new Intent().putExtra(Inspection.class.getSimpleName(), photos)).setup().get();
        assertEquals(View.VISIBLE, normal.mBanner.getVisibility());
        assertEquals("A栋101、A栋102", normal.decorationUnit.getText().toString());
    }

    @Test
    public void newAbnormalRecordThenHandlingResultIsStoredAsHandled() throws Exception {
        // The code extra picks the licence whose unit the screen loads, awaited before any tap.
        AddDecorationActivity add = Robolectric.buildActivity(AddDecorationActivity.class,
                new Intent().putExtra("code", "ZX2026002")).setup().get();
        Ui.await(() -> "B栋305".equals(add.shopInfoEnvironment.getText().toString()));
        Ui.click(add.mMore);
        // Submitting before a status is chosen is refused with a toast.
        assertEquals("请选择巡检状态", ShadowToast.getTextOfLatestToast());
        // This opens a list dialog; its item position 1 is the pending-abnormal status, as the
        // next assertion checks.
        Ui.click(add.rlShopInfoAddress);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("异常待处理", add.upperLimit.getText().toString());
        Ui.click(add.rlActivityTitle);
        Intent edit = shadowOf(add).getNextStartedActivity();
        AddDecorationEditActivity editor = Robolectric.buildActivity(AddDecorationEditActivity.class, edit).setup().get();
        assertEquals("请输入现场情况描述", editor.mEditName.getHint().toString());
        editor.mEditName.setText("堵塞消防通道-测试");
        Ui.click(editor.mMore);
        // Request code 11 is the one the add screen expects for the description; the editor's
        // result intent is delivered by hand.
        shadowOf(add).receiveResult(edit, 11, shadowOf(editor).getResultIntent());
        assertEquals("堵塞消防通道-测试", add.shopInfoNameHint.getText().toString());
        Ui.click(add.mMore);
        Ui.await(add::isFinishing);
        // The record is found by its unique description; row is read again later without fetching
        // it anew, so those assertions expect this stored object itself to change.
        JSONObject row = stored("decoration_inspections", "description", "堵塞消防通道-测试");
        assertEquals("异常待处理", row.getString("status"));

        Inspection item = JSONObject.parseObject(row.toJSONString(), Inspection.class);
        DecorationDetailActivity detail = Robolectric.buildActivity(DecorationDetailActivity.class,
                new Intent().putExtra(Inspection.class.getSimpleName(), item)).setup().get();
        assertEquals(View.VISIBLE, detail.addLin.getVisibility());
        Ui.click(detail.addLin);
        Intent handle = shadowOf(detail).getNextStartedActivity();
        AddDecorationEditActivity result = Robolectric.buildActivity(AddDecorationEditActivity.class, handle).setup().get();
        Ui.click(result.mMore);
        // An empty handling text is rejected with a toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        result.mEditName.setText("已清理通道");
        Ui.click(result.mMore);
        Ui.await(result::isFinishing);
        // The handling editor reports result code 44 and by then has marked the record handled and
        // stored the rectification text.
        assertEquals(44, shadowOf(result).getResultCode());
        assertEquals("异常已处理", row.getString("status"));
        assertEquals("已清理通道", row.getString("rectification"));
        // Feeding that result back hides the handling entry and makes the detail set its own
        // result code 10000.
        shadowOf(detail).receiveResult(handle, 44, shadowOf(result).getResultIntent());
        assertEquals(View.GONE, detail.addLin.getVisibility());
        assertEquals(10000, shadowOf(detail).getResultCode());
    }

    @Test
    public void scannedLicenceShowsArchiveAndHistory() throws Exception {
        ScanDecorationActivity hub = Robolectric.buildActivity(ScanDecorationActivity.class, new Intent()
                .putExtra("qr_json_param", "{\"id\":\"L1001\",\"code\":\"ZX2026001\"}")).setup().get();
        // Fragment index 0 is expected to be the history list and index 1 the archive.
        RecyclerView history = list(hub.getSupportFragmentManager().getFragments().get(0));
        Fragment archive = hub.getSupportFragmentManager().getFragments().get(1);
        Ui.await(() -> "ZX2026001".equals(tv(archive, R.id.archives_id)));
        assertEquals("星河科技有限公司(企业)", tv(archive, R.id.customer_name));
        // Each content line is numbered and ends with a newline, the last one included.
        assertEquals("1、拆除隔墙\n2、新砌墙体\n3、水电改造\n4、新增空调内机\n5、喷淋头移位\n",
                tv(archive, R.id.content));
        Ui.await(() -> rows(history) >= 2 && text(history, 1, R.id.licence_id).endsWith("ZX2026001"));
    }

    @Test
    public void expiredLicenceWarnsAndHubFromARecordShowsItsArchive() throws Exception {
        Robolectric.buildActivity(ScanDecorationActivity.class, new Intent()
                .putExtra("qr_json_param", "{\"id\":\"L0901\",\"code\":\"ZX2025009\"}")).setup().get();
        // The warning comes after loading, so the wait searches the latest dialog's view tree for
        // the expiry text.
        Ui.await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此装修许可证已过期") != null);

        // The hub is opened from a record instead of a QR payload: licence type 1 with the related
        // manual's licence code.
        Decoration decoration = new Decoration();
        decoration.setLicence_type(1);
        ReleatedManual manual = new ReleatedManual();
        manual.setLicence_code("ZX2026001");
        decoration.setReleated_manual(manual);
        ScanDecorationActivity hub = Robolectric.buildActivity(ScanDecorationActivity.class, new Intent()
                .putExtra(Decoration.class.getSimpleName(), decoration)).setup().get();
        Fragment archive = hub.getSupportFragmentManager().getFragments().get(1);
        RecyclerView history = list(hub.getSupportFragmentManager().getFragments().get(0));
        // Asserted without waiting, so the archive code is expected to be filled from the passed
        // record during setup.
        assertEquals("ZX2026001", tv(archive, R.id.archives_id));
        Ui.await(() -> rows(history) >= 2 && text(history, 0, R.id.licence_id).endsWith("ZX2026001"));
        Ui.click(hub.more);
        // From a record, the screen opened by more is expected to get an empty code extra.
        assertEquals("", shadowOf(hub).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void editorModesReturnTheTextUnderTheirCode() {
        // stateTxt selects the mode and briefingTxt prefills the field; the same value, 22, comes
        // back as the result code.
        AddDecorationEditActivity editor = Robolectric.buildActivity(AddDecorationEditActivity.class, new Intent()
                .putExtra("stateTxt", 22).putExtra("briefingTxt", "暗管")).setup().get();
        assertEquals("请输入", editor.mEditName.getHint().toString());
        assertEquals("暗管", editor.mEditName.getText().toString());
        editor.mEditName.setText("暗管已封闭");
        Ui.click(editor.mMore);
        assertEquals(22, shadowOf(editor).getResultCode());
        assertEquals("暗管已封闭", shadowOf(editor).getResultIntent().getStringExtra("content"));

    }
}
