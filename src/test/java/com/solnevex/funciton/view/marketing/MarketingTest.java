/*
 * Robolectric tests for the marketing customer screens: the home count and the all and mine lists
 * it opens, a customer's detail with rooms and its phone dialog, and a room's reservation states.
 * customers builds the list screen from an intent and waits until its adapter holds a row, so
 * callers can count or tap right after.
 */
package com.solnevex.funciton.view.marketing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solnevex.funciton.bean.marketing.MyCustomerItem;
import com.solnevex.park.function.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.solnevex.funciton.view.customerquery.Rows.count;
import static com.solnevex.funciton.view.customerquery.Rows.row;
import static com.solnevex.funciton.view.customerquery.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    private MyMarketingActivity customers(Intent intent) throws Exception {
        MyMarketingActivity list = Robolectric.buildActivity(MyMarketingActivity.class, intent).setup().get();
        // count reads the adapter, not laid-out views, so no layout is needed for this wait.
        Ui.await(() -> count(list.findViewById(R.id.swipe_target)) > 0);
        return list;
    }

    @Test
    public void homeCountsMyCustomersAndOpensAllOrMine() throws Exception {
        UniversalMarketingActivity home = Robolectric.buildActivity(UniversalMarketingActivity.class).setup().get();
        // The home count of my customers must be 2, matching the rows of the mine list below.
        Ui.await(() -> "2".equals(home.mNum.getText().toString()));
        Ui.click(home.findViewById(R.id.ll_all_client));
        MyMarketingActivity all = customers(shadowOf(home).getNextStartedActivity());
        assertEquals(3, count(all.findViewById(R.id.swipe_target)));
        Ui.click(home.findViewById(R.id.ll_my_client));
        MyMarketingActivity mine = customers(shadowOf(home).getNextStartedActivity());
        assertEquals(2, count(mine.findViewById(R.id.swipe_target)));
    }

    @Test
    public void customerDetailListsRoomsAndARoomShowsItsReservation() throws Exception {
        MyMarketingActivity mine = customers(new Intent());
        // row lays the list out each time it is called, so the tapped view is the bound first row.
        RecyclerView list = mine.findViewById(R.id.swipe_target);
        assertEquals("陈晓", text(row(list, 0), R.id.tv_name));
        Ui.click(row(list, 0));
        MyCustomerDetailActivity detail = Robolectric.buildActivity(MyCustomerDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("陈晓", detail.mTvNmae.getText().toString());
        assertEquals("2024-04-01", detail.mTvTime.getText().toString());
        assertEquals(2, count(detail.mRvProperty));
        assertEquals(1, count(detail.mSwipeTarget));
        Ui.click(detail.mTvTel);
        // Tapping the phone number must show a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Ui.click(row(detail.mRvProperty, 0));
        MyCustomerHouseDetailActivity room = Robolectric.buildActivity(MyCustomerHouseDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Once the pay amount shows, the state and reservation rows are read without further
        // waiting.
        Ui.await(() -> "120000".equals(room.mTvPay.getText().toString()));
        assertEquals("已签合同", room.mTvName.getText().toString());
        assertEquals(2, count(room.mSwipeTarget));
        assertEquals("2024-04-03", text(row(room.mSwipeTarget, 0), R.id.tv_time));
        assertEquals("2024-04-20", text(row(room.mSwipeTarget, 1), R.id.tv_time));
    }

    @Test
    public void reservationStatesAndTheEmptyStepList() throws Exception {
        // Each case is an intention id, a reservation id and the expected state label.
        String[][] cases = {{"i2", "r3", "已终止合同"}, {"i3", "r4", "已付尾款"}};
        for (String[] c : cases) {
            MyCustomerItem item = new MyCustomerItem();
            item.setIntention_id(c[0]);
            item.setReserve_id(c[1]);
            item.setRoom_name("房间");
            MyCustomerHouseDetailActivity room = Robolectric.buildActivity(MyCustomerHouseDetailActivity.class,
                    new Intent().putExtra("MyCustomerItem", item)).setup().get();
            // The enhanced-for variable c is effectively final, so the lambda may capture it.
            Ui.await(() -> c[2].equals(room.mTvName.getText().toString()));
            if ("r3".equals(c[1])) {
                // For r3 the step list's first row is the empty-state view with the no_data1 text.
                assertEquals(room.getString(R.string.no_data1), text(row(room.mSwipeTarget, 0), R.id.empty_tv));
            }
        }
    }
}
