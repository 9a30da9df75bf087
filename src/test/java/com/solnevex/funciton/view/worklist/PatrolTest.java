/*
 * Robolectric tests for the patrol screens: the home tiles, the location and device tree,
 * registering and moving devices, and aborting a task. Each test builds a screen, steps through it
 * with the Rows helpers and Ui clicks, builds the next screen from the intent its shadow recorded,
 * and hands results back with receiveResult. Outcomes are checked both on screen and in
 * StubServer.DATA through stored(), so a save must reach the stub before those assertions run. The
 * private pick() helper opens the location dialog on a device detail screen and taps a location by
 * its text.
 */
package com.solnevex.funciton.view.worklist;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.fragment.PatrolAdrDialogFragment;
import com.solnevex.park.function.R;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    @Before
    public void login() throws Exception {
        Ui.login(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the record of the named stub array whose field equals value; a record that no longer
     * exists yields null, which the found-device test relies on.
     */
    private static JSONObject stored(String key, String field, String value) {
        return StubServer.find(StubServer.DATA.getJSONArray(key), field, value);
    }

    /**
     * The list screens used in these tests show their rows in lv_items.
     */
    private static ListView list(android.app.Activity activity) {
        return activity.findViewById(R.id.lv_items);
    }

    @Test
    public void homeTilesOpenTasksRecordsAndDevices() {
        // the permission check reads the external storage, which Robolectric has none of by default
        ShadowEnvironment.addExternalDir("sd");
        PropertyPatrolActivity home = Robolectric.buildActivity(PropertyPatrolActivity.class).setup().get();
        assertEquals("物业巡更", ((TextView) home.findViewById(R.id.title)).getText().toString());
        // Drains every intent the home screen started while being created, so the following
        // Rows.next calls read the tile's intent and not an earlier one.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission requests it starts
        }
        Ui.click(home.findViewById(R.id.ll_task));
        // Rows.next gives the class of the next recorded intent, so each tile is checked by the
        // screen it opens.
        assertEquals(PatrolTaskActivity.class.getName(), Rows.next(home));
        Ui.click(home.findViewById(R.id.ll_listing));
        assertEquals(PatrolMyActivity.class.getName(), Rows.next(home));
        Ui.click(home.findViewById(R.id.ll_manager));
        assertEquals(PatrolDeviceListActivity.class.getName(), Rows.next(home));
    }

    @Test
    public void newLocationIsAddedUnderItsParent() throws Exception {
        PatrolDeviceListActivity devices = Robolectric.buildActivity(PatrolDeviceListActivity.class).setup().get();
        // More than three rows means the tree below the root has loaded; tap matches the trimmed
        // text, so the indent of child rows does not matter.
        Ui.await(() -> Rows.of(list(devices)).size() > 3);
        Rows.tap(list(devices), "地点：B栋");
        Intent add = shadowOf(devices).getNextStartedActivity();
        PatrolDeviceAdrActivity activity = Robolectric.buildActivity(PatrolDeviceAdrActivity.class, add).setup().get();
        TextView parent = activity.findViewById(R.id.tv_node_content);
        // The add screen shows the tapped node as the parent once it has loaded.
        Ui.await(() -> "B栋".equals(parent.getText().toString()));
        Ui.click(activity.findViewById(R.id.add_adr));
        // An empty name is refused with a toast and the screen stays open.
        assertEquals("您还没输入地点名称哦！", ShadowToast.getTextOfLatestToast());
        // Builds a 51-character name from 51 NUL chars, each replaced, one over the 50-character
        // limit the toast states.
        activity.mEtName.setText(new String(new char[51]).replace("\0", "长"));
        Ui.click(activity.findViewById(R.id.add_adr));
        assertEquals("地点名称输入不能超过50字！", ShadowToast.getTextOfLatestToast());
        activity.mEtName.setText("B栋地下车库");
        activity.mEtRemark.setText("夜间重点");
        // mTvTip counts the characters left for the remark: the four-character remark leaves 96,
        // so the remark limit is 100.
        assertEquals("96", activity.mTvTip.getText().toString());
        Ui.click(activity.findViewById(R.id.add_adr));
        Ui.await(activity::isFinishing);
        // The screen finishes with result code 10000, which is then handed to the device list.
        assertEquals(10000, shadowOf(activity).getResultCode());
        JSONObject created = stored("worklist_locations", "text", "B栋地下车库");
        // parent_id is the id of the tapped building node.
        assertEquals("L3", created.getString("parent_id"));
        assertEquals("夜间重点", created.getString("remark"));
        shadowOf(devices).receiveResult(add, 10000, null);
        // A child row is shown with four leading spaces before its label.
        Ui.await(() -> Rows.of(list(devices)).contains("    地点：B栋地下车库"));
    }

    @Test
    public void foundDeviceIsRegisteredAtAPickedLocation() throws Exception {
        PatrolDeviceListActivity devices = Robolectric.buildActivity(PatrolDeviceListActivity.class).setup().get();
        // A found device is listed with its serial after two spaces; tapping it by prefix opens
        // the detail screen for registering it.
        Ui.await(() -> Rows.of(list(devices)).contains("新设备：新信标1  SN-N1"));
        Rows.tap(list(devices), "新设备：新信标1");
        Intent add = shadowOf(devices).getNextStartedActivity();
        PatrolDeviceDetailActivity activity = Robolectric.buildActivity(PatrolDeviceDetailActivity.class, add).setup().get();
        assertEquals("95%", ((TextView) activity.mItemView.getChildAt(2).findViewById(R.id.content)).getText().toString());
        Ui.click(activity.findViewById(R.id.more));
        // Saving before a location is picked is refused with a toast.
        assertEquals("请选择设备地址", ShadowToast.getTextOfLatestToast());
        pick(activity, "A栋1层大厅");
        assertEquals("A栋1层大厅", ((TextView) activity.mItemView.getChildAt(0).findViewById(R.id.content)).getText().toString());
        Ui.click(activity.findViewById(R.id.more));
        Ui.await(activity::isFinishing);
        assertEquals("添加设备成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, shadowOf(activity).getResultCode());
        // Registration stores the device under the picked location's id and removes it from
        // worklist_found_devices.
        assertEquals("L2", stored("worklist_devices", "device_sn", "SN-N1").getString("location_id"));
        assertNull(stored("worklist_found_devices", "device_sn", "SN-N1"));
    }

    @Test
    public void deviceMovesToAnotherLocation() throws Exception {
        PatrolDeviceListActivity devices = Robolectric.buildActivity(PatrolDeviceListActivity.class).setup().get();
        // A registered device row shows its current location in brackets.
        Ui.await(() -> Rows.of(list(devices)).contains("设备：巡更点B1（B栋）"));
        Rows.tap(list(devices), "设备：巡更点B1");
        Intent update = shadowOf(devices).getNextStartedActivity();
        PatrolDeviceDetailActivity activity = Robolectric.buildActivity(PatrolDeviceDetailActivity.class, update).setup().get();
        assertEquals("B栋", ((TextView) activity.mItemView.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // The dialog marks the device's current location with a check mark; picking another
        // location closes it, and the returned fragment lets its rows be checked.
        assertTrue(pick(activity, "A栋").getRows().contains("B栋  ✓"));
        Ui.click(activity.findViewById(R.id.more));
        Ui.await(activity::isFinishing);
        assertEquals("更新设备成功！", ShadowToast.getTextOfLatestToast());
        // The save moves device D2 to location L1.
        assertEquals("L1", stored("worklist_devices", "device_id", "D2").getString("location_id"));
    }

    /** Opens the location picker from the first row and picks the location. */
    private static PatrolAdrDialogFragment pick(PatrolDeviceDetailActivity activity, String location) throws Exception {
        // Row 0 of mItemView is the location row; idling the main looper after the click commits
        // the dialog's fragment transaction so findFragmentByTag can find it.
        activity.mItemView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PatrolAdrDialogFragment fragment = (PatrolAdrDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PatrolAdrDialogFragment");
        // getRows stays empty until the locations have loaded.
        Ui.await(() -> !fragment.getRows().isEmpty());
        // The dialog's list is the first child of its content view; tapping a row must also
        // dismiss the dialog, which the next line asserts.
        Rows.tap((ListView) ((ViewGroup) fragment.getDialog().findViewById(android.R.id.content)).getChildAt(0), location);
        assertFalse(fragment.isShowing());
        return fragment;
    }

    @Test
    public void taskIsAbortedWithAReasonAndShowsSoInTheRecords() throws Exception {
        PatrolTaskActivity tasks = Robolectric.buildActivity(PatrolTaskActivity.class).setup().get();
        Ui.await(() -> Rows.of(list(tasks)).contains("周末巡更  2026-12-19 09:00  待巡更"));
        // Only open tasks are listed, so a completed seed task must not appear.
        assertFalse(Rows.of(list(tasks)).contains("午间巡更  2026-12-15 12:00  已完成"));
        Rows.tap(list(tasks), "周末巡更");
        Intent stop = shadowOf(tasks).getNextStartedActivity();
        // The row passes its record id to the abort screen as the record_id extra.
        assertEquals("R5", stop.getStringExtra("record_id"));
        PatrolTaskDetailStopActivity activity = Robolectric.buildActivity(PatrolTaskDetailStopActivity.class, stop).setup().get();
        // The submit button stays disabled until a reason is typed.
        assertFalse(activity.mMore.isEnabled());
        activity.mEditText.setText("暴雨停止室外巡更");
        assertTrue(activity.mMore.isEnabled());
        Ui.click(activity.mMore);
        Ui.await(activity::isFinishing);
        assertEquals("任务已终止！", ShadowToast.getTextOfLatestToast());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Handing RESULT_OK back makes the task list reload, after which the aborted task is no
        // longer listed.
        shadowOf(tasks).receiveResult(stop, android.app.Activity.RESULT_OK, null);
        Ui.await(() -> !Rows.of(list(tasks)).contains("周末巡更  2026-12-19 09:00  待巡更"));
        PatrolMyActivity records = Robolectric.buildActivity(PatrolMyActivity.class).setup().get();
        // The records screen shows the aborted task with its reason in brackets after the state.
        Ui.await(() -> Rows.of(list(records)).contains("周末巡更  2026-12-19 09:00  已终止（暴雨停止室外巡更）"));
    }
}
