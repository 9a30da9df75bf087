/*
 * Tests the login screen against the stub server: a seeded user reaching the main screen, a
 * rejected password, the input rules that enable the login button, and the environment picker.
 * Before each test the server is started, the environment mode set back to 0, and the screen
 * opened from the manifest's launch intent. The mode is a static setting, so the reset keeps the
 * picker test from changing the environment of the others.
 */
package com.solnevex.login.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.park.login.R;
import com.solnevex.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
    /**
     * Built fresh before each test, so no typed input or agreement tick carries over.
     */
    private LoginNewActivity activity;

    @Before
    public void open() throws Exception {
        Ui.server();
        // envMode is static and the picker test leaves it at 1, so it is reset before every test.
        ZLConfig.envMode = 0;
        Application app = RuntimeEnvironment.getApplication();
        // the launcher of the manifest is the login screen
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginNewActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginNewActivity.class, launch).setup().get();
    }

    private void type(String phone, String pwd) {
        activity.mPhone.setText(phone);
        activity.mPassword.setText(pwd);
    }

    @Test
    public void seededUserLogsInAndLandsOnMainScreen() throws Exception {
        type("13800000001", "abc123");
        // The agreement must be ticked before login can be pressed.
        Ui.click(activity.mIvAgree);
        Ui.click(activity.mLogin);
        // On success the screen finishes, starts the main screen, and the session stores the
        // user's park id.
        Ui.await(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginUtils.isLogin(activity));
        assertEquals("p1", LoginUtils.getParkID(activity));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        type("13800000001", "wrong99");
        Ui.click(activity.mIvAgree);
        Ui.click(activity.mLogin);
        // A server rejection shows its message, and the screen stays open with no session.
        Ui.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(LoginUtils.isLogin(activity));
    }

    @Test
    public void loginNeedsElevenDigitsSixCharactersAndTheAgreement() {
        // Ten digits keep the button off; eleven digits with six characters turn it on; five
        // characters turn it off; a second agreement click unticks it and turns it off.
        type("1380000000", "abc123");
        Ui.click(activity.mIvAgree);
        assertFalse(activity.mLogin.isEnabled());
        activity.mPhone.setText("13800000001");
        assertTrue(activity.mLogin.isEnabled());
        activity.mPassword.setText("abc12");
        assertFalse(activity.mLogin.isEnabled());
        activity.mPassword.setText("abc123");
        Ui.click(activity.mIvAgree);
        assertFalse(activity.mLogin.isEnabled());
    }

    @Test
    public void environmentPickerSwitchesModeAndAppliesServerAnswer() throws Exception {
        Ui.click(activity.findViewById(R.id.tvChoseService));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog);
        // Selects index 1 and confirms; the mode and the label change at once.
        list.performItemClick(null, 1, 1);
        findButton(dialog).performClick();
        assertEquals(1, ZLConfig.envMode);
        assertEquals("测试环境", ((TextView) activity.findViewById(R.id.tvChoseService)).getText().toString());
        // The server's answer arrives later and rewrites the user-service base URL, so
        // getZLUserHttpUrl appends paths to it; the mode stays 1 afterwards.
        Ui.await(() -> SolneVexConfig.USER_TEST_SOLNEVEX.endsWith("/env1"));
        assertTrue(SolneVexConfig.getZLUserHttpUrl("/x").endsWith("/env1/x"));
        assertEquals(1, ZLConfig.envMode);
    }

    private static ListView findList(Dialog dialog) {
        // The dialog's content root holds the list as first child and the confirm button as
        // second; both helpers depend on that order.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(0);
    }

    private static Button findButton(Dialog dialog) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) root.getChildAt(1);
    }
}
