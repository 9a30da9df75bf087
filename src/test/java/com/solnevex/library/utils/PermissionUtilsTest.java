/*
 * Checks two device actions from the shared library: a tracked phone number is logged to the
 * server before a call dialog lets the user dial, and the in-app camera hands a captured photo
 * back to its caller. Setup starts the stub server and grants phone, camera, audio and storage
 * permissions so each flow first takes its normal path; the call test then denies the phone
 * permission to reach the refusal branch. Dialogs are found through ShadowDialog and started
 * intents through the activity's shadow.
 */
package com.solnevex.library.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;

import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.camera.CustomCameraActivity;
import com.solnevex.login.view.ResetPasswordActivity;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * One application for granting permissions and holding the login session.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        Ui.server();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void trackedNumberIsLoggedBeforeTheCallDialogAndConfirmDials() throws Exception {
        Ui.login(app);
        Activity host = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // The log count is read first, so the test can check exactly one new entry, at index logs,
        // carrying this data id.
        int logs = StubServer.DATA.getJSONArray("privacy_lookup_logs").size();
        PermissionUtils.reqTel(host, new PrivateInfo("02161234567", "c1", "企业基本信息").buildTel());
        // the loading dialog of the log request, then the call dialog once it is logged
        assertEquals(ProgressDialog.class, ShadowDialog.getLatestDialog().getClass());
        Ui.await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals(logs + 1, StubServer.DATA.getJSONArray("privacy_lookup_logs").size());
        assertEquals("c1", StubServer.DATA.getJSONArray("privacy_lookup_logs").getJSONObject(logs).getString("dataId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Walks the dialog's views by position: the content root's first child, its third child
        // holding the buttons, and the second button as confirm; a layout change moves these
        // indexes.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((Button) buttons.getChildAt(1)).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02161234567", call.getDataString());
        // a cancelled request is answered with empty arrays: refused, nothing is dialled
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        dialog.show();
        ((Button) buttons.getChildAt(1)).performClick();
        host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("电话权限被拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraReturnsThePhotoWithResultCodeFive() {
        ActivityController<CustomCameraActivity> camera = Robolectric.buildActivity(CustomCameraActivity.class).setup();
        // The camera activity starts the system capture intent on its own during setup.
        Intent capture = shadowOf(camera.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // RESULT_OK with no data is enough for it to answer its caller with result code 5 and a
        // MultiMedia extra keyed by that class's simple name.
        shadowOf(camera.get()).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(5, shadowOf(camera.get()).getResultCode());
        MultiMedia photo = (MultiMedia) shadowOf(camera.get()).getResultIntent().getSerializableExtra(MultiMedia.class.getSimpleName());
        // The returned media has type 1 and a .jpg path.
        assertEquals(1, photo.getType());
        assertEquals(true, photo.getUrl().endsWith(".jpg"));
    }
}
