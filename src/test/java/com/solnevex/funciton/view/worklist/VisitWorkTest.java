/*
 * Robolectric tests for visit work orders: the two list tabs, load-more after the session is lost,
 * adding and editing an order, and the search form. Screens are chained by building each activity
 * from the intent its caller's shadow recorded and passing results back with receiveResult;
 * answer() does this for picker screens, and date() drives the date dialog a row opens. Orders on
 * the tabs are compared by id through ids(), and saved orders are checked in StubServer.DATA. One
 * test appends 25 copies of a seed order to the shared data and removes them in a finally block,
 * so later tests see the seeded list.
 */
package com.solnevex.funciton.view.worklist;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.bean.enterprise.CompanyVisitWorkOrderResp;
import com.solnevex.funciton.fragment.VisitWorkFragment;
import com.solnevex.funciton.view.enterprise.SearchCompanyActivity;
import com.solnevex.park.function.R;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitWorkTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Only ids are kept, so list order and other fields do not affect the containment checks.
     */
    private static List<String> ids(List<CompanyVisitWorkOrderResp> orders) {
        List<String> ids = new ArrayList<>();
        for (CompanyVisitWorkOrderResp order : orders) {
            ids.add(order.getId());
        }
        return ids;
    }

    /** Picks the date in the date dialog the view opens. */
    private static void date(View view, int year, int month, int day) {
        Ui.click(view);
        // The cast expects the click to have opened a DatePickerDialog; any other dialog fails the
        // test here.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's months are zero-based, so the month is lowered by one: a month of 12
        // becomes 11 in updateDate.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper after the positive button lets the resulting work run before the
        // caller reads its form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen the activity started and hands its result back. */
    private static Activity answer(Activity caller, Class<? extends Activity> screen, String row) throws Exception {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The caller must have started this screen; the intent is checked by class before the
        // screen is built from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_items);
        // The picker's list must have at least one row before a row is tapped.
        Ui.await(() -> Rows.of(list).size() > 0);
        Rows.tap(list, row);
        // A row tap must set the result and finish the picker.
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back under the original intent, so the
        // caller's request code matches.
        shadowOf(caller).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void tabsListTheUsersOrdersAndAllOrders() throws Exception {
        // The controller is kept for the later recreate.
        ActivityController<VisitWorkActivity> controller = Robolectric.buildActivity(VisitWorkActivity.class).setup();
        VisitWorkActivity activity = controller.get();
        VisitWorkFragment mine = (VisitWorkFragment) activity.getSupportFragmentManager().getFragments().get(0);
        VisitWorkFragment all = (VisitWorkFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // Fragment 0 is the user's tab and fragment 1 the tab of all orders; each loads on its
        // own, so both conditions are awaited together.
        Ui.await(() -> ids(mine.getList()).contains("v1") && ids(all.getList()).contains("v2"));
        assertTrue(ids(mine.getList()).contains("v3"));
        assertFalse(ids(mine.getList()).contains("v2"));   // handled by 李工
        // The row is taken at v3's index in the fragment's list, which relies on the laid-out
        // children following the list's order.
        View row = Rows.of((RecyclerView) mine.getView().findViewById(R.id.swipe_target)).get(ids(mine.getList()).indexOf("v3"));
        assertEquals("已超期", Rows.text(row, R.id.tv_work_state));
        Ui.click(row);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The row opens the detail screen with the whole order as a Serializable extra.
        assertEquals("v3", ((CompanyVisitWorkOrderResp) detail.getSerializableExtra("CompanyVisitWorkOrderResp")).getId());

        // turned while the add screen was open: the restored tabs reload
        VisitWorkActivity turned = controller.recreate().get();
        VisitWorkFragment restored = (VisitWorkFragment) turned.getSupportFragmentManager().getFragments().get(0);
        Ui.await(() -> ids(restored.getList()).contains("v1"));
        // The list is emptied first, so v1 can only return through the reload that
        // onActivityResult with 10000 as request and result code starts.
        restored.getList().clear();
        turned.onActivityResult(10000, 10000, null);
        Ui.await(() -> ids(restored.getList()).contains("v1"));
    }

    @Test
    public void aRefusedLoadMoreIsAskedAgain() throws Exception {
        JSONArray orders = StubServer.DATA.getJSONArray("worklist_visit_orders");
        // The original size is kept so the finally block removes exactly the added copies.
        int seeded = orders.size();
        try {
            for (int i = 0; i < 25; i++) {
                // Each copy clones the first order, with a new id and a company name sharing the
                // prefix the search below uses.
                JSONObject order = (JSONObject) orders.getJSONObject(0).clone();
                order.put("id", "paged" + i);
                order.put("companyName", "分页企业" + i);
                orders.add(order);
            }
            Intent results = new Intent(RuntimeEnvironment.getApplication(), VisitWorkScanDetailActivity.class).putExtra("mCompanyName", "分页企业");
            VisitWorkScanDetailActivity list = Robolectric.buildActivity(VisitWorkScanDetailActivity.class, results).setup().get();
            // The first page stops at 20 of the 25 matches.
            Ui.await(() -> list.mSwipeTarget.getAdapter().getItemCount() == 20);
            // With the session expired, load-more answers with the login prompt toast.
            Ui.expire(list);
            list.mSwipeToLoadLayout.setLoadingMore(true);
            Ui.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
            Ui.login(list);
            // After logging in again the same load-more brings the count to 25, so the refused
            // page was not counted as loaded.
            list.mSwipeToLoadLayout.setLoadingMore(true);
            Ui.await(() -> list.mSwipeTarget.getAdapter().getItemCount() == 25);

            // the same on the tab of all orders
            VisitWorkActivity home = Robolectric.buildActivity(VisitWorkActivity.class).setup().get();
            VisitWorkFragment all = (VisitWorkFragment) home.getSupportFragmentManager().getFragments().get(1);
            // The all tab's first page also stops at 20 orders.
            Ui.await(() -> all.getList().size() == 20);
            // The toast count is taken first because only the appearance of a new toast is checked
            // here, not its text.
            int toasts = ShadowToast.shownToastCount();
            Ui.expire(home);
            all.onLoadMore();
            Ui.await(() -> ShadowToast.shownToastCount() > toasts);
            Ui.login(home);
            all.onLoadMore();
            // After login the tab holds every order: the seeded ones plus the 25 copies.
            Ui.await(() -> all.getList().size() == seeded + 25);
        } finally {
            // Removing the copies from the shared array keeps other tests' counts right even when
            // an assertion above fails.
            orders.subList(seeded, orders.size()).clear();
        }
    }

    @Test
    public void newOrderIsCheckedSavedThenViewedAndEdited() throws Exception {
        VisitWorkActivity home = Robolectric.buildActivity(VisitWorkActivity.class).setup().get();
        Ui.click(home.findViewById(R.id.ll_add));
        Intent addIntent = shadowOf(home).getNextStartedActivity();
        VisitWorkAddActivity add = Robolectric.buildActivity(VisitWorkAddActivity.class, addIntent).setup().get();
        Ui.click(add.mMore);
        // Saving an empty form is refused with the company-name prompt first.
        assertEquals("请输入或选择企业名称", ShadowToast.getTextOfLatestToast());

        Ui.click(add.mIvIconContacts);
        Intent search = shadowOf(add).getNextStartedActivity();
        assertEquals(SearchCompanyActivity.class.getName(), search.getComponent().getClassName());
        SearchCompanyActivity companies = Robolectric.buildActivity(SearchCompanyActivity.class, search).setup().get();
        ListView list = companies.findViewById(R.id.lv_items);
        // The search screen starts with three companies, and the search narrows them to one.
        Ui.await(() -> Rows.of(list).size() == 3);
        ((android.widget.EditText) companies.findViewById(R.id.et_search)).setText("星河");
        Ui.click(companies.findViewById(R.id.tv_search));
        Ui.await(() -> Rows.of(list).size() == 1);
        Rows.tap(list, "星河科技有限公司");
        // The search screen's result is passed back by hand, which fills in the company name.
        shadowOf(add).receiveResult(search, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("星河科技有限公司", add.mEdCompanyName.getText().toString());

        date(add.findViewById(R.id.ll_visiting_time), 2026, 12, 18);
        add.mEtType.setText("安全检查");
        Ui.click(add.mMore);
        // With company, visit day and type filled but no handler picked, saving is refused.
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
        Ui.click(add.findViewById(R.id.ll_user_name));
        answer(add, VisitWorkPickUpPeopleActivity.class, "张工");
        // The handler row shows the name and phone separated by two spaces.
        assertEquals("张工  13800000001", add.mTvUserName.getText().toString());
        date(add.findViewById(R.id.ll_deadline_start_time), 2099, 1, 5);
        add.mEdFollowUp.setText("检查消防通道");
        // The counter shows 6 of 600 characters for the six-character follow-up text.
        assertEquals("跟进事项（6/600)", add.mTvFollowUpNum.getText().toString());
        Ui.click(add.mMore);
        Ui.await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved order is found by its follow-up text; its company and handler are stored by id
        // and the visit day in yyyy-MM-dd.
        JSONObject stored = StubServer.find(StubServer.DATA.getJSONArray("worklist_visit_orders"), "followUpMatter", "检查消防通道");
        assertEquals("c1", stored.getString("companyId"));
        assertEquals("u1", stored.getString("handleUserId"));
        assertEquals("2026-12-18", stored.getString("visitTime"));

        // back on the list, the new order is among the user's
        VisitWorkFragment mine = (VisitWorkFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Handing result code 10000 back makes the user's tab reload and pick up the new order's
        // id.
        shadowOf(home).receiveResult(addIntent, 10000, null);
        Ui.await(() -> ids(mine.getList()).contains(stored.getString("id")));
        CompanyVisitWorkOrderResp order = mine.getList().get(ids(mine.getList()).indexOf(stored.getString("id")));

        // The detail screen is built from the order object the list now holds, as a row tap would
        // pass it.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), VisitWorkDetailActivity.class).putExtra("CompanyVisitWorkOrderResp", order);
        VisitWorkDetailActivity detail = Robolectric.buildActivity(VisitWorkDetailActivity.class, show).setup().get();
        Ui.await(() -> "检查消防通道".equals(detail.mTvFollowUp.getText().toString()));
        assertEquals("2099-01-05", detail.mTvDeadlineStartTime.getText().toString());
        assertEquals("张工  13800000001", detail.mTvUserName.getText().toString());
        assertEquals(View.VISIBLE, detail.mMore.getVisibility());
        Ui.click(detail.mMore);
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        VisitWorkAddActivity edit = Robolectric.buildActivity(VisitWorkAddActivity.class, editIntent).setup().get();
        // The add screen opened with an order shows the edit title and keeps the stored visit day.
        assertEquals("编辑走访工单", edit.mTitle.getText().toString());
        assertEquals("2026-12-18", edit.mTvVisitingTime.getText().toString());
        Ui.click(edit.findViewById(R.id.ll_user_name));
        answer(edit, VisitWorkPickUpPeopleActivity.class, "李工");
        edit.mEdFollowUp.setText("");
        Ui.click(edit.mMore);
        // An emptied follow-up is refused with a toast and the screen stays open.
        assertEquals("请输入跟进事项", ShadowToast.getTextOfLatestToast());
        edit.mEdFollowUp.setText("复查消防通道");
        Ui.click(edit.mMore);
        Ui.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // stored was looked up before the edit and now holds the new handler's id, so the edit
        // changed that same record.
        assertEquals("u2", stored.getString("handleUserId"));
        // Handing 10000 back to the detail screen makes it reload the order.
        shadowOf(detail).receiveResult(editIntent, 10000, null);
        Ui.await(() -> "复查消防通道".equals(detail.mTvFollowUp.getText().toString()));
        assertEquals("李工  13800000002", detail.mTvUserName.getText().toString());
    }

    @Test
    public void searchFormFiltersByDatesCompanyAndHandler() throws Exception {
        VisitWorkScanActivity form = Robolectric.buildActivity(VisitWorkScanActivity.class).setup().get();
        // The range spans one month, and the company field is left empty, so the results intent
        // carries no mCompanyName extra.
        date(form.mStartTime, 2026, 11, 1);
        date(form.mEndTime, 2026, 11, 30);
        form.mUserName.setText("李工");
        Ui.click(form.findViewById(R.id.select));
        Intent results = shadowOf(form).getNextStartedActivity();
        assertEquals("2026-11-01", results.getStringExtra("mStartTime"));
        assertNull(results.getStringExtra("mCompanyName"));
        VisitWorkScanDetailActivity list = Robolectric.buildActivity(VisitWorkScanDetailActivity.class, results).setup().get();
        // The first child is checked for tv_work_name because, when nothing matches, that position
        // holds the empty view instead.
        Ui.await(() -> Rows.of(list.mSwipeTarget).get(0).findViewById(R.id.tv_work_name) != null);
        View row = Rows.of(list.mSwipeTarget).get(0);
        assertEquals("云海贸易有限公司", Rows.text(row, R.id.tv_work_name));
        // The time cell puts its label before the deadline.
        assertEquals("截止时间：2026-11-30", Rows.text(row, R.id.tv_time));
        assertEquals("已完成", Rows.text(row, R.id.tv_work_state));
        Ui.click(row);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(VisitWorkDetailActivity.class.getName(), detail.getComponent().getClassName());

        // nothing matches: the empty view
        Intent none = new Intent(results).putExtra("mCompanyName", "不存在的企业");
        VisitWorkScanDetailActivity empty = Robolectric.buildActivity(VisitWorkScanDetailActivity.class, none).setup().get();
        // With no matches the first child must be the empty view and be visible.
        Ui.await(() -> Rows.of(empty.mSwipeTarget).get(0).findViewById(R.id.empty_tv) != null
                && Rows.of(empty.mSwipeTarget).get(0).getVisibility() == View.VISIBLE);
    }
}
