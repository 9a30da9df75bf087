/*
 * Robolectric tests of the record-export screen and the blacklist screen, driven through their
 * dialogs, tabs and pages. A recursive find collects visible views of one type from a view tree.
 * text picks a dialog's TextView by its exact text. rows measures the blacklist's ViewPager and
 * reads the row texts of the fragment whose "position" argument equals a status. Ui.login runs on
 * the application before each test.
 */
package com.solnevex.funciton.view.midnightsnack;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solnevex.library.utils.DateUtil;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MidnightSnackSettingsTest {

    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * The walk is depth-first with each parent added before its children, so results follow layout
     * order. Visibility is checked only before adding, so children of a non-visible group are
     * still searched. NumberPicker is not entered, which keeps its inner text views out of
     * TextView results. The list passed as into is filled and returned.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    private static View text(Dialog dialog, String text) {
        // The first TextView in tree order with exactly this text wins; the loop reads only the
        // dialog's decor view, not the activity.
        for (TextView view : find(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        // Failing with an AssertionError names the missing text in the test report instead of
        // returning null.
        throw new AssertionError("no " + text);
    }

    @Test
    public void exportPicksDatesAndChecksTheAddress() {
        MidnightSnackDataOutActivity out = Robolectric.buildActivity(MidnightSnackDataOutActivity.class).setup().get();
        String today = DateUtil.format(new Date(), DateUtil.PATTERN_Y);
        assertEquals("记录导出", out.title.getText().toString());
        // Both dates start at today in DateUtil.PATTERN_Y format, and the start is checked here.
        assertEquals(today, out.mTvStartTime.getText().toString());

        Ui.click(out.findViewById(R.id.rl_start_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // The three wheels come back as year, month and day: setting 2026, 3 and 5 and confirming
        // yields "2026-03-05", so the month wheel counts from 1 and the text is zero-padded.
        assertEquals(3, wheels.size());
        wheels.get(0).setValue(2026);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(5);
        Ui.click(text(picker, "确定"));
        assertEquals("2026-03-05", out.mTvStartTime.getText().toString());
        assertFalse(picker.isShowing());

        Ui.click(out.findViewById(R.id.rl_end_time));
        picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0).setValue(2020);
        // The year wheel was moved to 2020, but cancelling leaves the end date at today.
        Ui.click(text(picker, "取消"));
        assertEquals(today, out.mTvEndTime.getText().toString());

        out.mEditEmail.setText("night@snack");
        Ui.click(out.findViewById(R.id.ll_add));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The confirm dialog's button sends the address, and an address without a dot after @ is
        // refused with 格式不正确.
        Ui.click(text(confirm, "确定"));
        assertEquals("格式不正确", ShadowToast.getTextOfLatestToast());
        out.mEditEmail.setText("night@snack.com");
        // The same confirm dialog's button is clicked again without pressing ll_add a second time,
        // and the corrected address gets 成功.
        Ui.click(text(confirm, "确定"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistTabsListTheUsersOfEachStatus() throws Exception {
        MidnightSnackBlackListActivity black = Robolectric.buildActivity(MidnightSnackBlackListActivity.class).setup().get();
        assertEquals("黑名单配置", black.mTitle.getText().toString());
        assertEquals(View.GONE, black.findViewById(R.id.view_line).getVisibility());
        List<String> tabs = new ArrayList<>();
        // Tab labels are read in layout order, so the expected list also fixes the tab order.
        for (TextView tab : find(black.mTabs, TextView.class, new ArrayList<>())) {
            tabs.add(tab.getText().toString());
        }
        assertEquals(Arrays.asList("全部", "正常", "黑名单"), tabs);

        // rows returns an empty list until the "-1" page's fragment has a view, so the wait polls
        // until the page with status "-1" shows 4 rows.
        Ui.await(() -> rows(black, "-1", R.id.tv_name).size() == 4);
        // Clicking the third tab label (index 2) selects pager item 2, whose page carries status
        // "2" and lists only 黑名单 users.
        Ui.click(find(black.mTabs, TextView.class, new ArrayList<>()).get(2));
        assertEquals(2, black.mViewPager.getCurrentItem());
        Ui.await(() -> rows(black, "2", R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("陈七/13900000007", "周八/13900000008"), rows(black, "2", R.id.tv_name));
        assertEquals(Arrays.asList("黑名单", "黑名单"), rows(black, "2", R.id.tv_state));
        // The status "1" page's rows are also checked after the switch; each shows 正常.
        Ui.await(() -> rows(black, "1", R.id.tv_state).equals(Arrays.asList("正常", "正常")));

        Ui.click(black.findViewById(R.id.back));
        assertTrue(black.isFinishing());
    }

    /** The rows the page of one status shows (none while it is not created yet). */
    private static List<String> rows(MidnightSnackBlackListActivity black, String status, int id) {
        // The pager is measured on each call, because ViewPager creates and attaches its pages
        // while measuring, before the fragments are searched.
        black.mViewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        for (Fragment page : black.getSupportFragmentManager().getFragments()) {
            // Only fragments that already have a view are read, and the first whose "position"
            // argument equals the status is used.
            if (page.getView() != null && status.equals(page.getArguments().getString("position"))) {
                return SnackRows.texts((RecyclerView) page.getView().findViewById(R.id.swipe_target), id);
            }
        }
        return new ArrayList<>();
    }
}
