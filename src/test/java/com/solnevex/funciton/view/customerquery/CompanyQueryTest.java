/*
 * Walks the customer-query area: the main-screen entries, the company list and its menu, the
 * basic-info screen with its logged call, work orders with paging and their web pages, the
 * business-info tabs, the visit records and the chattel-mortgage detail. company() builds the
 * intent these screens take, with a company id and an optional name. Several tests count or change
 * arrays in StubServer.DATA directly. The work-order test puts the company it removes back at the
 * same index.
 */
package com.solnevex.funciton.view.customerquery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.funciton.view.enterprise.EnterpriseAddItemActivity;
import com.solnevex.funciton.view.marketing.MyMarketingActivity;
import com.solnevex.funciton.view.marketing.UniversalMarketingActivity;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.WebViewJsActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solnevex.funciton.view.customerquery.Rows.count;
import static com.solnevex.funciton.view.customerquery.Rows.row;
import static com.solnevex.funciton.view.customerquery.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompanyQueryTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Both extras are always put. Callers pass null as the name where the screen needs only the
     * id.
     */
    private static Intent company(Class<?> screen, String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("company_id", id).putExtra("company_name", name);
    }

    @Test
    public void mainScreenEntriesReachTheAreaScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = main.findViewById(com.intelligencespace.solnevex.park.R.id.main_list);
        // Each pair holds an entry label and the class of the activity it must start.
        String[][] screens = {{"企业查询", CompanyQueryActivity.class.getName()}, {"月卡查询", OwnerCardQueryActivity.class.getName()},
                {"企业运营", EnterpriseOperationActivity.class.getName()}, {"我的客户", MyMarketingActivity.class.getName()},
                {"全民营销", UniversalMarketingActivity.class.getName()}};
        for (String[] screen : screens) {
            int position = 0;
            // The position is found by label, so the order of the entries does not matter.
            while (!screen[0].equals(entries.getAdapter().getItem(position))) {
                position++;
            }
            shadowOf(entries).performItemClick(position);
            assertEquals(screen[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void companyListOpensTheChosenScreenOfTheCompany() throws Exception {
        CompanyQueryActivity query = Robolectric.buildActivity(CompanyQueryActivity.class).setup().get();
        RecyclerView list = query.findViewById(R.id.swipe_target);
        Ui.await(() -> count(list) == 3);
        assertEquals("青禾生物医药有限公司", text(row(list, 1), R.id.tv_name));
        Ui.click(row(list, 1));
        // Tapping a row opens a menu of the company's screens. Item 1 starts the work orders and
        // passes the company's id.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(1);
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(CompanyWorkOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("company_id"));
    }

    @Test
    public void basicInfoShowsTheCompanyAndACallIsLoggedFirst() throws Exception {
        CompanyBasicInfoActivity info = Robolectric.buildActivity(CompanyBasicInfoActivity.class,
                company(CompanyBasicInfoActivity.class, "c1", null)).setup().get();
        Ui.await(() -> "星河科技有限公司".equals(info.mTitle.getText().toString()));
        assertEquals(View.VISIBLE, info.mScrollView.getVisibility());
        assertEquals("专注于园区数字化。", info.mTvDesc.getText().toString().trim());
        assertEquals("A座 1201", info.mTvWorkAddress.getText().toString());
        // The custom-item container holds four child views for this company.
        assertEquals(4, info.mCompanyCustomItem.getChildCount());
        JSONArray logs = StubServer.DATA.getJSONArray("privacy_lookup_logs");
        // The size is taken before the tap, so the new log entry sits at index before.
        int before = logs.size();
        Ui.click(info.mTvTel);
        // the log request's loading dialog comes first, the call dialog once it is logged
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        // The call is logged with the number, the company id, the screen name and the park.
        JSONObject log = logs.getJSONObject(before);
        assertEquals("02188886666", log.getString("dataContent"));
        assertEquals("c1", log.getString("dataId"));
        assertEquals("企业基本信息", log.getString("dataLocation"));
        assertEquals("p1", log.getString("parkId"));
    }

    @Test
    public void unknownCompanyHidesTheDetailsAndNoNumberMeansNoCall() throws Exception {
        CompanyBasicInfoActivity missing = Robolectric.buildActivity(CompanyBasicInfoActivity.class,
                company(CompanyBasicInfoActivity.class, "c404", null)).setup().get();
        Ui.await(() -> missing.mScrollView.getVisibility() == View.GONE);
        // An unknown id leaves the title empty and hides the whole scroll view.
        assertEquals("", missing.mTitle.getText().toString());

        CompanyBasicInfoActivity noTel = Robolectric.buildActivity(CompanyBasicInfoActivity.class,
                company(CompanyBasicInfoActivity.class, "c2", null)).setup().get();
        Ui.await(() -> "青禾生物医药有限公司".equals(noTel.mTitle.getText().toString()));
        int before = StubServer.DATA.getJSONArray("privacy_lookup_logs").size();
        Ui.click(noTel.mTvTel);
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        // With no number there is no log entry either, so the array size is unchanged.
        assertEquals(before, StubServer.DATA.getJSONArray("privacy_lookup_logs").size());
    }

    @Test
    public void workOrdersPageRefreshOnTheBusAndOpenTheirPages() throws Exception {
        CompanyWorkOrderActivity orders = Robolectric.buildActivity(CompanyWorkOrderActivity.class,
                company(CompanyWorkOrderActivity.class, "c1", null)).setup().get();
        RecyclerView list = orders.mSwipeTarget;
        // The first page holds 10 orders.
        Ui.await(() -> count(list) == 10);
        assertEquals("工单", orders.mTitle.getText().toString());
        // the server refuses a load-more while the company is gone; the next one asks for page 2 again
        JSONArray companies = StubServer.DATA.getJSONArray("customer_companies");
        JSONObject c1 = StubServer.find(companies, "id", "c1");
        int at = companies.indexOf(c1);
        // Removing c1 makes the load-more fail on the server. Its index is kept so it goes back
        // into the same place.
        companies.remove(at);
        orders.onLoadMore();
        Ui.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        companies.add(at, c1);
        orders.onLoadMore();
        // 12 is 10 plus the 2 remaining rows, so the retry asked for page 2 again and not page 3.
        Ui.await(() -> count(list) == 12);
        orders.onLoadMore();
        // A further load adds nothing once all 12 rows are shown.
        assertEquals(12, count(list));

        assertEquals("GD20240001", text(row(list, 0), R.id.tv_name));
        assertEquals("物业报修", text(row(list, 0), R.id.tv_type));
        assertEquals("2024-02-01 09:01", text(row(list, 0), R.id.tv_time));
        // Row 0 opens the workflow page in WebViewJsActivity, while row 1 opens the audit page in
        // AndroidJsActivity, each with the order's instance id in its url.
        Ui.click(row(list, 0));
        Intent web = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebViewJsActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/v2/app.html/workorder/workflow?instance_id=wf-c1-01&type=0&token="));
        Ui.click(row(list, 1));
        Intent audit = shadowOf(orders).getNextStartedActivity();
        assertEquals(AndroidJsActivity.class.getName(), audit.getComponent().getClassName());
        assertTrue(audit.getStringExtra("url").contains("/Workflow/FlowAudit?keyValue=wf-c1-02&type=0"));
        assertTrue(Ui.read(audit.getStringExtra("url")).contains("GD20240002"));
        // the page's button completes the order, then its bridge closes it and the list reloads
        assertTrue(Ui.read(web.getStringExtra("url")).contains("办理完成"));
        // The handle request is sent as the page's button would send it. finishWork then closes
        // the page, and the list reloads to its first 10 rows with the first order's node done.
        Ui.post(orders, "/api/wf_process_instance/Handle", "instance_id", "wf-c1-01");
        Robolectric.buildActivity(WebViewJsActivity.class, web).setup().get().finishWork();
        Ui.await(() -> count(list) == 10 && "已完成".equals(text(row(list, 0), R.id.tv_node)));
    }

    @Test
    public void aCompanyWithoutOrdersShowsTheEmptyView() throws Exception {
        CompanyWorkOrderActivity orders = Robolectric.buildActivity(CompanyWorkOrderActivity.class,
                company(CompanyWorkOrderActivity.class, "c3", null)).setup().get();
        // With no orders the list holds one row, the empty view with its message.
        Ui.await(() -> "没有相关工单！".equals(text(row(orders.mSwipeTarget, 0), R.id.empty_tv)));
        assertEquals(1, count(orders.mSwipeTarget));
    }

    @Test
    public void businessInfoTabsCountEachCategoryAndListItsRecords() throws Exception {
        CompanyBusinessInfoActivity host = Robolectric.buildActivity(CompanyBusinessInfoActivity.class,
                company(CompanyBusinessInfoActivity.class, "c1", "星河科技有限公司")).setup().get();
        // The test holds until the pager exists before it reads it.
        Ui.await(() -> host.findViewById(R.id.viewpager) != null);
        ViewPager pager = host.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Tabs 0 and 2 show a count after the name, and tab 1 shows the name alone.
        assertEquals("行政许可[工商局] 2", pager.getAdapter().getPageTitle(0));
        assertEquals("行政许可[信用中国]", pager.getAdapter().getPageTitle(1));
        assertEquals("行政处罚[工商局] 1", pager.getAdapter().getPageTitle(2));
        // The records of the first tab are in the pager's first child page, two licences for this
        // company.
        RecyclerView records = pager.getChildAt(0).findViewById(R.id.swipe_target);
        Ui.await(() -> count(records) == 2);
        assertEquals("食品经营许可证", text(row(records, 0), R.id.tv_name));
    }

    @Test
    public void visitRecordsOfTheCompanyAndTheWayToTheVisitForms() throws Exception {
        CompanyVisitingRecordActivity visits = Robolectric.buildActivity(CompanyVisitingRecordActivity.class,
                company(CompanyVisitingRecordActivity.class, "c1", "星河科技有限公司")).setup().get();
        // The second row must also have its name view, so the wait ends only once the rows are
        // bound as visit rows.
        Ui.await(() -> count(visits.mSwipeTarget) == 2 && row(visits.mSwipeTarget, 1).findViewById(R.id.tv_name) != null);
        assertEquals("走访续租意向", text(row(visits.mSwipeTarget, 1), R.id.tv_name));
        Ui.click(visits.findViewById(R.id.ll_add));
        Intent add = shadowOf(visits).getNextStartedActivity();
        // the visit form, filled in with the company, adds its visit to the company's list
        EnterpriseAddItemActivity form = Robolectric.buildActivity(EnterpriseAddItemActivity.class, add).setup().get();
        assertEquals("星河科技有限公司", ((EditText) form.findViewById(R.id.company_name)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_content)).setText("新走访" + System.nanoTime());
        // The form is saved through its more button and closes once the visit is stored.
        Ui.click(form.findViewById(R.id.more));
        Ui.await(form::isFinishing);
        // The form's result is handed to the list by hand. The list then shows three visits, the
        // new one last.
        shadowOf(visits).receiveResult(add, Activity.RESULT_OK, null);
        Ui.await(() -> count(visits.mSwipeTarget) == 3);
        assertTrue(text(row(visits.mSwipeTarget, 2), R.id.tv_name).startsWith("新走访"));
        Ui.click(visits.mMore);
        // The more button passes the company name on to the screen it starts.
        assertEquals("星河科技有限公司", shadowOf(visits).getNextStartedActivity().getStringExtra("company_name"));

        CompanyVisitingRecordActivity none = Robolectric.buildActivity(CompanyVisitingRecordActivity.class,
                company(CompanyVisitingRecordActivity.class, "c2", null)).setup().get();
        // A company with no visits shows the empty view in row 0.
        Ui.await(() -> row(none.mSwipeTarget, 0).findViewById(R.id.empty_tv) != null);
    }

    @Test
    public void chattelMortgageShowsItsThreeSections() {
        // Built with no intent, the screen still fills its mortgage and credit sections with one
        // child each.
        ChattelMortgageDetailsActivity detail = Robolectric.buildActivity(ChattelMortgageDetailsActivity.class).setup().get();
        assertEquals("动产抵押详情", detail.mTitle.getText().toString());
        assertEquals(1, detail.mMortgageInfo.getChildCount());
        assertEquals(1, detail.mCreditInfo.getChildCount());
        // The back button finishes the screen.
        Ui.click(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }
}
