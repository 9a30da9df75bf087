/*
 * Robolectric tests that drive the midnight-snack screens and check the titles, adapter counts,
 * footer texts, toasts and started intents they produce. Each test builds an activity with
 * Robolectric. It then acts through clicks, through the swipe layout's refreshing and loading-more
 * flags, or by feeding results back with receiveResult. Before every test, Ui.login runs on the
 * application. Two tests call Ui.expire and then Ui.login mid-test to check that a refused load
 * keeps the rows and loses no page. The next helper turns one queued launch into a class name, so
 * several launches can be checked in turn.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.funciton.view.customerquery.UserQueryScanActivity;
import com.solnevex.library.bean.User;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MidnightSnackListsTest {

    /**
     * JUnit runs this before each test method, so every test starts after the same Ui.login call
     * on the application context.
     */
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    private static String next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // launches in order; when nothing was started it returns null and getComponent then
        // throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenOpensHomeWhoseRowsOpenTheSnackScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = main.findViewById(com.intelligencespace.solnevex.park.R.id.main_list);
        // -1 is kept when no entry's text matches, and the loop keeps the last matching position
        // if the text appears more than once.
        int at = -1;
        for (int i = 0; i < entries.getCount(); i++) {
            if ("园区夜宵".equals(entries.getItemAtPosition(i))) {
                at = i;
            }
        }
        // The click is given no row view, only the found position, used as both position and id.
        entries.performItemClick(null, at, at);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Building the home screen from the intent MainActivity started gives it the same extras a
        // real launch would.
        MidnightSnackHomeActivity home = Robolectric.buildActivity(MidnightSnackHomeActivity.class, open).setup().get();
        assertEquals("园区夜宵", home.mTitle.getText().toString());
        // rows and screens are parallel arrays: index i pairs a clickable row with the activity it
        // must start, and both the first and second rows lead to MidnightSnackDataListActivity.
        int[] rows = {R.id.rl_data, R.id.rl_data_list, R.id.ll_content_ed, R.id.ll_ticket, R.id.ll_black_list};
        Class<?>[] screens = {MidnightSnackDataListActivity.class, MidnightSnackDataListActivity.class,
                MidnightSnackAddActivity.class, MidnightSnackTicketActivity.class, MidnightSnackBlackListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.click(home.findViewById(rows[i]));
            // Each click is checked before the next one, because next consumes exactly one queued
            // intent per call.
            assertEquals(screens[i].getName(), next(home));
        }
        Ui.click(home.findViewById(R.id.back));
        assertTrue(home.isFinishing());
        // The loop already consumed every earlier launch, so null here shows that back started
        // nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void addScreenShowsItsTitleAsksForTheRecordAndGoesBack() throws Exception {
        MidnightSnackAddActivity add = Robolectric.buildActivity(MidnightSnackAddActivity.class).setup().get();
        assertEquals("夜宵详情", add.title.getText().toString());
        // opened from the home screen, which names no record: the server answers that there is none
        Ui.await(() -> "发票记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        Ui.click(add.findViewById(R.id.back));
        assertTrue(add.isFinishing());
    }

    @Test
    public void dataListPagesToTheEndRefreshesAndRefreshesAfterAnExport() throws Exception {
        MidnightSnackDataListActivity list = Robolectric.buildActivity(MidnightSnackDataListActivity.class).setup().get();
        // The first page holds 10 rows, and all of them show the same name/phone text.
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 10);
        assertEquals(Collections.nCopies(10, "测试用户/10000000000"), SnackRows.texts(list.swipeTarget, R.id.tv_name));
        // Raising the loading-more flag asks for the next page; the wait also requires the flag to
        // drop, so the following request does not overlap this one.
        list.swipeToLoadLayout.setLoadingMore(true);
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 20 && !list.swipeToLoadLayout.isLoadingMore());
        list.swipeToLoadLayout.setLoadingMore(true);
        // The third page brings only 3 more rows (10 + 10 + 3 = 23), which the test treats as the
        // end of the data.
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 23);
        assertEquals("没有更多数据了", list.mSwipeLoadMoreFooter.getText().toString());
        // past the last page nothing is asked and the spinner stops at once
        list.swipeToLoadLayout.setLoadingMore(true);
        assertFalse(list.swipeToLoadLayout.isLoadingMore());

        Ui.click(list.findViewById(R.id.ll_add));
        // The export screen is started for a result with request code 10000, and that code is
        // checked next.
        ShadowActivity.IntentForResult export = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MidnightSnackDataOutActivity.class.getName(), export.intent.getComponent().getClassName());
        assertEquals(10000, export.requestCode);
        // Handing back result code 10000 with no data is enough to make the list reload from its
        // first page, back to 10 rows with the footer reset.
        shadowOf(list).receiveResult(export.intent, 10000, null);
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 10);
        assertEquals("上拉加载更多", list.mSwipeLoadMoreFooter.getText().toString());
    }

    @Test
    public void ticketCheckerIsPickedBySearchAndTheListReloads() throws Exception {
        MidnightSnackTicketActivity ticket = Robolectric.buildActivity(MidnightSnackTicketActivity.class).setup().get();
        assertEquals("验票员配置", ticket.title.getText().toString());
        // The checker list also loads pages of 10, and its first row shows name/phone.
        Ui.await(() -> ticket.swipeTarget.getAdapter().getItemCount() == 10);
        assertEquals("张三/13800000000", SnackRows.texts(ticket.swipeTarget, R.id.tv_name).get(0));
        // a refused load-more: the next one asks for page 2 again
        Ui.expire(ticket);
        ticket.swipeToLoadLayout.setLoadingMore(true);
        // The refused request ends the spinner without adding rows.
        Ui.await(() -> !ticket.swipeToLoadLayout.isLoadingMore());
        Ui.login(ticket);
        ticket.swipeToLoadLayout.setLoadingMore(true);
        // After Ui.login the list reaches 20, not 30 or more, so the refused page was asked for
        // again rather than skipped.
        Ui.await(() -> ticket.swipeTarget.getAdapter().getItemCount() == 20);

        Ui.click(ticket.findViewById(R.id.ll_add));
        // Adding a checker starts UserQueryScanActivity for a result; that same intent then builds
        // the search screen.
        ShadowActivity.IntentForResult pick = shadowOf(ticket).getNextStartedActivityForResult();
        assertEquals(UserQueryScanActivity.class.getName(), pick.intent.getComponent().getClassName());
        UserQueryScanActivity scan = Robolectric.buildActivity(UserQueryScanActivity.class, pick.intent).setup().get();
        Ui.click(scan.findViewById(R.id.tv_search));
        // An empty search box is refused locally with a toast.
        assertEquals("请输入姓名或手机号", ShadowToast.getTextOfLatestToast());
        android.support.v7.widget.RecyclerView users = scan.findViewById(R.id.swipe_target);
        ((TextView) scan.findViewById(R.id.edit_name)).setText("1380000");
        Ui.click(scan.findViewById(R.id.tv_search));
        Ui.await(() -> users.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("张工/13800000001", "李工/13800000002"), SnackRows.texts(users, R.id.tv_name));
        ((TextView) scan.findViewById(R.id.edit_name)).setText("李工");
        Ui.click(scan.findViewById(R.id.tv_search));
        // The wait compares the row texts, not the count, because the list still holds the earlier
        // two rows until the new search answers.
        Ui.await(() -> SnackRows.texts(users, R.id.tv_name).equals(Collections.singletonList("李工/13800000002")));
        // Tapping the first row finishes the search screen with result code 10000 and a User extra
        // whose id is u2.
        users.getChildAt(0).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(10000, shadowOf(scan).getResultCode());
        Intent picked = shadowOf(scan).getResultIntent();
        assertEquals("u2", ((User) picked.getSerializableExtra("User")).getUser_id());

        // a cancelled pick keeps the list; the picked checker reloads it from page 1
        shadowOf(ticket).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // The count stays 20 right after the cancelled result, with no wait, so a cancel triggers
        // no reload.
        assertEquals(20, ticket.swipeTarget.getAdapter().getItemCount());
        shadowOf(ticket).receiveResult(pick.intent, 10000, picked);
        // The picked checker's result makes the list drop back to a single page of 10.
        Ui.await(() -> ticket.swipeTarget.getAdapter().getItemCount() == 10);
    }

    @Test
    public void userSearchWithNoMatchShowsTheEmptyView() throws Exception {
        UserQueryScanActivity scan = Robolectric.buildActivity(UserQueryScanActivity.class).setup().get();
        ((TextView) scan.findViewById(R.id.edit_name)).setText("不存在的人");
        Ui.click(scan.findViewById(R.id.tv_search));
        android.support.v7.widget.RecyclerView users = scan.findViewById(R.id.swipe_target);
        // The empty view is read as a row of the same RecyclerView, through its empty_tv text.
        Ui.await(() -> SnackRows.texts(users, R.id.empty_tv).equals(Collections.singletonList("暂无数据")));
        assertFalse(scan.isFinishing());
    }

    @Test
    public void refusedLoadsStopTheSpinnerKeepTheRowsAndLoseNoPage() throws Exception {
        MidnightSnackDataListActivity list = Robolectric.buildActivity(MidnightSnackDataListActivity.class).setup().get();
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 10);
        // the session has run out on the server: a load-more is refused, then asked again
        Ui.expire(list);
        list.swipeToLoadLayout.setLoadingMore(true);
        Ui.await(() -> !list.swipeToLoadLayout.isLoadingMore());
        // The refused load-more leaves the first 10 rows in place.
        assertEquals(10, list.swipeTarget.getAdapter().getItemCount());
        Ui.login(list);
        list.swipeToLoadLayout.setLoadingMore(true);
        // The retried load-more after Ui.login brings page 2, so the failed attempt did not
        // advance the page count.
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 20 && !list.swipeToLoadLayout.isLoadingMore());

        // a refused refresh keeps the two pages, and the next load-more brings the third
        Ui.expire(list);
        list.swipeToLoadLayout.setRefreshing(true);
        Ui.await(() -> !list.swipeToLoadLayout.isRefreshing());
        // The failed refresh neither clears the list nor replaces it with a first page: both
        // pages, 20 rows, remain.
        assertEquals(20, list.swipeTarget.getAdapter().getItemCount());
        Ui.login(list);
        list.swipeToLoadLayout.setLoadingMore(true);
        Ui.await(() -> !list.swipeToLoadLayout.isLoadingMore());
        // 23 rows shows that the page count stayed at 2 after the refused refresh, so this
        // load-more asks for page 3 (10 + 10 + 3).
        Ui.await(() -> list.swipeTarget.getAdapter().getItemCount() == 23);
    }
}
