/*
 * Robolectric tests for the enterprise visit screens: adding a visit with an industry label,
 * refusing one without a company name, the label tree's check states, and the query form's checks
 * and filtered results. Visits live in the enterprise_visit_records array of StubServer.DATA;
 * records and count read it, add appends to it, and assertions look records up by names carrying
 * this instance's tag. Dates are set through pickDate, which taps a field and confirms its date
 * dialog.
 */
package com.solnevex.funciton.view.enterprise;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.Screens;
import com.solnevex.funciton.bean.companyquery.CompanyIndustryLabelReq;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseVisitTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own tag and its names match
     * only its own records even when others remain in the shared data.
     */
    private final String tag = "企" + System.nanoTime();

    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedVisitWithPickedLabelShowsInListsAndCounts() throws Exception {
        // The controller is kept so the home screen can be paused and resumed later.
        ActivityController<EnterpriseHomeActivity> controller = Robolectric.buildActivity(EnterpriseHomeActivity.class).setup();
        final EnterpriseHomeActivity home = controller.get();
        Ui.click(home.findViewById(R.id.ll_add));
        ShadowActivity.IntentForResult toAdd = shadowOf(home).getNextStartedActivityForResult();
        // The add screen must be started for a result with request code 10000.
        assertEquals(10000, toAdd.requestCode);
        final EnterpriseAddItemActivity add = Robolectric.buildActivity(EnterpriseAddItemActivity.class, toAdd.intent).setup().get();
        ((EditText) add.findViewById(R.id.company_name)).setText("甲" + tag);

        // industry label: the first child of the first parent
        Ui.click(add.findViewById(R.id.tv_label));
        ShadowActivity.IntentForResult toLabel = shadowOf(add).getNextStartedActivityForResult();
        final EnterpriseLabelActivity label = Robolectric.buildActivity(EnterpriseLabelActivity.class, toLabel.intent).setup().get();
        // Three top-level labels must arrive before Screens.layout and the taps.
        Ui.await(() -> label.mRlTradeLabel.getAdapter().getItemCount() == 3);
        Screens.layout(label);
        Ui.click(label.mRlTradeLabelNew.getChildAt(0).findViewById(R.id.ll_content));
        Ui.click(label.more);
        assertEquals(Activity.RESULT_OK, shadowOf(label).getResultCode());
        // The label result is delivered to the add screen by hand, and the chosen name then fills
        // the label field.
        shadowOf(add).receiveResult(toLabel.intent, Activity.RESULT_OK, shadowOf(label).getResultIntent());
        assertEquals("软件开发", ((TextView) add.findViewById(R.id.tv_label)).getText().toString());

        // Month index 2 is the third month, since DatePickerDialog counts months from zero, so the
        // stored visit time reads 03 for the month.
        pickDate(add.findViewById(R.id.tv_visit_time), 2026, 2, 8);
        Ui.click(add.findViewById(R.id.more));
        Ui.await(add::isFinishing);

        JSONObject stored = StubServer.find(records(), "companyName", "甲" + tag);
        assertEquals("2026-03-08", stored.getString("visitTime"));
        // The chosen child keeps its own id, and its parent's id is stored beside it.
        assertEquals("L11", stored.getJSONArray("labels").getJSONObject(0).getString("labelId"));
        assertEquals("L1", stored.getJSONArray("labels").getJSONObject(0).getString("labelParentId"));
        assertEquals("张工", stored.getString("addUserName"));

        // back on the home screen: the lists reload, and the counts on resume
        shadowOf(home).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        Ui.await(() -> Screens.shown(home).contains("甲" + tag + "|软件开发|走访时间：2026-03-08"));
        controller.pause().resume();
        // The expected count is taken from the server records at this moment, so it follows
        // whatever visits earlier tests left.
        final String visited = String.valueOf(count(true));
        Ui.await(() -> visited.equals(home.mTvHaveVisitedCount.getText().toString()));
        assertEquals(View.VISIBLE, home.mTvHaveVisitedCount.getVisibility());
        Ui.click(home.findViewById(R.id.rl_not_visited));
        // Tapping the not-visited tab selects pager page 2 and moves the underline to that tab.
        assertEquals(2, home.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.mLineNotVisited.getVisibility());
        assertEquals(View.INVISIBLE, home.mLineMyAdd.getVisibility());
    }

    @Test
    public void visitWithoutCompanyNameIsNotSent() {
        EnterpriseAddItemActivity add = Robolectric.buildActivity(EnterpriseAddItemActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_contact_name)).setText("王" + tag);
        // Only the contact is filled, so submit shows the company-name toast, the screen stays
        // open and no record with that contact is stored.
        Ui.click(add.findViewById(R.id.more));
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(StubServer.find(records(), "contactName", "王" + tag));
    }

    @Test
    public void labelTreeChecksParentsOfFullyChosenChildrenAndParentTickChoosesAll() throws Exception {
        CompanyIndustryLabelReq chosen1 = new CompanyIndustryLabelReq();
        chosen1.setLabelId("L21");
        CompanyIndustryLabelReq chosen2 = new CompanyIndustryLabelReq();
        chosen2.setLabelId("L22");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseLabelActivity.class);
        // The preselection goes in as a Serializable list under the same key the result comes back
        // under.
        intent.putExtra("CompanyIndustryLabelReq", (Serializable) new ArrayList<>(Arrays.asList(chosen1, chosen2)));
        final EnterpriseLabelActivity label = Robolectric.buildActivity(EnterpriseLabelActivity.class, intent).setup().get();
        Ui.await(() -> label.mRlTradeLabel.getAdapter().getItemCount() == 3);
        Screens.layout(label);
        // 信息技术 (none chosen) unchecked, 制造业 (all chosen) and 商务服务 (no children) checked
        assertEquals(R.mipmap.order_radio_not, radio(label, 0));
        assertEquals(R.mipmap.private_comments_check, radio(label, 1));
        assertEquals(R.mipmap.private_comments_check, radio(label, 2));

        // Ticking the first parent chooses all of its children.
        Ui.click(label.mRlTradeLabel.getChildAt(0).findViewById(R.id.iv_radio));
        Ui.click(label.more);
        List<CompanyIndustryLabelReq> result = (List<CompanyIndustryLabelReq>) shadowOf(label).getResultIntent()
                .getSerializableExtra("CompanyIndustryLabelReq");
        List<String> names = new ArrayList<>();
        for (CompanyIndustryLabelReq r : result) {
            names.add(r.getLabelParentName() + "/" + r.getLabelName());
        }
        // Entries follow tree order, each parent's children in turn; the childless parent adds
        // nothing though it shows checked.
        assertEquals(Arrays.asList("信息技术/软件开发", "信息技术/互联网服务", "信息技术/集成电路", "制造业/装备制造", "制造业/新材料"), names);
    }

    @Test
    public void queryFormChecksItsInputAndShowsMatchingVisits() throws Exception {
        add("甲" + tag, "2026-03-05");
        add("乙" + tag, "2026-04-20");
        add("丙" + tag, "");
        EnterpriseScanActivity scan = Robolectric.buildActivity(EnterpriseScanActivity.class).setup().get();
        Ui.click(scan.findViewById(R.id.select));
        assertEquals("请至少输入一个查询条件", ShadowToast.getTextOfLatestToast());

        pickDate(scan.mStartTime, 2026, 3, 1);
        // Day 31 of month index 2 falls before the start in month index 3, so the query is refused
        // and no screen starts.
        pickDate(scan.mEndTime, 2026, 2, 31);
        Ui.click(scan.findViewById(R.id.select));
        assertEquals("不能小于前一项选择时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // an end date without a start date: no order to check
        scan.mStartTime.setText("");
        // The tag is part of all three names, so only the dates separate the records.
        scan.mEdCompanyName.setText(tag);
        Ui.click(scan.findViewById(R.id.select));
        Intent toDetail = shadowOf(scan).getNextStartedActivity();
        assertEquals("", toDetail.getStringExtra("mStartTime"));
        assertEquals("2026-03-31", toDetail.getStringExtra("mEndTime"));
        final EnterpriseScanDetailActivity detail = Robolectric.buildActivity(EnterpriseScanDetailActivity.class, toDetail).setup().get();
        // The first visit is before the end date, the second after it, and the third has no visit
        // time, so only the first shows.
        Ui.await(() -> Screens.shown(detail).contains("甲" + tag));
        assertFalse(Screens.shown(detail).contains("乙" + tag));
        assertFalse(Screens.shown(detail).contains("丙" + tag));

        // Reusing the intent with only a start date flips the result to the later visit.
        toDetail.putExtra("mEndTime", "").putExtra("mStartTime", "2026-04-01");
        final EnterpriseScanDetailActivity later = Robolectric.buildActivity(EnterpriseScanDetailActivity.class, toDetail).setup().get();
        Ui.await(() -> Screens.shown(later).contains("乙" + tag));
        assertFalse(Screens.shown(later).contains("甲" + tag));
    }

    /**
     * Taps the field to open its DatePickerDialog, sets the date and presses the positive button;
     * month counts from zero.
     */
    private static void pickDate(View field, int year, int month, int day) {
        Ui.click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        Ui.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Reads which resource the row's radio drawable was created from, through its Robolectric
     * shadow, so the rows must be laid out first.
     */
    private static int radio(EnterpriseLabelActivity label, int row) {
        return shadowOf(((ImageView) label.mRlTradeLabel.getChildAt(row).findViewById(R.id.iv_radio)).getDrawable()).getCreatedFromResId();
    }

    /**
     * add appends to what this returns, and later lookups expect the server to serve those rows.
     */
    private static JSONArray records() {
        return StubServer.DATA.getJSONArray("enterprise_visit_records");
    }

    /**
     * Counts records whose visit-time emptiness differs from visited: times "a", "" and "b" give 2
     * for true and 1 for false.
     */
    private static int count(boolean visited) {
        int n = 0;
        for (int i = 0; i < records().size(); i++) {
            String time = records().getJSONObject(i).getString("visitTime");
            n += (time.isEmpty() != visited) ? 1 : 0;
        }
        return n;
    }

    /** A visit the server holds, as if added through the add screen. */
    private static void add(String company, String visitTime) {
        // The values are spliced into the JSON text unescaped, so neither may contain a double
        // quote.
        records().add(JSONObject.parseObject("{\"companyName\": \"" + company + "\", \"visitTime\": \"" + visitTime
                + "\", \"addUserName\": \"张工\", \"labels\": []}"));
    }
}
