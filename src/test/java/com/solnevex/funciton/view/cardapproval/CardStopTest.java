/*
 * Checks that the main screen's stop-record entry starts CardStopActivity. It also checks that the
 * stopped-card list pages, stops at its end and filters by name against the stub data, using rows
 * and text from ListsAndStore.
 */
package com.solnevex.funciton.view.cardapproval;

import android.widget.ListView;

import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.solnevex.funciton.ListsAndStore.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardStopTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mainScreenEntryOpensTheCardStopList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView entries = (ListView) main.findViewById(com.intelligencespace.solnevex.park.R.id.main_list);
        // The entry is found by its label rather than by position, so the order of the main list
        // does not matter.
        for (int i = 0; i < entries.getCount(); i++) {
            if ("停卡记录".equals(entries.getItemAtPosition(i))) {
                entries.performItemClick(null, i, i);
            }
        }
        assertEquals(CardStopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stoppedCardsPageAndSearch() throws Exception {
        CardStopActivity screen = Robolectric.buildActivity(CardStopActivity.class).setup().get();
        // The first page holds 10 rows and the next load adds the remaining 2. A third load adds
        // nothing, and the footer then reads no more data.
        Ui.await(() -> rows(screen.mSwipeTarget) == 10);
        screen.onLoadMore();
        Ui.await(() -> rows(screen.mSwipeTarget) == 12);
        screen.onLoadMore();
        assertEquals("没有更多数据了", screen.mSwipeLoadMoreFooter.getText().toString());
        screen.mEdSearch.setText("周强");
        // The search runs on the icon tap, not on typing. A known name leaves one matching row,
        // and an unknown one leaves a single empty-view row.
        Ui.click(screen.findViewById(R.id.iv_img));
        Ui.await(() -> rows(screen.mSwipeTarget) == 1 && text(screen.mSwipeTarget, 0, R.id.user_name).startsWith("周强"));
        screen.mEdSearch.setText("无此人");
        Ui.click(screen.findViewById(R.id.iv_img));
        Ui.await(() -> "暂无数据".equals(text(screen.mSwipeTarget, 0, R.id.empty_tv)));
    }
}
