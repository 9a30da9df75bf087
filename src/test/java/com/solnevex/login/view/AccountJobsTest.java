/*
 * Walks the account screens of the login module against a stub server: registration and its
 * follow-up choices, joining or creating a company, changing password, phone and e-mail, real-name
 * checks, resetting a forgotten password and per-user privacy switches. Tests chain screens by
 * taking the intent an activity recorded as started and building the next activity from it, and
 * they wait with Ui.await on toasts or started activities because server answers arrive
 * asynchronously. Screens reached through ARouter start from the application, so routed() reads
 * the application's shadow. The stub data is shared across tests, so the phone change is undone
 * after each one.
 */
package com.solnevex.login.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.intelligencespace.solnevex.park.MainActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.park.login.R;
import com.solnevex.shop.person.view.PrivacyNotificationActivity;
import com.solnevex.stub.StubServer;
import com.solnevex.support.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Shared application used for sessions, permissions and routed intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Starts the stub server before each test so every flow works on the seeded data.
        Ui.server();
    }

    /** Gives 李工 back the seeded number that other classes read, whether or not the phone change ran. */
    @After
    public void restorePhone() {
        // Runs even when a test fails, so later tests find user u2 under its seeded account number
        // again.
        for (Object user : StubServer.DATA.getJSONArray("users")) {
            if ("u2".equals(((JSONObject) user).getString("user_id"))) {
                ((JSONObject) user).put("user_account", "13800000002");
            }
        }
    }

    /**
     * Builds and resumes an activity from the given intent in one step.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity started last, opened with the intent it sent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Fails on a class mismatch before building the wrong activity from the intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** ARouter starts a route's screen from the application once its interceptors have run. */
    private Intent routed() throws Exception {
        // peek leaves the intent in place, so waiting does not consume it before get reads it.
        Ui.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String sentCode(String to) {
        // The code the stub server recorded for that phone or address, null until one was sent;
        // tests type it back in to pass verification.
        return StubServer.DATA.getJSONObject("sent_codes").getString(to);
    }

    private static void toast(String text) throws Exception {
        // Waits for the toast instead of asserting at once, since it follows an asynchronous
        // server reply.
        Ui.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithSmsCodeOpensSuccessAndTheNewUserCanLogIn() throws Exception {
        // Logging in first shows that a successful registration replaces the stored session with
        // the new user's.
        Ui.login(app); // an earlier session, replaced by the new user's
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup();
        RegisterActivity a = screen.get();
        a.mPhone.setText("13900000009");
        Ui.click(a.mGetCode);
        // The button switches to its countdown text once the code has gone out.
        Ui.await(() -> a.mGetCode.getText().toString().startsWith("已发送("));
        a.mPassword.setText("pass123");
        Ui.click(a.mIvAgree);
        // Always types a code other than the sent one: 111111 if the sent code is 000000,
        // otherwise 000000, so the wrong-code branch runs.
        a.mVerificationCode.setText("000000" .equals(sentCode("13900000009")) ? "111111" : "000000");
        Ui.click(a.mRegister);
        toast("验证码错误");
        // A wrong code must leave the user on this screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // the phone number edited last decides the button too
        a.mPhone.setText("1390000000");
        assertFalse(a.mRegister.isEnabled());
        a.mPhone.setText("13900000009");
        assertTrue(a.mRegister.isEnabled());
        a.mVerificationCode.setText(sentCode("13900000009"));
        Ui.click(a.mRegister);
        Ui.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        RegisterSuccessActivity success = next(a, RegisterSuccessActivity.class);
        // Destroying the controller stops the countdown so it does not run on into later tests.
        screen.destroy(); // closing the screen ends its countdown
        // The stored user must be the new account, and its password must work for a fresh login.
        assertEquals("13900000009", SharedPreferencesHelper.getUserFromSP(success).getUser_account());
        Ui.login(success, "13900000009", "pass123");
        assertTrue(LoginUtils.isLogin(success));
    }

    @Test
    public void registerSuccessChoicesOpenJoinMainAndCreate() throws Exception {
        RegisterSuccessActivity a = open(RegisterSuccessActivity.class, new Intent(app, RegisterSuccessActivity.class));
        // Buttons and target screens are paired by index; each click is routed, so the target is
        // read from the application.
        Class<?>[] expected = {CompanyActivity.class, MainActivity.class, CreateCompanyActivity.class};
        int[] ids = {R.id.join_in, R.id.look_at_look, R.id.create_company};
        for (int i = 0; i < ids.length; i++) {
            Ui.click(a.findViewById(ids[i]));
            assertEquals(expected[i].getName(), routed().getComponent().getClassName());
        }
    }

    @Test
    public void joinSearchesCompaniesAndCreateNeedsAName() throws Exception {
        Ui.login(app);
        CompanyActivity join = open(CompanyActivity.class, new Intent(app, CompanyActivity.class));
        ((TextView) join.findViewById(R.id.company_name)).setText("星辰");
        Ui.click(join.findViewById(R.id.submit));
        android.widget.ListView list = join.findViewById(R.id.company_list);
        // Part of the name must find exactly one company; clicking it applies to join and closes
        // the screen.
        Ui.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        toast("已申请加入星辰科技有限公司");
        assertTrue(join.isFinishing());
        CreateCompanyActivity create = open(CreateCompanyActivity.class, new Intent(app, CreateCompanyActivity.class));
        // An empty name is refused with a prompt.
        Ui.click(create.findViewById(R.id.submit));
        toast("请输入企业名称");
        ((TextView) create.findViewById(R.id.company_name)).setText("新园科技");
        Ui.click(create.findViewById(R.id.submit));
        toast("企业创建成功");
    }

    @Test
    public void changePasswordChecksInputThenServerAndKeepsTheNewOne() throws Exception {
        // A separate seeded user, so the changed password does not touch other tests' logins.
        Ui.login(app, "13800000003", "abc789");
        ModifyPasswordActivity a = open(ModifyPasswordActivity.class, new Intent(app, ModifyPasswordActivity.class));
        a.mOldPassword.setText("abc789");
        a.mNewPassword.setText("new789a");
        a.mNewPasswordAgain.setText("new789b");
        // Mismatched new passwords are rejected first, then newpass is rejected by the format rule
        // while new789a passes it; only then does the server judge the old password.
        Ui.click(a.mMore);
        assertEquals(a.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
        a.mNewPassword.setText("newpass");
        a.mNewPasswordAgain.setText("newpass");
        Ui.click(a.mMore);
        assertEquals(a.getString(R.string.bad_password_format), ShadowToast.getTextOfLatestToast());
        a.mOldPassword.setText("wrong11");
        a.mNewPassword.setText("new789a");
        a.mNewPasswordAgain.setText("new789a");
        Ui.click(a.mMore);
        toast("原密码错误");
        a.mOldPassword.setText("abc789");
        Ui.click(a.mMore);
        // On success the screen closes, the stored user holds the new password, and the server
        // accepts it on a fresh login.
        Ui.await(a::isFinishing);
        assertEquals("new789a", SharedPreferencesHelper.getUserFromSP(a).getUser_pwd());
        Ui.login(app, "13800000003", "new789a");
    }

    @Test
    public void changePhoneVerifiesPasswordThenSmsCode() throws Exception {
        // This user's number changes on the server, which restorePhone undoes after the test.
        Ui.login(app, "13800000002", "abc456");
        ModifyVerifyPasswordActivity verify = open(ModifyVerifyPasswordActivity.class,
                new Intent(app, ModifyVerifyPasswordActivity.class).putExtra("type", "phone"));
        verify.mModifyPhoneEt.setText("bad");
        // A wrong password keeps the flow at this step with a toast.
        Ui.click(verify.mMore);
        toast("密码错误");
        verify.mModifyPhoneEt.setText("abc456");
        Ui.click(verify.mMore);
        Ui.await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // The controller is kept so the second step's countdown can be stopped by destroying it.
        ActivityController<ModifyPhoneStepTwoActivity> screen = Robolectric.buildActivity(ModifyPhoneStepTwoActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup();
        ModifyPhoneStepTwoActivity step2 = screen.get();
        step2.mPhone.setText("13900000002");
        Ui.click(step2.mGetCode);
        Ui.await(() -> sentCode("13900000002") != null);
        step2.mVerificationCode.setText(sentCode("13900000002"));
        Ui.click(step2.mSubmit);
        Ui.await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        ModifyCompleteActivity done = next(step2, ModifyCompleteActivity.class);
        screen.destroy(); // closing the screen ends its countdown
        // The done screen shows the phone-change title and the stored account holds the new
        // number.
        assertEquals(done.getString(R.string.modify_phone_num_3), done.mTitle.getText().toString());
        assertEquals("13900000002", SharedPreferencesHelper.getUserFromSP(done).getUser_account());
        Ui.click(done.mLoginNow);
        Intent login = routed();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        // Log in now routes to the login screen with the task cleared.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After choosing later, the session no longer allows a password change and the user is
        // asked to log in.
        Ui.click(done.mLoginLater);
        ModifyPasswordActivity pwd = open(ModifyPasswordActivity.class, new Intent(app, ModifyPasswordActivity.class));
        pwd.mOldPassword.setText("abc456");
        pwd.mNewPassword.setText("new456a");
        pwd.mNewPasswordAgain.setText("new456a");
        Ui.click(pwd.mMore);
        toast("请先登录");
    }

    @Test
    public void bindEmailCarriesTheTypedAddressToTheEnd() throws Exception {
        Ui.login(app);
        ModifyVerifyPasswordActivity verify = open(ModifyVerifyPasswordActivity.class,
                new Intent(app, ModifyVerifyPasswordActivity.class).putExtra("type", "email"));
        verify.mModifyPhoneEt.setText("abc123");
        Ui.click(verify.mMore);
        Ui.await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        ModifyEmailActivity email = next(verify, ModifyEmailActivity.class);
        // The address typed here must carry through the bind step, where the code is sent to it,
        // to the completion screen.
        email.mModifyEmailEt.setText("new@example.com");
        Ui.click(email.mSendCode);
        BindingEmailActivity bind = next(email, BindingEmailActivity.class);
        Ui.click(bind.findViewById(R.id.get_code));
        Ui.await(() -> sentCode("new@example.com") != null);
        ((TextView) bind.findViewById(R.id.verification_code)).setText(sentCode("new@example.com"));
        Ui.click(bind.findViewById(R.id.submit));
        Ui.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        ModifyCompleteActivity done = next(bind, ModifyCompleteActivity.class);
        assertEquals("new@example.com", done.mModifyCompleteTip.getText().toString());
        Ui.click(done.mLoginNow);
        // For e-mail, log in now routes back to account safety instead of the login screen.
        assertEquals(AccountSafeActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void realNameShowsWhatTheServerAnswered() throws Exception {
        Ui.login(app);
        // One id number the server rejects and one it accepts, each on a fresh screen; the result
        // screen must show the server's answer.
        for (String[] c : new String[][]{{"110105194912310021", "认证失败"}, {"11010519491231002X", "认证成功"}}) {
            ModifyRealNameActivity a = open(ModifyRealNameActivity.class, new Intent(app, ModifyRealNameActivity.class));
            ((TextView) a.findViewById(R.id.name)).setText("张三");
            ((TextView) a.findViewById(R.id.id_num)).setText(c[0]);
            Ui.click(a.findViewById(R.id.submit_authentication));
            Ui.await(() -> shadowOf(a).peekNextStartedActivity() != null);
            RealNameAuthResultActivity result = next(a, RealNameAuthResultActivity.class);
            assertEquals(c[1], result.mAuthState.getText().toString());
        }
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() throws Exception {
        ResetPasswordActivity a = open(ResetPasswordActivity.class, new Intent(app, ResetPasswordActivity.class));
        ((TextView) a.findViewById(R.id.phone)).setText("13800000004");
        TextView code = a.findViewById(R.id.get_code);
        Ui.click(code);
        // The countdown starts at 90 with the button disabled; idling the main looper for one
        // second must bring it to 89.
        Ui.await(() -> "已发送(90)s".equals(code.getText().toString()) && !code.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("已发送(89)s", code.getText().toString());
        ((TextView) a.findViewById(R.id.verification_code)).setText(sentCode("13800000004"));
        ((TextView) a.findViewById(R.id.password)).setText("reset12");
        Ui.click(a.findViewById(R.id.more));
        Ui.await(a::isFinishing);
        // The new password must work for a fresh login.
        Ui.login(app, "13800000004", "reset12");
        assertTrue(LoginUtils.isLogin(app));
    }

    @Test
    public void privacySwitchesAreKeptPerUser() throws Exception {
        Ui.login(app);
        PrivacyNotificationActivity a = open(PrivacyNotificationActivity.class, new Intent(app, PrivacyNotificationActivity.class));
        // One click turns the switch off; reopening shows it stayed off for this user while
        // another seeded user still has it on, so the setting is kept per user.
        Ui.click(a.findViewById(com.solnevex.park.person.R.id.short_receive_message));
        a = open(PrivacyNotificationActivity.class, new Intent(app, PrivacyNotificationActivity.class));
        assertFalse(((com.solnevex.library.widget.SwitchView) a.findViewById(com.solnevex.park.person.R.id.short_receive_message)).isOpened());
        Ui.login(app, "13800000005", "abc555");
        a = open(PrivacyNotificationActivity.class, new Intent(app, PrivacyNotificationActivity.class));
        assertTrue(((com.solnevex.library.widget.SwitchView) a.findViewById(com.solnevex.park.person.R.id.short_receive_message)).isOpened());
    }
}
