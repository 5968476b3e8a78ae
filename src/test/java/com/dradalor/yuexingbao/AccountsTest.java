/*
 * Robolectric tests that drive the account screens end to end against the backend held by AppRun.
 * They seed accounts, fill fields and tap buttons, then check the screen that comes next, the
 * token and phone kept in MMKV, and the backend's stored accounts. Each test gets a new AppRun
 * from setUp. Helpers chain the shared steps: opening login from the main screen, the captcha step
 * of password recovery, setting a new password, and the real-name step of account recovery.
 */
package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.click;
import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.tap;
import static com.dradalor.yuexingbao.AppRun.type;
import static com.dradalor.yuexingbao.AppRun.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradalor.yuexingbao.ui.account.FindAccountPhoneActivity;
import com.dradalor.yuexingbao.ui.account.FindAccountStatusActivity;
import com.dradalor.yuexingbao.ui.login.LoginActivity;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.dradalor.yuexingbao.ui.password.FindPasswordSuccessActivity;
import com.dradalor.yuexingbao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telrivia.baselibrary.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, WeChat login, find password, recover account, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * A new instance is made for each test; its server.backend is where tests add accounts and
     * later read tokens and passwords.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    /**
     * Every login path starts here. It asserts that the screen after tv_not_login is
     * LoginActivity, then taps ivAgree so the agreement is ticked before any login attempt.
     */
    private Activity loginFromMePage() {
        Activity main = AppRun.main(1);
        click(main, R.id.tv_not_login);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        click(login, R.id.ivAgree);
        return login;
    }

    @Test
    public void logInWithPhoneAndPassword() {
        app.server.backend.addAccount("13812345678", "abc12345");
        Activity login = loginFromMePage();
        type(login, R.id.edit_phone, "13812345678");
        type(login, R.id.edit_password, "wrong1234");
        // Clearing old toasts makes the wait below stop only on a toast from this attempt.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        ShadowDialog.getLatestDialog().cancel(); // the user taps beside the loading dialog
        // Even with its loading dialog cancelled, the failed login still shows the error toast and
        // stores no token.
        AppRun.waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(MmkvUtils.getString("user_token"));

        type(login, R.id.edit_password, "abc12345");
        // The count taken here is the baseline for the check after the tap.
        int shown = ShadowDialog.getShownDialogs().size();
        // Success is judged first by the login screen finishing, then by the backend's token for
        // this phone being saved as user_token.
        tap(login, R.id.btn_login, "the login", login::isFinishing);
        assertEquals("the next request shows its loading dialog", shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(app.server.backend.account("13812345678").token, MmkvUtils.getString("user_token"));
    }

    @Test
    public void leavingTheLoginWhileItLoadsClosesItsDialog() {
        // Built directly rather than through loginFromMePage, and the phone is never added to the
        // backend.
        org.robolectric.android.controller.ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.ivAgree);
        type(login.get(), R.id.edit_phone, "13812345679");
        type(login.get(), R.id.edit_password, "abc12345");
        login.get().findViewById(R.id.btn_login).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // Tearing the activity down through pause, stop and destroy must leave its loading dialog
        // closed.
        login.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void registerWithCaptchaAndSmsCode() {
        Activity login = loginFromMePage();
        click(login, R.id.tv_user_register);
        Activity register = next();
        type(register, R.id.edit_phone, "13900000001");
        type(register, R.id.edit_code, app.captcha());
        type(register, R.id.edit_password, "pass1234");
        type(register, R.id.edit_again_password, "pass1234");
        // The captcha and SMS values come from AppRun; smsCode is given the screen, its countView,
        // the string "1" and the phone.
        type(register, R.id.edit_sms_code, app.smsCode(register, R.id.countView, "1", "13900000001"));
        click(register, R.id.iv_agree);
        click(register, R.id.btn_register);
        // Registration ends on MainActivity, with the new account's token and phone both kept in
        // MMKV.
        assertEquals(MainActivity.class, waitForNext("the main screen").getClass());
        assertEquals(app.server.backend.account("13900000001").token, MmkvUtils.getString("user_token"));
        assertEquals("13900000001", MmkvUtils.getString("user_phone"));
    }

    @Test
    public void weChatLoginBindsAPhoneAndSetsAPassword() throws Exception {
        // The response reports success (ERR_OK) with code wx-user-1.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-user-1";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        // The reply intent packs the response bundle plus the command type, token key, message
        // content, SDK version and app package. The checksum extra is computed from the same
        // content, SDK version and package.
        Intent reply = new Intent().putExtras(extras).putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.VERSION.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.VERSION.SDK_INT, "com.tencent.mm"));
        // Starting WXEntryActivity with this intent begins the flow; the first screen expected
        // after it is the bind-phone step.
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        Activity bind = waitForNext("the bind-phone screen");
        type(bind, R.id.edit_bind_phone, "13900000002");
        type(bind, R.id.edit_bind_code, app.captcha());
        type(bind, R.id.edit_sms_code, app.smsCode(bind, R.id.countView, "5", "13900000002"));
        click(bind, R.id.btn_bind);
        Activity password = waitForNext("the set-password screen");
        // The set-password screen shows the phone that was just bound.
        assertEquals("13900000002", ((TextView) password.findViewById(R.id.edit_show_phone)).getText().toString());
        type(password, R.id.edit_setting_password, "wx123456");
        type(password, R.id.edit_setting_agagin_password, "wx123456");
        click(password, R.id.btn_bind_sure);
        assertEquals(MainActivity.class, waitForNext("the main screen").getClass());
        assertEquals(app.server.backend.account("13900000002").token, MmkvUtils.getString("user_token"));
        // The password entered on the last screen is what the backend now holds for the bound
        // phone.
        assertEquals("wx123456", app.server.backend.account("13900000002").password);
    }

    /**
     * Runs the shared first step of password recovery (phone plus captcha) and returns whatever
     * screen follows. The callers differ only in account data: without a name and ID card the test
     * continues on an SMS step, and with them on a real-name step.
     */
    private Activity findPasswordFor(String phone) {
        Activity login = loginFromMePage();
        click(login, R.id.tv_forget_password);
        Activity find = next();
        type(find, R.id.edit_password_phone, phone);
        type(find, R.id.edit_password_code, app.captcha());
        click(find, R.id.btn_next);
        return waitForNext("the next step");
    }

    /**
     * Types the password twice and expects the success screen.
     */
    private void setNewPassword(Activity setting, String password) {
        type(setting, R.id.edit_new_password, password);
        type(setting, R.id.edit_again_password, password);
        click(setting, R.id.btn_next);
        assertEquals(FindPasswordSuccessActivity.class, waitForNext("the success screen").getClass());
    }

    @Test
    public void findPasswordBySmsThenLogInWithIt() {
        app.server.backend.addAccount("13900000003", "old12345");
        Activity sms = findPasswordFor("13900000003");
        type(sms, R.id.edit_sms_code, app.smsCode(sms, R.id.countView, "4", "13900000003"));
        click(sms, R.id.btn_next);
        // The screen after the SMS step receives the new password.
        setNewPassword(next(), "new12345");

        // A fresh login with the new password must finish the login screen, which shows the
        // backend took it.
        Activity login = loginFromMePage();
        type(login, R.id.edit_phone, "13900000003");
        type(login, R.id.edit_password, "new12345");
        tap(login, R.id.btn_login, "the login", login::isFinishing);
    }

    @Test
    public void findPasswordByRealNameAndFace() {
        app.server.backend.addAccount("13900000004", "old12345");
        // The name and ID typed on the recovery screen must match these backend values.
        app.server.backend.account("13900000004").name = "张三";
        app.server.backend.account("13900000004").idCard = "11010519491231002X";
        Activity realName = findPasswordFor("13900000004");
        type(realName, R.id.edit_real_name, "张三");
        type(realName, R.id.edit_real_id, "11010519491231002X");
        click(realName, R.id.btn_next);
        Activity face = waitForNext("the face screen");
        AppRun.takeFace(face);
        setNewPassword(waitForNext("the new-password screen"), "face1234");
        // The reset password is stored on the same account.
        assertEquals("face1234", app.server.backend.account("13900000004").password);
    }

    /**
     * Seeds an account with a name and ID, then walks the forget-account, appeal and real-name
     * screens to the bound-phone page. That page must show the phone masked as the first three
     * digits, four stars and the last four.
     */
    private Activity findAccount() {
        app.server.backend.addAccount("13900000005", "old12345");
        app.server.backend.account("13900000005").name = "李四";
        app.server.backend.account("13900000005").idCard = "11010519491231002X";
        Activity login = loginFromMePage();
        click(login, R.id.tv_forget_account);
        click(next(), R.id.btn_appeal);
        Activity real = next();
        type(real, R.id.edit_real_name, "李四");
        type(real, R.id.edit_real_id, "11010519491231002X");
        click(real, R.id.btn_next);
        Activity phone = waitForNext("the bound phone");
        assertEquals(FindAccountPhoneActivity.class, phone.getClass());
        assertEquals("139****0005", ((TextView) phone.findViewById(R.id.tv_phone)).getText().toString());
        return phone;
    }

    @Test
    public void recoverAccountContinueWithTheBoundPhone() {
        click(findAccount(), R.id.btn_continue_used);
        // Choosing to keep the bound phone leads back to login.
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void recoverAccountOntoANewPhone() {
        Activity phone = findAccount();
        // Camera permission is granted before the tap that opens the face step.
        AppRun.grantCamera();
        click(phone, R.id.btn_bind_phone);
        AppRun.takeFace(next());
        Activity newPhone = waitForNext("the new-phone screen");
        type(newPhone, R.id.edit_new_phone, "13900000006");
        type(newPhone, R.id.edit_new_code, app.captcha());
        type(newPhone, R.id.edit_new_password, "moved123");
        type(newPhone, R.id.edit_new_again_password, "moved123");
        type(newPhone, R.id.edit_new_sms_code, app.smsCode(newPhone, R.id.countView, "1", "13900000006"));
        click(newPhone, R.id.btn_next);
        assertEquals(FindAccountStatusActivity.class, waitForNext("the status screen").getClass());
        // The account moves: the new phone holds the new password, and the old phone no longer has
        // an account.
        assertEquals("moved123", app.server.backend.account("13900000006").password);
        assertNull(app.server.backend.account("13900000005"));
    }

    @Test
    public void logOutFromTheMePage() {
        // addAccount's return value is stored as user_token, so the app starts already logged in
        // as this account.
        MmkvUtils.put("user_token", app.server.backend.addAccount("13900000007", "pass1234"));
        Activity main = AppRun.meTab();
        assertEquals("139****0007", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // On the logged-in page the btn_login view logs out: the token is cleared and the
        // not-logged-in label replaces the phone.
        click(main, R.id.btn_login);
        assertNull(MmkvUtils.getString("user_token"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_phone).getVisibility());
    }
}
