/*
 * Exercises the inspection area with Robolectric: the home screen's summaries, the list of pending
 * tasks, the detail screen that takes a result per item, and the lists of plans and missed assets.
 * Each screen is built from the intent its predecessor started. Screens started for a result get
 * their reply passed back by hand through receiveResult. The tests check outcomes in
 * StubServer.DATA, and one of them reads a seeded task directly to open its detail.
 */
package com.solnevex.funciton.view.assets;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.Screens;
import com.solnevex.funciton.bean.assets.ParkTaskAssetsResp;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedPreferencesHelper;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inspectingATaskFromTheHomeScreenStoresResultsAndLowersTheCount() throws Exception {
        ActivityController<InspectionMgentActivity> controller = Robolectric.buildActivity(InspectionMgentActivity.class).setup();
        final InspectionMgentActivity home = controller.get();
        // All three summary texts start empty, so the test holds until each one has some text.
        Ui.await(() -> home.tvInspectionPlan.length() > 0 && home.tvInspectionUser.length() > 0 && home.tvInspectionList.length() > 0);
        assertEquals("已创建2个巡检计划", home.tvInspectionPlan.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_inspection_plan).getVisibility());
        // The pending count is read from the screen rather than fixed, so the checks hold whatever
        // number of tasks the data leaves pending. It must be positive so that there is a row to
        // tap.
        final int pending = Integer.parseInt(home.tvInspectionUserNum.getText().toString());
        assertEquals("您有" + pending + "个任务待巡检", home.tvInspectionUser.getText().toString());
        assertTrue(pending > 0);

        Ui.click(home.findViewById(R.id.ll_inspection_user));
        Intent toList = shadowOf(home).getNextStartedActivity();
        final InspectionUserMgentActivity list = Robolectric.buildActivity(InspectionUserMgentActivity.class, toList).setup().get();
        final RecyclerView rows = list.findViewById(R.id.rv_item);
        // The list must show exactly one row per pending task.
        Ui.await(() -> rows.getAdapter().getItemCount() == pending);
        Screens.layout(list);
        Ui.click(rows.getChildAt(0));
        ShadowActivity.IntentForResult toDetail = shadowOf(list).getNextStartedActivityForResult();
        // The pending list passes isClock as true, while the missed-asset list in the second test
        // passes false.
        assertTrue(toDetail.intent.getBooleanExtra("isClock", false));
        // The task id is kept so that the stored task can be found once it has been submitted.
        final String taskId = ((ParkTaskAssetsResp) toDetail.intent.getSerializableExtra("item")).getId();
        final InspectionAssetsDetailActivity detail = Robolectric.buildActivity(InspectionAssetsDetailActivity.class, toDetail.intent).setup().get();
        Screens.layout(detail);
        RecyclerView items = detail.findViewById(R.id.rv_item);
        // Before any tap, each item row shows the not-inspected label beside its normal and
        // abnormal choices.
        assertTrue(Screens.texts(items).contains("未巡检|正常|异常|"));

        // every item needs a result before the server takes the inspection
        Ui.click(detail.findViewById(R.id.ll_submit));
        Ui.await(() -> "请完成所有巡检项目".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // Only row views that exist as children are tapped. The first gets the abnormal mark and
        // the rest get normal, which entries 0 and 1 of the stored maintainArray confirm.
        for (int i = 0; i < items.getChildCount(); i++) {
            Ui.click(items.getChildAt(i).findViewById(i == 0 ? R.id.tv_abnormal : R.id.tv_normal));
        }
        Ui.click(detail.findViewById(R.id.ll_submit));
        Ui.await(detail::isFinishing);
        // The detail finishes with result code 10000, and the same code is passed to the list at
        // receiveResult below.
        assertEquals(10000, shadowOf(detail).getResultCode());
        JSONObject task = StubServer.find(StubServer.DATA.getJSONArray("assets_tasks"), "id", taskId);
        // Status 1 and the filled picUserName show that the server stored this submission on the
        // task.
        assertEquals(1, task.getIntValue("status"));
        assertEquals("张工", task.getString("picUserName"));
        assertEquals("异常", task.getJSONArray("maintainArray").getJSONObject(0).getString("result"));
        assertEquals("正常", task.getJSONArray("maintainArray").getJSONObject(1).getString("result"));

        // The list reloads only after this reply, and it then holds one row less.
        shadowOf(list).receiveResult(toDetail.intent, 10000, null);
        Ui.await(() -> rows.getAdapter().getItemCount() == pending - 1);
        // Pausing and resuming the home screen gets it to show its counts again, now with one task
        // fewer.
        controller.pause().resume();
        Ui.await(() -> ("您有" + (pending - 1) + "个任务待巡检").equals(home.tvInspectionUser.getText().toString()));
    }

    @Test
    public void plansAndMissedAssetsOpenFromTheHomeScreen() throws Exception {
        final InspectionMgentActivity home = Robolectric.buildActivity(InspectionMgentActivity.class).setup().get();
        Ui.await(() -> home.tvInspectionList.length() > 0);
        // The seeded data has two missed assets, and the count badge is shown beside that text.
        assertEquals("有2个资产未巡检", home.tvInspectionList.getText().toString());
        assertEquals(View.VISIBLE, home.tvInspectionListNum.getVisibility());

        Ui.click(home.findViewById(R.id.ll_inspection_plan));
        final InspectionPlanActivity plans = Robolectric.buildActivity(InspectionPlanActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Screens.shown lays the screen out on every call and joins the visible texts with '|'. A
        // plan row therefore reads as its title, then its frequency, asset count and users.
        Ui.await(() -> Screens.shown(plans).contains("配电房月度巡检|每月 · 3个资产 · 张工|"));
        assertTrue(Screens.shown(plans).contains("消防设施周检|每周 · 2个资产 · 张工、李工|"));

        Ui.click(home.findViewById(R.id.ll_inspection_list));
        final InspectionMissedPatrolActivity missed = Robolectric.buildActivity(InspectionMissedPatrolActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Ui.await(() -> Screens.shown(missed).contains("B栋1层消防栓|消防设施周检|截止时间：2020-01-31 18:00:00|"));
        assertTrue(Screens.shown(missed).contains("2号变压器"));
        Ui.click(((RecyclerView) missed.findViewById(R.id.rv_item)).getChildAt(0));
        Intent toDetail = shadowOf(missed).getNextStartedActivityForResult().intent;
        // With true as the default, this assertion also fails when the extra is missing
        // altogether.
        assertFalse(toDetail.getBooleanExtra("isClock", true));
        InspectionAssetsDetailActivity detail = Robolectric.buildActivity(InspectionAssetsDetailActivity.class, toDetail).setup().get();
        // Without clock mode the submit bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_submit).getVisibility());
        // the items are shown without the marks; the second tab holds the asset
        assertTrue(Screens.shown(detail).contains("压力是否正常|未巡检|是否在有效期内|未巡检|"));
        // The asset is on page 1 of the view pager, and its code appears only after the switch.
        detail.mViewPager.setCurrentItem(1);
        Ui.await(() -> Screens.shown(detail).contains("XF-101"));
    }

    @Test
    public void planEntryOnlyForAssetAdministratorsAndDoneTasksAreNotResubmitted() throws Exception {
        User user = SharedPreferencesHelper.getUserFromSP(RuntimeEnvironment.getApplication());
        // The user stored in shared preferences gets assets auth type 0 before the home screen is
        // built, and the plan entry is then hidden.
        user.setAssetsAuthType(0);
        SharedPreferencesHelper.saveUserToSP(RuntimeEnvironment.getApplication(), user);
        InspectionMgentActivity home = Robolectric.buildActivity(InspectionMgentActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.ll_inspection_plan).getVisibility());

        // the seeded task K5 was inspected already: its own results are shown and resending fails
        JSONArray tasks = StubServer.DATA.getJSONArray("assets_tasks");
        // The seeded task goes through a JSON round trip into the bean, so the intent carries it
        // under the same extra the list uses.
        ParkTaskAssetsResp done = JSON.parseObject(StubServer.find(tasks, "id", "K5").toJSONString(), ParkTaskAssetsResp.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectionAssetsDetailActivity.class)
                .putExtra("item", done).putExtra("isClock", true);
        final InspectionAssetsDetailActivity detail = Robolectric.buildActivity(InspectionAssetsDetailActivity.class, intent).setup().get();
        // The detail shows each item's stored result instead of the unmarked state.
        assertTrue(Screens.shown(detail).contains("有无异味异响|异常|"));
        Ui.click(detail.findViewById(R.id.ll_submit));
        // The server refuses the second submission with the already-inspected toast, and the
        // screen stays open.
        Ui.await(() -> "该资产已巡检".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }
}
