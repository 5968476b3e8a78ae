/*
 * Covers identity and account-security flows against the stub backend. These are real-name
 * verification by typed details or an ID photo, the identity credential and clearing it, and
 * keeping one user's identity from the next user. Also covered are the security-setting rows,
 * changing the bound phone or password and logging in with the new value, closing the account with
 * a face check, venue QR check-ins and the personalised-ads switch. Helpers chain screens from the
 * Me tab or the home tab, each click followed by next or waitForNext to take the started activity.
 * Accounts are set up through app before the UI is driven, and outcomes are read from stub account
 * fields, MMKV values, toasts and the activities opened.
 */
package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.click;
import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.tapForToast;
import static com.dradalor.yuexingbao.AppRun.type;
import static com.dradalor.yuexingbao.AppRun.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.stub.AppBackend;
import com.dradalor.yuexingbao.ui.account.FindAccountActivity;
import com.dradalor.yuexingbao.ui.auth.AuthQrcodeActivity;
import com.dradalor.yuexingbao.ui.login.LoginActivity;
import com.dradalor.yuexingbao.ui.logout.LogoutAccountActivity;
import com.dradalor.yuexingbao.ui.logout.LogoutStatusActivity;
import com.dradalor.yuexingbao.ui.other.ChangePasswordActivity;
import com.dradalor.yuexingbao.ui.qrcode.AuthFaceTipActivity;
import com.dradalor.yuexingbao.ui.qrcode.AuthResultActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameAuthFailActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameAuthSuccessActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameAuthenticationActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeAdPrivacyActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafePhoneActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeSettingActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.telrivia.baselibrary.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real name, ID credential, security settings, phone and password, closing, venue QR, ads switch. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    /**
     * The ID that realNameByTypedNameAndId binds to another account first, so a second user typing
     * it is sent to the already-bound screen; other tests set it on verified accounts.
     */
    static final String ID = "11010519491231002X";
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    /**
     * way is the view id of the chosen method, tv_id_Info or tv_id_photo. btn_login then moves on
     * to that method's screen, which is returned.
     */
    private Activity realNameFromMePage(int way) {
        Activity me = AppRun.meTab();
        click(me, R.id.tv_experience_now);
        Activity auth = next();
        assertEquals(RealNameAuthenticationActivity.class, auth.getClass());
        click(auth, way);
        click(auth, R.id.btn_login);
        return next();
    }

    private Activity typeRealName(String name, String id) {
        Activity info = realNameFromMePage(R.id.tv_id_Info);
        type(info, R.id.edit_real_name, name);
        type(info, R.id.edit_real_id, id);
        click(info, R.id.btn_next);
        // waitForNext because the result screen opens only after the server has answered.
        return waitForNext("the result");
    }

    @Test
    public void realNameByTypedNameAndId() {
        // 13700000001 holds ID before 13700000002 logs in, so typing ID later leads to the bound
        // screen, whose help link opens FindAccountActivity.
        app.server.backend.addAccount("13700000001", "pass1234");
        app.server.backend.account("13700000001").idCard = ID;
        app.loggedIn("13700000002", "pass1234");
        // A well-formed number that matches no rule the stub accepts ends on the fail screen.
        assertEquals(RealNameAuthFailActivity.class, typeRealName("王五", "110105194912310021").getClass());
        Activity bound = typeRealName("王五", ID);
        click(bound, R.id.tv_auth_help);
        assertEquals(FindAccountActivity.class, next().getClass());

        // A third, different number succeeds, and the stub stores authStatus 1 on the typing
        // account.
        assertEquals(RealNameAuthSuccessActivity.class, typeRealName("王五", "110105198001010016").getClass());
        assertEquals(1, app.server.backend.account("13700000002").authStatus);
    }

    /** The user taps the ID photo frame and the ID-card camera takes the card. */
    private static void photographIdCard(Activity upload) {
        click(upload, R.id.frl_photo);
        // The frame starts the OCR CameraActivity for a result. The test builds that activity from
        // the same intent and passes its result code and intent back to the upload screen, as if
        // the camera had returned.
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        Activity shot = Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, camera).setup().get();
        shadowOf(upload).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    @Test
    public void realNameByIdPhoto() {
        AppBackend.Account account = app.loggedIn("13700000003", "pass1234");
        Activity upload = realNameFromMePage(R.id.tv_id_photo);
        AppRun.grantCamera();
        MmkvUtils.put("user_token", "expired"); // the server has ended this login: the photo is refused
        // Cleared so the waitFor below matches this refusal and not a toast left from earlier.
        ShadowToast.reset();
        photographIdCard(upload);
        AppRun.waitFor("the refusal", () -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused upload, btn_next still stops with the front-photo prompt, so a failed
        // upload leaves nothing to proceed with.
        assertEquals("请上传身份证正面照片", tapForToast(upload, R.id.btn_next));
        // Putting back the account's real token lets the second photo go through.
        MmkvUtils.put("user_token", account.token);
        photographIdCard(upload);
        AppRun.waitFor("the upload", () -> "图片上传成功,点击下一步".equals(ShadowToast.getTextOfLatestToast()));
        // The upload itself sets authStatus 1 on the stub account, before btn_next is tapped.
        assertEquals(1, app.server.backend.account("13700000003").authStatus);
        click(upload, R.id.btn_next);
        assertEquals(RealNameAuthSuccessActivity.class, next().getClass());
    }

    /** A logged-in account verified as 赵六. */
    private AppBackend.Account verified(String phone) {
        // Name, ID and status are written straight onto the stub account instead of going through
        // the verification screens.
        AppBackend.Account account = app.loggedIn(phone, "pass1234");
        account.name = "赵六";
        account.idCard = ID;
        account.authStatus = 1;
        return account;
    }

    /** The credential screen, opened from the Me page. */
    private static Activity credential(Activity me) {
        click(me, R.id.tv_experience_auth);
        Activity credential = next();
        assertEquals(AuthQrcodeActivity.class, credential.getClass());
        return credential;
    }

    @Test
    public void credentialShowsAndClearingTheRealNameGoesBackToVerification() {
        AppBackend.Account account = verified("13700000004");
        Activity credential = credential(AppRun.meTab());
        AppRun.settle();
        // tap clicks btn_id and waits until the QR ImageView holds a BitmapDrawable, the sign that
        // the code image was drawn.
        AppRun.tap(credential, R.id.btn_id, "the QR code",
                () -> ((ImageView) credential.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        click(credential, R.id.btn_auth_name);
        click(next(), R.id.btn_change_name);
        Activity sms = next();
        // app.smsCode is given the screen, its countdown view, "2" and the phone, and returns the
        // code that is typed.
        type(sms, R.id.edit_change_code, app.smsCode(sms, R.id.countView, "2", "13700000004"));
        click(sms, R.id.btn_next);
        click(waitForNext("the cleared screen"), R.id.btn_change_auth);
        assertEquals(RealNameAuthenticationActivity.class, next().getClass());
        // Clearing the real name removes idCard from the stub account itself, so this checks
        // server state and not only the screen.
        assertNull(account.idCard);
    }

    @Test
    public void theNextUserSeesNoneOfTheLastUsersIdentity() {
        verified("13700000031");
        // btn_login on the Me tab is tapped while the first user is logged in, before the second
        // user logs in.
        click(AppRun.meTab(), R.id.btn_login);
        app.loggedIn("13700000032", "pass1234").authStatus = 1;
        Activity me = AppRun.meTab();
        // The whole text list is the failure message, so any leftover 赵六 shows where it appeared.
        assertFalse(AppRun.texts(me).toString(), AppRun.texts(me).toString().contains("赵六"));
        Activity credential = credential(me);
        // Joining both fields and comparing with "" checks at once that both are empty; the second
        // user has authStatus 1 but no name or ID.
        assertEquals("", AppRun.text(credential, R.id.tv_auth_name) + AppRun.text(credential, R.id.tv_auth_id));
    }

    private Activity securitySettings() {
        Activity me = AppRun.meTab();
        me.findViewById(R.id.set_setting).performClick();
        Activity settings = next();
        assertEquals(SafeSettingActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void securitySettingsShowTheMaskedPhoneAndOpenEachRow() {
        app.loggedIn("13700000005", "pass1234");
        Activity settings = securitySettings();
        // Child 1 of the safe_phone row holds the phone text, masked to the first three and last
        // four digits, so 13700000005 shows as 137****0005. The child's toString is the failure
        // message.
        assertTrue(((ViewGroup) settings.findViewById(R.id.safe_phone)).getChildAt(1).toString(), 
                ((TextView) ((ViewGroup) settings.findViewById(R.id.safe_phone)).getChildAt(1)).getText().toString().equals("137****0005"));
        settings.findViewById(R.id.safe_phone).performClick();
        assertEquals(SafePhoneActivity.class, next().getClass());
        settings.findViewById(R.id.safe_password).performClick();
        assertEquals(ChangePasswordActivity.class, next().getClass());
        settings.findViewById(R.id.safe_privacy).performClick();
        assertEquals(SafeAdPrivacyActivity.class, next().getClass());
        settings.findViewById(R.id.safe_logout).performClick();
        // The close-account row is read with waitForNext rather than next, unlike the other three
        // rows.
        assertEquals(LogoutAccountActivity.class, waitForNext("the close-account screen").getClass());
    }

    private void logIn(String phone, String password) {
        // A fresh LoginActivity: ivAgree is clicked, then phone and password typed. tap waits
        // until the activity finishes, so a refused login never finishes and the wait fails.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ivAgree);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_password, password);
        AppRun.tap(login, R.id.btn_login, "the login", login::isFinishing);
    }

    @Test
    public void changeTheBoundPhoneThenLogInWithIt() {
        app.loggedIn("13700000006", "pass1234");
        securitySettings().findViewById(R.id.safe_phone).performClick();
        // Two confirm screens come before the change form.
        click(next(), R.id.btn_safe_change);
        click(next(), R.id.safe_sure);
        Activity change = next();
        type(change, R.id.safe_new_phone, "13700000016");
        // The new number needs both the captcha from app.captcha and an SMS code sent to
        // 13700000016.
        type(change, R.id.safe_new_code, app.captcha());
        type(change, R.id.safe_sms_code, app.smsCode(change, R.id.countView, "3", "13700000016"));
        click(change, R.id.btn_next);
        click(waitForNext("the success screen"), R.id.btn_change_auth);
        assertEquals(LoginActivity.class, next().getClass());
        // Logging in with the new phone and the unchanged password shows the stub moved the
        // account to it.
        logIn("13700000016", "pass1234");
    }

    @Test
    public void changeThePasswordThenLogInWithIt() {
        app.loggedIn("13700000007", "pass1234");
        securitySettings().findViewById(R.id.safe_password).performClick();
        Activity change = next();
        type(change, R.id.edit_old_password, "pass1234");
        type(change, R.id.edit_new_password, "next1234");
        type(change, R.id.edit_again_password, "next1234");
        click(change, R.id.btn_next);
        // After the change the app returns to login and the stored token is gone.
        assertEquals(LoginActivity.class, waitForNext("the login screen").getClass());
        assertNull(MmkvUtils.getString("user_token"));
        // Only the new password is used, so the login helper fails unless the stub kept next1234.
        logIn("13700000007", "next1234");
    }

    @Test
    public void closeTheAccount() {
        AppBackend.Account account = app.loggedIn("13700000008", "pass1234");
        account.name = "钱七";
        account.idCard = ID;
        account.authStatus = 1;
        // Closing needs the name and ID typed to match the stub account; the camera is granted
        // before btn_next, ahead of the face screen it leads to.
        securitySettings().findViewById(R.id.safe_logout).performClick();
        click(waitForNext("the warning"), R.id.btn_apply_logout);
        Activity check = next();
        type(check, R.id.edit_real_name, "钱七");
        type(check, R.id.edit_real_id, ID);
        AppRun.grantCamera();
        click(check, R.id.btn_next);
        AppRun.takeFace(waitForNext("the face screen"));
        Activity status = waitForNext("the status screen");
        assertEquals(LogoutStatusActivity.class, status.getClass());
        assertEquals("账号已注销", ((TextView) status.findViewById(R.id.tv_success)).getText().toString());
        // Closing ends the session as well, so the stored token is removed.
        assertNull(MmkvUtils.getString("user_token"));

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ivAgree);
        type(login, R.id.edit_phone, "13700000008");
        type(login, R.id.edit_password, "pass1234");
        // The old credentials now get the unregistered-number toast, so the stub removed the
        // account rather than only ending the session.
        assertEquals("该手机号未注册", tapForToast(login, R.id.btn_login));
    }

    private RemoteView scanner() {
        // Sets authStatus 1 on the stub and user_auth_status 1 in MMKV, grants the camera, and
        // opens the scan screen from the home tab's rel_scan.
        AppBackend.Account account = app.loggedIn("13700000009", "pass1234");
        account.authStatus = 1;
        MmkvUtils.put("user_auth_status", 1);
        AppRun.grantCamera();
        Activity home = AppRun.main(0);
        click(home, R.id.rel_scan);
        Activity scan = next();
        // The scan kit's RemoteView is the first child of rim; tests hand it text through read
        // instead of a camera frame.
        return (RemoteView) ((ViewGroup) scan.findViewById(R.id.rim)).getChildAt(0);
    }

    @Test
    public void scanAVenueQrCode() {
        AppRun.locatedAt(39.9150, 116.4600, "北京市", "北京市");
        RemoteView scanner = scanner();
        // This host gets the format-error toast and no result screen, while the scan-a and scan-b
        // urls below are accepted.
        scanner.read("https://elsewhere.example/?venue=v001");
        AppRun.waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("二维码格式错误", ShadowToast.getTextOfLatestToast());
        scanner.read("http://scan-a.example/?venue=v001");
        Activity result = waitForNext("the result");
        assertEquals(AuthResultActivity.class, result.getClass());
        assertEquals("星光网咖 登记成功", ((TextView) result.findViewById(R.id.tv_open_tip)).getText().toString());
        // The stub's check-in holds the phone, the venue id from the query, and the located
        // coordinates as strings with trailing zeros dropped: 39.9150 becomes 39.915 and 116.4600
        // becomes 116.46.
        assertEquals(java.util.Map.of("phone", "13700000009", "venue", "v001", "longitude", "116.46", "latitude", "39.915"),
                app.server.backend.identity.checkIns.get(0));
    }

    @Test
    public void scanAVenueThatAsksForAFaceCheck() {
        // Venue v002 on the scan-b host goes to the face tip screen first; the registration result
        // appears only after the face is taken.
        scanner().read("https://scan-b.example/?venue=v002");
        Activity tip = waitForNext("the face tip");
        assertEquals(AuthFaceTipActivity.class, tip.getClass());
        click(tip, R.id.btn_face_auth);
        AppRun.takeFace(next());
        Activity result = waitForNext("the result");
        assertEquals("极速网吧 登记成功", ((TextView) result.findViewById(R.id.tv_open_tip)).getText().toString());
    }

    @Test
    public void personalisedAdsSwitch() {
        app.loggedIn("13700000010", "pass1234");
        securitySettings().findViewById(R.id.safe_privacy).performClick();
        Activity privacy = next();
        // Child 2 of the sefe_privacy row is the switch icon. Turning ads on waits for the
        // dialog's yes, so the value stays false until then, while turning off takes effect at
        // once.
        View icon = ((ViewGroup) privacy.findViewById(R.id.sefe_privacy)).getChildAt(2);
        icon.performClick();
        assertFalse(MmkvUtils.getBoolean("personal_ads_type"));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(MmkvUtils.getBoolean("personal_ads_type"));
        icon.performClick();
        assertFalse(MmkvUtils.getBoolean("personal_ads_type"));
        // Rebuilding the screen must not flip or reset the stored choice, which stays false.
        Activity again = Robolectric.buildActivity(SafeAdPrivacyActivity.class).setup().get();
        assertNotNull(again);
        assertFalse(MmkvUtils.getBoolean("personal_ads_type"));
    }
}
