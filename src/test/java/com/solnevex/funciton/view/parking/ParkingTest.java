/*
 * Robolectric tests of the parking screens: the paged pass list and its detail, manual release of
 * a plate typed or pasted into ParkingAddCarActivity, and search by plate. They rely on the
 * statically imported ListsAndStore helpers withText, rows, text and stored. stored reads back the
 * parking_orders and parking_passes records after a submit and checks their fields against what
 * the screens showed. Ui.login runs on the application before each test.
 */
package com.solnevex.funciton.view.parking;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.intelligencespace.solnevex.park.R;
import com.solnevex.library.bean.ParkCarOrderResp;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.solnevex.funciton.ListsAndStore.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Each character of plate, in order, is clicked as a separate key found by withText, so
     * "苏E13579" takes seven clicks.
     */
    private static void type(ParkingAddCarActivity screen, String plate) {
        for (int i = 0; i < plate.length(); i++) {
            Ui.click(withText(screen.mKeyboardView, String.valueOf(plate.charAt(i))));
        }
    }

    @Test
    public void passListPagesTenAtATimeAndOpensARecord() throws Exception {
        MyParkingActivity list = Robolectric.buildActivity(MyParkingActivity.class).setup().get();
        Ui.await(() -> rows(list.swipeTarget) == 10);
        // The first row's time text must be four digits, two, two, then two:two, as in a
        // yyyy-MM-dd HH:mm layout.
        assertTrue(text(list.swipeTarget, 0, R.id.time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // onLoadMore is called directly on the activity, not through the swipe layout's flag.
        list.onLoadMore();
        Ui.await(() -> rows(list.swipeTarget) > 10);
        list.onLoadMore();
        list.onLoadMore();
        // The two further calls are made back to back, and only the end-of-data footer is awaited,
        // not a row count.
        Ui.await(() -> "没有更多数据了".equals(list.mSwipeLoadMoreFooter.getText().toString()));
        Ui.click(list.swipeTarget.getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        String id = detail.getStringExtra("carPassId");
        ParkingDetailActivity screen = Robolectric.buildActivity(ParkingDetailActivity.class, detail).setup().get();
        TextView car = (TextView) screen.findViewById(R.id.car_id);
        // The detail screen is checked against the stored pass whose id is the carPassId extra the
        // row put in the intent.
        Ui.await(() -> stored("parking_passes", "id", id).getString("carNum").equals(car.getText().toString()));
    }

    @Test
    public void manualReleaseOfAPlateClosesItsOrderAndRecordsThePass() throws Exception {
        ParkingAddCarActivity add = Robolectric.buildActivity(ParkingAddCarActivity.class).setup().get();
        // The release button starts disabled and is enabled only once the typed plate is complete.
        assertFalse(add.mAddCar.isEnabled());
        type(add, "苏E13579");
        assertTrue(add.mAddCar.isEnabled());
        Ui.click(add.mAddCar);
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        Ui.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent passIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(0, passIntent.getIntExtra("code", -1));
        // The order travels as a serializable ParkCarOrderResp, keyed by its simple class name.
        assertEquals("O1004", ((ParkCarOrderResp) passIntent.getSerializableExtra(ParkCarOrderResp.class.getSimpleName())).getOrderId());
        ParkingPassCarActivity pass = Robolectric.buildActivity(ParkingPassCarActivity.class, passIntent).setup().get();
        assertEquals("待缴费", ((TextView) pass.findViewById(R.id.status_text)).getText().toString());
        Ui.click(pass.findViewById(R.id.pass));
        Ui.await(pass::isFinishing);
        assertEquals(10000, shadowOf(pass).getResultCode());
        // Releasing finishes the pass screen with 10000 and marks order O1004 as out in the stored
        // orders.
        assertTrue(stored("parking_orders", "orderId", "O1004").getBooleanValue("out"));
        JSONObject record = stored("parking_passes", "carNum", "苏E13579");
        assertEquals("张工", record.getString("userParkName"));
        // Passing the pass screen's 10000 back to the add screen makes it finish with 10000 as
        // well, so the result reaches whoever opened it.
        shadowOf(add).receiveResult(passIntent, 10000, null);
        assertTrue(add.isFinishing());
        assertEquals(10000, shadowOf(add).getResultCode());
    }

    @Test
    public void plateCheckPasteAndUnknownCar() throws Exception {
        ParkingAddCarActivity add = Robolectric.buildActivity(ParkingAddCarActivity.class).setup().get();
        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "苏e 1"));
        Ui.click(add.findViewById(R.id.tv_paste));
        // Pasting "苏e 1" gives "苏E1": the lowercase letter is uppercased and the space dropped,
        // and a plate this short keeps the button disabled.
        assertEquals("苏E1", add.mCarNumView.getCarNumParams());
        assertFalse(add.mAddCar.isEnabled());
        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "苏e 00000"));
        Ui.click(add.findViewById(R.id.tv_paste));
        // "苏e 00000" becomes the seven-character 苏E00000, which enables the button; in these cases
        // seven characters enable it, six or three do not.
        assertTrue(add.mAddCar.isEnabled());
        Ui.click(add.mAddCar);
        // A plate with no car on site is refused with a toast, and the screen stays open.
        Ui.await(() -> "未查询到该车辆的在场记录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        Ui.click(withText(add.mKeyboardView, "删除"));
        // The 删除 key removes only the last character, leaving six and disabling the button again.
        assertEquals("苏E0000", add.mCarNumView.getCarNumParams());
        assertFalse(add.mAddCar.isEnabled());
    }

    @Test
    public void searchFindsThePassesOfAPlate() throws Exception {
        ScanParkingActivity search = Robolectric.buildActivity(ScanParkingActivity.class).setup().get();
        Ui.click(search.findViewById(R.id.iv_img));
        // An empty search is refused with a toast before any request.
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.ed_search)).setText("b2m");
        // The query "b2m" is lowercase and partial, yet finds exactly one pass, whose plate is
        // 苏B2M234.
        Ui.click(search.findViewById(R.id.iv_img));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) search.findViewById(R.id.swipe_target);
        Ui.await(() -> rows(list) == 1);
        assertEquals("苏B2M234", text(list, 0, R.id.car_id));
        Ui.click(list.getChildAt(0));
        // Tapping the found row starts the detail with that pass's id, P0011.
        assertEquals("P0011", shadowOf(search).getNextStartedActivity().getStringExtra("carPassId"));
    }
}
