/*
 * Robolectric tests of the readily-photo flow: the list opened from the main screen, the review
 * screen and the handling screen. stored reads one readily_photos entry from StubServer.DATA
 * through StubServer.find on its id. rows waits for the swipe_target list to report a count and
 * lay out a row. click taps the row view of one adapter position. pick waits for a dialog with a
 * list and clicks one item. Each test then compares the stored record's states and fields after a
 * submit or a refusal.
 */
package com.solnevex.funciton.view.repairphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.park.function.R;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadilyPhotoTest {

    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    private static JSONObject stored(String id) {
        return StubServer.find(StubServer.DATA.getJSONArray("readily_photos"), "id", id);
    }

    /**
     * The count alone is not enough: rows must also be laid out, because click uses
     * findViewHolderForAdapterPosition, which gives null for a position with no bound view.
     */
    private static RecyclerView rows(Activity a, int count) throws Exception {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        Ui.await(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    private static void click(RecyclerView rv, int position) {
        // The position must already be laid out; a null holder would throw here.
        Ui.click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void pick(int item) throws Exception {
        // the list's loading dialog is an AlertDialog too: wait for the choice dialog
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // The latest dialog is used, so each pick needs its own dialog to be the newest one shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        // item is an index into the dialog's list and is passed as both position and id.
        list.performItemClick(list.getChildAt(item), item, item);
    }

    @Test
    public void mainScreenOpensListWhichOpensReviewOrHandlingByState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = main.findViewById(com.intelligencespace.solnevex.park.R.id.main_list);
        int at = 0;
        // The walk starts at 0 and stops at the first entry whose text is 即拍即办.
        while (!"即拍即办".equals(entries.getItemAtPosition(at))) {
            at++;
        }
        entries.performItemClick(null, at, at);
        Intent open = shadowOf(main).getNextStartedActivity();
        ReadilyPhotoActivity list = Robolectric.buildActivity(ReadilyPhotoActivity.class, open).setup().get();
        // the p1 park's five reports; the other park's is not listed
        RecyclerView rv = rows(list, 5);
        // The row at position 1 is read through its view holder and shows the rp2 report's text.
        assertEquals("地下车库积水", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text)).getText().toString());
        // The row at position 1 opens the review screen with id rp2, while the row at position 3
        // opens the handling screen with id rp4.
        click(rv, 1);
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadilyPhotoReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("rp2", review.getStringExtra("id"));
        click(rv, 3);
        Intent handle = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadilyPhotoHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("rp4", handle.getStringExtra("id"));
    }

    @Test
    public void reviewSendsTheChosenCannedReplyAndReturns10000() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadilyPhotoReviewActivity.class).putExtra("id", "rp1");
        ReadilyPhotoReviewActivity review = Robolectric.buildActivity(ReadilyPhotoReviewActivity.class, open).setup().get();
        // The review screen lists 3 canned replies; tapping the one at position 1 copies it into
        // the reply field.
        click(rows(review, 3), 1);
        assertEquals("问题已转交相关部门", review.mEditName.getText().toString());
        Ui.click(review.findViewById(R.id.to_acceptance));
        Ui.await(review::isFinishing);
        assertEquals(10000, shadowOf(review).getResultCode());
        assertEquals("已审阅", ShadowToast.getTextOfLatestToast());
        // Acceptance stores states 2 and the chosen reply on rp1.
        assertEquals(2, stored("rp1").getIntValue("states"));
        assertEquals("问题已转交相关部门", stored("rp1").getString("reply"));
    }

    @Test
    public void reviewLimitsTheReplyAndNeedsTextToAcceptAndAnUnreviewedPhoto() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadilyPhotoReviewActivity.class).putExtra("id", "rp3");
        ReadilyPhotoReviewActivity review = Robolectric.buildActivity(ReadilyPhotoReviewActivity.class, open).setup().get();
        // A 520-character string of 'a' is built by replacing the NUL chars of a new char[520].
        review.mEditName.setText(new String(new char[520]).replace('\0', 'a'));
        // The field keeps only 500 characters, and the counter shows what is left: 500 - 500 = 0,
        // and 500 - 0 = 500 once cleared.
        assertEquals(500, review.mEditName.getText().length());
        assertEquals("0", review.mNum.getText().toString());
        review.mEditName.setText("");
        assertEquals("500", review.mNum.getText().toString());
        Ui.click(review.findViewById(R.id.to_acceptance));
        // An empty reply is refused locally with a toast before any request.
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        // rp3 was reviewed already: the server refuses and the screen stays
        Ui.click(review.findViewById(R.id.to_review));
        Ui.await(() -> "该随手拍已审阅".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(review.isFinishing());
        // The refused review leaves rp3's stored reply unchanged.
        assertEquals("已收到，我们将尽快安排处理", stored("rp3").getString("reply"));
    }

    @Test
    public void handlingSendsTypeDegreeHeadCommentAndLocation() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadilyPhotoHandleActivity.class).putExtra("id", "rp3");
        ReadilyPhotoHandleActivity handle = Robolectric.buildActivity(ReadilyPhotoHandleActivity.class, open).setup().get();
        // The handling screen waits for two rows, and the location comes prefilled from rp3.
        rows(handle, 2);
        assertEquals("5号楼消防通道", handle.mEdLocation.getText().toString());
        Ui.click(handle.findViewById(R.id.rl_select_readily));
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The third type in the list is chosen, which is stored later as 安全隐患.
        pick(2);
        Ui.click(handle.findViewById(R.id.rl_emergency_degree));
        // Waiting for 紧急 at index 1 ensures the newest dialog is the degree list, not the type
        // list picked just before.
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1).equals("紧急"));
        pick(1);
        Ui.click(handle.mMore);
        // With type and degree set, a missing department head is the next refusal.
        assertEquals("请选择部门负责人", ShadowToast.getTextOfLatestToast());
        Ui.click(handle.findViewById(R.id.rl_department_heads));
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1).equals("李工"));
        // 李工 at index 1 is chosen, and the stored department_head_id becomes u2.
        pick(1);
        handle.mServiceComment.setText("已安排保安清理");
        Ui.click(handle.mMore);
        Ui.await(handle::isFinishing);
        assertEquals(10000, shadowOf(handle).getResultCode());
        JSONObject rp3 = stored("rp3");
        // A successful handling stores states 3 together with every picked value and the comment.
        assertEquals(3, rp3.getIntValue("states"));
        assertEquals("安全隐患", rp3.getString("readily_type"));
        assertEquals("紧急", rp3.getString("emergency_degree"));
        assertEquals("u2", rp3.getString("department_head_id"));
        assertEquals("已安排保安清理", rp3.getString("comment"));
        assertEquals("5号楼消防通道", rp3.getString("location"));
    }

    @Test
    public void handlingNeedsTypeAndDegreeAndAReviewedPhoto() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadilyPhotoHandleActivity.class).putExtra("id", "rp2");
        ReadilyPhotoHandleActivity handle = Robolectric.buildActivity(ReadilyPhotoHandleActivity.class, open).setup().get();
        Ui.click(handle.mMore);
        // The type is checked first and the degree second, each with its own toast.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        // Setting the text directly, with no dialog, is enough to pass the type check, as the next
        // toast shows.
        handle.mSelectReadily.setText("环境卫生");
        Ui.click(handle.mMore);
        assertEquals("请选择紧急程度", ShadowToast.getTextOfLatestToast());
        handle.mEmergencyDegree.setText("一般");
        Ui.click(handle.findViewById(R.id.rl_department_heads));
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The first department head is picked, so the only remaining refusal can come from the
        // server.
        pick(0);
        // rp2 still awaits review, so the server refuses the handling
        Ui.click(handle.mMore);
        Ui.await(() -> "该随手拍不在待处理状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(handle.isFinishing());
        // rp2's stored state stays at 1 after the refusal.
        assertEquals(1, stored("rp2").getIntValue("states"));
    }
}
