/*
 * Drives the work-order screens under Robolectric for a logged-in user and checks what each screen
 * lists and which screen it starts next. Each test builds an activity, waits through Ui.await for
 * lists that load asynchronously, then takes the intent the shadow recorded as started and, where
 * the flow goes on, builds the next activity from that intent. Results are handed back by hand
 * with receiveResult or onActivityResult, so the test decides when a child screen finishes and
 * when its parent reacts. Because the login runs before every test, every request carries the
 * session's token.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solnevex.funciton.bean.WorkItem;
import com.solnevex.funciton.fragment.PropertyWorkFragment;
import com.solnevex.funciton.fragment.WorkListFragment;
import com.solnevex.funciton.view.repairphoto.SelectRepairListActivity;
import com.solnevex.funciton.view.repairphoto.SelectRepairSubListActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.solnevex.support.Ui.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {
    /**
     * Runs before each test so every screen starts with a stored session; the repair-form URL
     * check reads the access token from it.
     */
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Reduces items to their instance codes so assertions test membership by code, independent of
     * list order or WorkItem equality; an empty input gives an empty list.
     */
    private static List<String> codes(List<WorkItem> items) {
        List<String> codes = new ArrayList<>();
        for (WorkItem item : items) {
            codes.add(item.getInstance_code());
        }
        return codes;
    }

    @Test
    public void homeTabsListTheUsersOrdersByState() throws Exception {
        // setup() takes the activity through create, start and resume, so its tab fragments exist
        // when the fragment manager is read.
        WorkListActivity activity = Robolectric.buildActivity(WorkListActivity.class).setup().get();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The first fragment is taken as the to-do tab and the second as the done tab, so this
        // depends on the order the activity adds them.
        WorkListFragment todo = (WorkListFragment) pages.get(0);
        WorkListFragment done = (WorkListFragment) pages.get(1);
        // Both tabs load from the server; waiting until neither is empty keeps the assertions off
        // lists that have not arrived.
        Ui.await(() -> !todo.getList().isEmpty() && !done.getList().isEmpty());
        // An order waiting on another handler must not be in this user's to-do tab, while an order
        // this user finished must be under done.
        assertFalse(codes(todo.getList()).contains("YZ20261203001"));   // waits for 李工
        assertTrue(codes(done.getList()).contains("YY20261202001"));
    }

    @Test
    public void newRepairOrderPicksAProcessAndOpensTheRepairForm() throws Exception {
        WorkListActivity home = Robolectric.buildActivity(WorkListActivity.class).setup().get();
        Ui.click(home.add);
        // getNextStartedActivity returns and removes the recorded intent, so each later call only
        // sees activities started after it.
        Intent select = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectRepairListActivity.class.getName(), select.getComponent().getClassName());
        SelectRepairListActivity list = Robolectric.buildActivity(SelectRepairListActivity.class, select).setup().get();
        RecyclerView groups = list.findViewById(R.id.swipe_target);
        // Waits for the three group rows before clicking the first.
        Ui.await(() -> groups.getAdapter().getItemCount() == 3);
        Ui.click(Rows.of(groups).get(0));
        Intent sub = shadowOf(list).getNextStartedActivity();
        SelectRepairSubListActivity processes = Robolectric.buildActivity(SelectRepairSubListActivity.class, sub).setup().get();
        Ui.click(Rows.of((RecyclerView) processes.findViewById(R.id.swipe_target)).get(0));
        Intent form = shadowOf(processes).getNextStartedActivity();
        assertEquals(WebViewJsActivity.class.getName(), form.getComponent().getClassName());
        String url = form.getStringExtra("url");
        // The URL must carry the process id and the current session's access token; the URL itself
        // is the failure message, showing what was built.
        assertTrue(url, url.contains("/v2/app.html/workorder/repair?process_id=p1&token=" + LoginUtils.getToken(home).getAccess_token()));
        // The page behind the URL must contain the repair form's title.
        assertTrue(read(url).contains("物业报修"));
        // the sub-list closes with result 1, and the process list closes with it
        assertEquals(1, shadowOf(processes).getResultCode());
        // The two activities were built separately, so the sub-list's result is passed to the
        // process list by hand; receiving it must finish that list too.
        shadowOf(list).receiveResult(sub, 1, shadowOf(processes).getResultIntent());
        assertTrue(list.isFinishing());
    }

    @Test
    public void repairOrdersCountTheOpenOnesAndSearchOpensTheScanScreen() throws Exception {
        // The controller is kept so the activity can be recreated later, as on a configuration
        // change.
        ActivityController<PropertyWorkActivity> controller = Robolectric.buildActivity(PropertyWorkActivity.class).setup();
        PropertyWorkActivity activity = controller.get();
        assertEquals("物业报修工单", activity.mTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.mIvMore.getVisibility());
        PropertyWorkFragment open = (PropertyWorkFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The tab title only gains its count after the server answers, so the test waits for that
        // prefix.
        Ui.await(() -> activity.TITLES[0].startsWith("处理中("));
        // the tab counts the server's open orders, of which the first page holds up to ten
        int total = JSON.parseObject(Ui.post(activity, "/api/pms_repairs/GetProcessInstance", "status", "1"))
                .getJSONObject("repData").getIntValue("total");
        // The expected count comes from the same endpoint with status 1; the list holds at most
        // the first page, so a total of 13 gives "处理中(13)" and 10 rows, and a total of 4 gives 4
        // rows.
        assertEquals("处理中(" + total + ")", activity.TITLES[0]);
        assertEquals(Math.min(10, total), open.getList().size());
        Ui.click(activity.mIvMore);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(PropertyWorkScanActivity.class.getName(), scan.getComponent().getClassName());
        // a handled order comes back as 10000 and reloads the in-progress tab
        int before = open.getList().size();
        open.getList().clear();
        shadowOf(activity).receiveResult(scan, 10000, null);
        Ui.await(() -> open.getList().size() == before);

        // turned while the scan screen was open: the restored in-progress tab reloads
        PropertyWorkActivity turned = controller.recreate().get();
        PropertyWorkFragment restored = (PropertyWorkFragment) turned.getSupportFragmentManager().getFragments().get(0);
        Ui.await(() -> restored.getList().size() == before);
        restored.getList().clear();
        // Called straight on the new instance, as a result arriving after the rebuild would be,
        // with request and result codes both 10000.
        turned.onActivityResult(10000, 10000, null);
        Ui.await(() -> restored.getList().size() == before);
    }

    @Test
    public void keywordSearchListsMatchingOrdersAndOpensTheirPages() throws Exception {
        PropertyWorkScanActivity activity = Robolectric.buildActivity(PropertyWorkScanActivity.class).setup().get();
        // Searching with an empty field only shows a prompt toast.
        Ui.click(activity.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        activity.etSearch.setText("张工");
        Ui.click(activity.findViewById(R.id.tv_search));
        // At least two rows are expected, and every row must show the same applicant.
        Ui.await(() -> Rows.of(activity.mSwipeTarget).size() >= 2);
        View seal = null;
        View daily = null;
        for (View row : Rows.of(activity.mSwipeTarget)) {
            assertEquals("申请人：张工", Rows.text(row, R.id.create_user_name));
            // The two target rows are picked by their order-number text, so row order does not
            // matter.
            if (Rows.text(row, R.id.work_name).equals("工单编号：YY20261202001")) daily = row;
            if (Rows.text(row, R.id.work_name).equals("工单编号：YZ20261203001")) seal = row;
        }
        assertEquals("制单时间：2026-12-02 10:00", Rows.text(daily, R.id.time));
        // The two orders open different page types, one a WebViewJsActivity whose page holds its
        // code and one an AndroidJsActivity whose URL holds the instance key, so the page is
        // chosen per order.
        Ui.click(daily);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewJsActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(read(page.getStringExtra("url")).contains("YY20261202001"));
        Ui.click(seal);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidJsActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/Workflow/FlowAudit?keyValue=i3"));
        assertTrue(read(page.getStringExtra("url")).contains("部门审批"));
        // a page that acted on the order tells the caller to refresh too
        shadowOf(activity).receiveResult(page, 10000, null);
        assertEquals(10000, shadowOf(activity).getResultCode());

        // A keyword with no match must bring up the empty view with its no-result message; the
        // null check covers the time before that view exists.
        activity.etSearch.setText("不存在的工单");
        Ui.click(activity.findViewById(R.id.tv_search));
        Ui.await(() -> activity.findViewById(R.id.empty_tv) != null
                && "没有搜索到相关工单".equals(((TextView) activity.findViewById(R.id.empty_tv)).getText().toString()));
    }
}
