/*
 * Runs the H5 shell build of the app under Robolectric against the backend held by AppRun,
 * covering the splash, privacy agreement, bundle and app updates, the shell's JS bridge, and the
 * native face, ID-card, scan and ad screens the bridge opens. Each test seeds backend state or
 * permissions, then calls the page's bridge by reflection on the WebView's AndroidJS or YTXAdSDK
 * objects. It then follows started activities, toasts, dialogs and the last javascript: URL the
 * shell loaded. setUp runs before each test with a fresh AppRun, granted permissions, a reset tap
 * guard and MediaStoreProvider registered; only shell() sets the token field.
 */
package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.advance;
import static com.dradalor.yuexingbao.AppRun.click;
import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.text;
import static com.dradalor.yuexingbao.AppRun.type;
import static com.dradalor.yuexingbao.AppRun.waitFor;
import static com.dradalor.yuexingbao.AppRun.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradalor.stub.AppBackend;
import com.dradalor.yuexingbao.plugins.ocridcard.OCRIDCardActivity;
import com.dradalor.yuexingbao.plugins.ocridcard.OCRIDCardFrontActivity;
import com.dradalor.yuexingbao.plugins.opencv.ApplyDeletionFaceActivity;
import com.dradalor.yuexingbao.plugins.opencv.AuthDeletionFaceActivity;
import com.dradalor.yuexingbao.plugins.opencv.OpencvActivity;
import com.dradalor.yuexingbao.plugins.opencv.OpencvFaceActivity;
import com.dradalor.yuexingbao.plugins.opencv.OpencvFaceVerifiActivity;
import com.dradalor.yuexingbao.plugins.opencv.TestOpencvActivity;
import com.dradalor.yuexingbao.plugins.qrcode.CaptureNewActivity;
import com.dradalor.yuexingbao.ui.AppSplashActivity;
import com.dradalor.yuexingbao.ui.ApplyDeletionResultActivity;
import com.dradalor.yuexingbao.ui.AuthResultActivity;
import com.dradalor.yuexingbao.ui.CheckAuthInfoActivity;
import com.dradalor.yuexingbao.ui.PrivacyAgreementActivity;
import com.dradalor.yuexingbao.ui.TestFaceActivity;
import com.dradalor.yuexingbao.ui.X5BrowserActivity;
import com.dradalor.yuexingbao.utils.Utils;
import com.dradalor.yuexingbao.utils.X5WebView;
import com.huawei.hms.hmsscankit.RemoteView;
import com.telrivia.baselibrary.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** The other version, an H5 shell with native screens behind its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {
    /**
     * Fresh for each test; its server.backend is the account and API state that tests both seed
     * and check.
     */
    private AppRun app;
    /**
     * Token of the account made by shell(); checkAuthInfo and the venue scan pass it as the
     * bridge's token argument.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Granted up front so that no screen stops on a request; tests that need a refusal call
        // denyPermissions after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        tapsAreNotTooQuick();
        // Registered under MediaStore.AUTHORITY so the ID-card camera's gallery saves and lookups
        // reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The screens' guard against a second tap within 5 s (Utils.isFastClick) takes the next tap. */
    private static void tapsAreNotTooQuick() throws Exception {
        // Sets the private static lastClickTime to 0 by reflection. Any current clock value is
        // then far from the last tap, so the next tap is not taken as a double tap.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    private static WebView web(Activity shell) {
        // getView() is cast to a WebView so that shadowOf can expose the JS interfaces the shell
        // registered and the URL it last loaded.
        return (WebView) ((X5WebView) shell.findViewById(R.id.full_web_webview)).getView();
    }

    /** The page calls the shell's AndroidJS.callnative(type, token, value). */
    private static void callnative(Activity shell, String type, String token, String value) throws Exception {
        Object js = shadowOf(web(shell)).getJavascriptInterface("AndroidJS");
        // The interface comes back as a plain Object, so callnative is looked up on its runtime
        // class with three String parameters.
        Method callnative = js.getClass().getMethod("callnative", String.class, String.class, String.class);
        callnative.setAccessible(true);
        callnative.invoke(js, type, token, value);
        // The condition is already true, so this only gives the shell its turn to handle the call
        // before the caller checks the outcome.
        waitFor("the shell", () -> true);
    }

    /** The shell with a logged-in user who has a real name (token holds the user's token). */
    private Activity shell(String phone) {
        // addAccount returns the new account's token; the name, ID and authStatus 1 are then set
        // on the backend record so the later name and ID checks and the face steps find a verified
        // user.
        token = app.server.backend.addAccount(phone, "pass1234");
        AppBackend.Account account = app.server.backend.account(phone);
        account.name = "张三";
        account.idCard = IdentityTest.ID;
        account.authStatus = 1;
        // The shell gets no token here; tests pass it to the shell through callnative.
        return Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
    }

    /** The camera starts as the screen opens; the user takes the photo and the upload's delay passes. */
    private static Activity shoot(Activity face, String until) {
        click(face, R.id.submit_face);
        // Each poll moves the clock on by one second until some activity has been started; peek
        // leaves that activity queued for next() to return.
        waitFor(until, () -> {
            advance(Duration.ofSeconds(1));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next();
    }

    /** The old splash once the user has agreed to the privacy policy; the user skips its ad. */
    private static void splashPastTheAd() {
        MmkvUtils.put("agreePrivacy", true);
        // With agreePrivacy already stored, this splash does not start PrivacyAgreementActivity
        // first, unlike the fresh start in the first test.
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        // Polls until the ad library's skip button is in the splash's layout before tapping it.
        waitFor("the splash ad", () -> splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn).performClick();
    }

    @Test
    public void splashAsksPrivacyThenOpensTheShellOnItsBundle() {
        // agreePrivacy is not stored yet, so the splash's first started screen must be the privacy
        // agreement.
        Robolectric.buildActivity(AppSplashActivity.class).setup();
        Activity privacy = next();
        assertEquals(PrivacyAgreementActivity.class, privacy.getClass());
        click(privacy, R.id.agree_btn);
        assertTrue(MmkvUtils.getBoolean("agreePrivacy"));
        splashPastTheAd();
        Activity shell = waitForNext("the shell after the ad");
        assertEquals(X5BrowserActivity.class, shell.getClass());
        // The shell must load dist/index.html from its files folder, so that page has to exist
        // before the shell opens it.
        File page = new File(shell.getFilesDir(), "dist/index.html");
        assertTrue(page.exists());
        assertEquals("file:" + page.getPath(), shadowOf(web(shell)).getLastLoadedUrl());
    }

    @Test
    public void splashGoesOnWhenTheUserRefusesTheCamera() {
        // Denied after setUp's grants, so only the camera is refused and the other permissions
        // stay granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MmkvUtils.put("agreePrivacy", true);
        org.robolectric.android.controller.ActivityController<AppSplashActivity> splash = Robolectric.buildActivity(AppSplashActivity.class).setup();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash.get()).getLastRequestedPermission();
        // Takes the permission prompt off the started-activity queue so that waitForNext later
        // finds the shell rather than the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system asks the user, who refuses the camera
        // Each answer is the permission's current state, so the camera reports PERMISSION_DENIED
        // and the rest PERMISSION_GRANTED, as the system reports a partial refusal.
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = splash.get().checkSelfPermission(asked.requestedPermissions[i]);
        }
        splash.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        // Pause and resume play the return from the system's prompt before the splash goes on to
        // its ad.
        splash.pause().resume();
        waitFor("the splash ad", () -> splash.get().findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        splash.get().findViewById(com.dradalor.ytxads.R.id.ad_skip_btn).performClick();
        assertEquals(X5BrowserActivity.class, waitForNext("the shell").getClass());
    }

    @Test
    public void shellOpensWebLinksInTheBrowserAndHearsACancelledFileChoice() {
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        X5WebView x5 = shell.findViewById(R.id.full_web_webview);
        // An https link returns true and starts an outside activity carrying that URL, while the
        // local bundle page returns false and stays in the WebView.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, "https://www.portal.example/news.html"));
        assertEquals("https://www.portal.example/news.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(false, x5.getWebViewClient().shouldOverrideUrlLoading(x5, "file:" + new File(shell.getFilesDir(), "dist/index.html")));

        // Starts as an empty array rather than null, so the later assertNull proves the callback
        // was called with null on a cancel.
        android.net.Uri[][] chosen = {new android.net.Uri[0]};
        x5.getWebChromeClient().onShowFileChooser(x5, value -> chosen[0] = value, null);
        Intent chooser = shadowOf(shell).getNextStartedActivityForResult().intent;
        // A cancel with no data intent, as when the user backs out of the chooser.
        shadowOf(shell).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);
    }

    @Test
    public void shellScreensWaitForTheCameraAndStorage() throws Exception {
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        int refused = android.content.pm.PackageManager.PERMISSION_DENIED;
        // Request code 1 with all three permissions refused; bridge type 1 afterwards must only
        // toast need_permission_camare_store and start no screen.
        shell.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{refused, refused, refused});
        // Cleared so that the toast read below is the one the bridge call caused.
        ShadowToast.reset();
        callnative(shell, "1", "t0ken", "7");
        assertEquals(shell.getString(R.string.need_permission_camare_store), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shellKeepsTheTokenForThePage() throws Exception {
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        // Type 105 with a value keeps that value as the token. The second call has an empty value,
        // and the page is answered with the kept token, so an empty value does not overwrite it.
        callnative(shell, "105", "", "t0ken");
        callnative(shell, "105", "", "");
        assertEquals("javascript:nativetoken_return('t0ken')", shadowOf(web(shell)).getLastLoadedUrl());
    }

    /** The page opens the check of name and ID (bridge code 110 or 111); the user types the ID and a name. */
    private Activity checkAuthInfo(Activity shell, String code, String name) throws Exception {
        // Relies on shell() having set the token field; the caller's code decides which face step
        // follows the check.
        callnative(shell, code, token, "");
        Activity check = next();
        assertEquals(CheckAuthInfoActivity.class, check.getClass());
        type(check, R.id.person_idcard, IdentityTest.ID);
        type(check, R.id.person_name, name);
        click(check, R.id.next_step);
        return check;
    }

    @Test
    public void closeAccountByNameIdAndFace() throws Exception {
        Activity shell = shell("13700000021");
        checkAuthInfo(shell, "110", "张三");
        // the user lets the face screen have the camera but not the storage
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Takes the intent rather than a started activity so the face screen is built here, after
        // the storage refusal, with its controller kept for pause and resume.
        Intent asked = AppRun.waitForIntent("the face screen");
        org.robolectric.android.controller.ActivityController<ApplyDeletionFaceActivity> face =
                Robolectric.buildActivity(ApplyDeletionFaceActivity.class, asked).setup();
        // Clearing this prompt leaves only the result screen for shoot() to find.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system asks the user, who refuses
        face.pause().resume();
        Activity result = shoot(face.get(), "the result");
        assertEquals(ApplyDeletionResultActivity.class, result.getClass());
        assertEquals("注销申请已提交", text(result, R.id.status_title));
        // Closing marks the backend account closed and tells the page through
        // nativesignout_return.
        assertTrue(app.server.backend.account("13700000021").closed);
        assertEquals("javascript:nativesignout_return()", shadowOf(web(shell)).getLastLoadedUrl());
    }

    @Test
    public void clearRealNameByFace() throws Exception {
        Activity shell = shell("13700000022");
        // The typed name differs from the name stored by shell(), so the backend refuses and a
        // screen shows the mismatch text. The same check screen is then retyped with the right
        // name.
        Activity check = checkAuthInfo(shell, "111", "李四");
        Activity failed = waitForNext("the answer");
        assertEquals("姓名或身份证号与账号不符", text(failed, R.id.status_desc));
        type(check, R.id.person_name, "张三");
        click(check, R.id.next_step);
        Activity face = waitForNext("the face screen");
        assertEquals(AuthDeletionFaceActivity.class, face.getClass());
        // Clearing the real name leaves the backend account with a null idCard, and the page is
        // told through nativeclearauth_return.
        shoot(face, "the result");
        assertNull(app.server.backend.account("13700000022").idCard);
        assertEquals("javascript:nativeclearauth_return()", shadowOf(web(shell)).getLastLoadedUrl());
    }

    @Test
    public void scanAVenueWithFaceCheck() throws Exception {
        Activity shell = shell("13700000023");
        // Bridge type 3 opens the QR scanner; the value 7 is passed as given.
        callnative(shell, "3", token, "7");
        Activity scan = next();
        assertEquals(CaptureNewActivity.class, scan.getClass());
        ((RemoteView) ((ViewGroup) scan.findViewById(R.id.rim)).getChildAt(0)).read("https://scan-a.example/?venue=v002");
        Activity face = next();
        assertEquals(OpencvFaceVerifiActivity.class, face.getClass());
        Activity result = shoot(face, "the venue's answer");
        assertEquals(AuthResultActivity.class, result.getClass());
        assertEquals(result.getString(R.string.qrcode_unlook_success), text(result, R.id.status_desc));
    }

    /** The user taps the card's front and the ID-card camera takes it. */
    private static void photographCardFront(Activity card) {
        click(card, R.id.idcard_front);
        // The front tap starts the OCR camera, which is built from that intent. Its result code
        // and intent are delivered back to the card screen, as the system would on return.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shot = Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, camera).setup().get();
        shadowOf(card).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    @Test
    public void idCardFrontUploads() throws Exception {
        // A local token for a fresh account, since shell() is not used here; authStatus 1 after
        // the upload shows the backend recorded the card.
        String token = app.server.backend.addAccount("13700000024", "pass1234");
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        callnative(shell, "1", token, "7");
        Activity card = next();
        assertEquals(OCRIDCardFrontActivity.class, card.getClass());
        ShadowToast.reset();
        photographCardFront(card);
        waitFor("the upload", () -> ShadowToast.getLatestToast() != null);
        assertEquals(card.getString(R.string.upload_idcard_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.server.backend.account("13700000024").authStatus);
    }
    @Test
    public void splashFetchesANewerBundle() throws Exception {
        // vueVersionCode 2 makes the backend offer a newer bundle, and the page written afterwards
        // must contain H5 2.
        app.server.backend.oldApi.version.addProperty("vueVersionCode", 2);
        splashPastTheAd();
        Activity shell = waitForNext("the shell on the new bundle");
        assertEquals(X5BrowserActivity.class, shell.getClass());
        String page = new String(java.nio.file.Files.readAllBytes(new File(shell.getFilesDir(), "dist/index.html").toPath()), "UTF-8");
        assertTrue(page, page.contains("H5 2"));
    }

    @Test
    public void splashOpensTheShellOnItsBundleWhenTheNewOneFails() throws Exception {
        app.server.backend.oldApi.version.addProperty("vueVersionCode", 2);
        // The newer bundle cannot be fetched, so the shell must still open on the page it already
        // has, recognised by the app's name in it.
        app.server.backend.oldApi.bundleMissing = true;
        splashPastTheAd();
        Activity shell = waitForNext("the shell on the bundle it has");
        assertEquals(X5BrowserActivity.class, shell.getClass());
        String page = new String(java.nio.file.Files.readAllBytes(new File(shell.getFilesDir(), "dist/index.html").toPath()), "UTF-8");
        assertTrue(page, page.contains("悦行宝"));
    }

    @Test
    public void splashForcesANewerApp() {
        app.server.backend.oldApi.version.addProperty("appVersionCode", 2);
        // mustUpdate turns the prompt into a ShowMessageDialog whose yes button is GONE, so sure
        // is the only way on; install requests are allowed so the installer can start.
        app.server.backend.oldApi.version.addProperty("mustUpdate", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        splashPastTheAd();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof com.telrivia.baselibrary.dialog.ShowMessageDialog);
        assertEquals("APP 版本强制更新", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.yes).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Intent install = AppRun.waitForIntent("the installer");
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void splashOffersANewerApp() {
        app.server.backend.oldApi.version.addProperty("appVersionCode", 2);
        splashPastTheAd();
        // Without mustUpdate the optional AppUpdateDialog appears, and cancelling it lets the
        // splash open the shell.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof com.dradalor.yuexingbao.utils.AppUpdateDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_new_title), text(dialog, R.id.update_title));
        dialog.findViewById(R.id.cancel_update).performClick();
        assertEquals(X5BrowserActivity.class, next().getClass());
    }

    @Test
    public void shellBridgeHandsOnNativeJobs() throws Exception {
        String token = app.server.backend.addAccount("13700000025", "pass1234");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // locatedAt takes latitude 22.54 and longitude 113.94. Bridge type 8 answers in
        // longitude,latitude order, giving '113.94,22.54'.
        AppRun.locatedAt(22.54, 113.94, "深圳市", "广东省");
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        callnative(shell, "8", token, "");
        assertEquals("javascript:bdlocation_return('113.94,22.54')", shadowOf(web(shell)).getLastLoadedUrl());
        // Type 103 sends device info for the token; the test waits until the backend's appInfos
        // holds an entry under that token.
        callnative(shell, "103", token, "");
        waitFor("the device info", () -> app.server.backend.oldApi.appInfos.containsKey(token));
        callnative(shell, "106", token, "");
        Activity feedback = next();
        assertEquals(com.dradalor.yuexingbao.ui.other.FeedBackActivity.class, feedback.getClass());
        // Lets the feedback screen's pending work finish before choose is used on its two pickers.
        AppRun.settle();
        AppRun.choose(feedback, R.id.questions_type);
        AppRun.choose(feedback, R.id.questions_classify);
        type(feedback, R.id.edit_problem, "页面里的扫码按钮点了没有反应，请帮忙看看");
        click(feedback, R.id.btn_feed_commit);
        waitFor("the feedback", () -> !app.server.backend.info.feedback.isEmpty());
        // The feedback is stored under the account's phone, so the screen used the token passed by
        // the bridge.
        assertEquals("13700000025", app.server.backend.info.feedback.get(0).get("phone"));
        // Type 107 with an APK link must start DownAPKService, which is matched by class name
        // among the started services.
        callnative(shell, "107", token, "https://ad.app.example/app/demo.apk");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream().anyMatch(
                service -> com.dradalor.yuexingbao.utils.DownAPKService.class.getName().equals(service.getComponent().getClassName())));
    }

    /** A face screen opened for a venue's code (as the scan opens one), the user's token set by the page. */
    private Activity faceForVenue(Class<? extends Activity> screen, String phone, String venue) {
        app.server.backend.addAccount(phone, "pass1234");
        AppBackend.Account account = app.server.backend.account(phone);
        account.authStatus = 1;
        // The token is put straight on the application, as the page would after login, and the
        // extras carry what the scan hands its face screens.
        com.dradalor.yuexingbao.utils.APPAplication.getApplication().setUserToken(account.token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("baseUrlHost", "https://scan-b.example/").putExtra("qrCodeContent", "https://scan-b.example/?venue=" + venue);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void faceComplaintThenVenueScan() {
        Activity left = faceForVenue(OpencvFaceActivity.class, "13700000030", "v001");
        // Backing out finishes the first screen with no check. A second account then completes the
        // face check for the same venue and reaches the result screen.
        click(left, R.id.back_up);
        assertTrue(left.isFinishing());
        Activity result = shoot(faceForVenue(OpencvFaceActivity.class, "13700000026", "v001"), "the venue's answer");
        assertEquals(AuthResultActivity.class, result.getClass());
    }

    @Test
    public void faceScreensWithoutTheCameraSaySo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Every listed face screen, built with the camera denied, must toast
        // camare_permissions_alert on submit; the assertion message names the screen that failed.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(OpencvActivity.class, OpencvFaceActivity.class,
                OpencvFaceVerifiActivity.class, ApplyDeletionFaceActivity.class, AuthDeletionFaceActivity.class)) {
            // Reset per screen so the previous screen's tap does not make this one's tap count as
            // too quick.
            tapsAreNotTooQuick();
            Activity face = Robolectric.buildActivity(screen).setup().get();
            ShadowToast.reset();
            click(face, R.id.submit_face);
            assertEquals(screen.getSimpleName(), face.getString(R.string.camare_permissions_alert), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void idCardScreenAsksForThePhoneStateAndClosesItsLoadingOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        org.robolectric.android.controller.ActivityController<OCRIDCardActivity> card = Robolectric.buildActivity(OCRIDCardActivity.class).setup();
        // With READ_PHONE_STATE denied, the screen's permission request must include it.
        assertTrue(java.util.Arrays.asList(shadowOf(card.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        card.pause().resume();
        AppRun.settle();
        // After pause, resume and settle, no dialog that was shown may still be showing, so the
        // loading dialog has been closed on return.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    public void idCardBothSidesNeedTheOcrService() {
        Activity card = Robolectric.buildActivity(OCRIDCardActivity.class).setup().get();
        photographCardFront(card);
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        // The OCR answer after the front photo is the error text license refused, shown as the
        // dialog's message.
        assertEquals("license refused", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void faceWithIdCardThenVenueScan() {
        Activity result = shoot(faceForVenue(OpencvActivity.class, "13700000027", "v001"), "the venue's answer");
        assertEquals(AuthResultActivity.class, result.getClass());
    }

    @Test
    public void venueRefusesAnUnknownCode() {
        // v999 is not a venue the backend knows, so the result screen shows the failure title and
        // the invalid-code text.
        Activity result = shoot(faceForVenue(OpencvFaceVerifiActivity.class, "13700000028", "v999"), "the venue's answer");
        assertEquals(result.getString(R.string.qrcode_failed_title), text(result, R.id.status_title));
        assertEquals("二维码无效或已过期", text(result, R.id.status_desc));
    }

    @Test
    public void changePhoneByFace() throws Exception {
        app.server.backend.addAccount("13700000029", "pass1234");
        // cardKeys is a private map on the backend's rules. Putting k1 there ties that key to this
        // account, so bridge type 97 with value k1 opens a face check for it.
        Field keys = com.dradalor.stub.Accounts.class.getDeclaredField("cardKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<String, AppBackend.Account> cardKeys = (java.util.Map<String, AppBackend.Account>) keys.get(app.server.backend.rules);
        cardKeys.put("k1", app.server.backend.account("13700000029"));
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        callnative(shell, "97", "", "k1");
        Activity face = next();
        click(face, R.id.submit_face);
        // The face screen finishes once the check is done, after which the shell calls
        // rechangemobile('1').
        waitFor("the face check", face::isFinishing);
        assertEquals("javascript:rechangemobile('1')", shadowOf(web(shell)).getLastLoadedUrl());
    }

    @Test
    public void faceTestScreenComparesTheIdCardFaceWithTheUsersFace() {
        Activity test = Robolectric.buildActivity(TestFaceActivity.class).setup().get();
        // The screen first reports its licence answer; a compare tap before both photos exist only
        // toasts a hint.
        waitFor("the licence answer", () -> text(test, R.id.info_text_view).length() > 0);
        click(test, R.id.acquaintance_button);
        assertEquals(" 请拍摄身份证和人脸", ShadowToast.getTextOfLatestToast());
        click(test, R.id.id_card_front_button_native);
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity cardShot = Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, card).setup().get();
        // The card photo's result is handed back by hand, and the card's face must then be shown
        // in idcard_face.
        shadowOf(test).receiveResult(card, shadowOf(cardShot).getResultCode(), shadowOf(cardShot).getResultIntent());
        assertTrue(((android.widget.ImageView) test.findViewById(R.id.idcard_face)).getDrawable() != null);
        click(test, R.id.face_button_native);
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shot = Robolectric.buildActivity(TestOpencvActivity.class, camera).setup().get();
        click(shot, R.id.submit_face);
        // TestOpencvActivity finishes with the photo as its result, which is delivered to the test
        // screen the same way.
        waitFor("the photo", () -> shot.isFinishing());
        shadowOf(test).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        assertTrue(((android.widget.ImageView) test.findViewById(R.id.user_face)).getDrawable() != null);
        click(test, R.id.acquaintance_button);
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        // The comparison answer appears in the dialog as JSON, and the test expects match to be
        // true for the two faces.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("\"match\":true"));
    }

    @Test
    public void shellDownloadsAnAdvertisedApp() throws Exception {
        Activity shell = Robolectric.buildActivity(X5BrowserActivity.class).setup().get();
        // Bridge type 202 asks whether a package is installed; com.example.demo is not, so the
        // page is answered with 0.
        callnative(shell, "202", "com.example.demo", "");
        assertEquals("javascript:ytxadCheckAppInstalled(0)", shadowOf(web(shell)).getLastLoadedUrl());
        callnative(shell, "203", "com.example.demo", "");
        // The ad interface is reached by reflection like AndroidJS, calling openThirdApp,
        // startGetProgress and downloadApk in turn.
        Object sdk = shadowOf(web(shell)).getJavascriptInterface("YTXAdSDK");
        Method open = sdk.getClass().getMethod("openThirdApp", String.class, String.class);
        open.setAccessible(true);
        open.invoke(sdk, "com.example.demo", "");
        assertNull("an app that is not installed opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Method progress = sdk.getClass().getMethod("startGetProgress", String.class);
        progress.setAccessible(true);
        progress.invoke(sdk, "77");
        Method download = sdk.getClass().getMethod("downloadApk", String.class, String.class, String.class, String.class, String.class);
        download.setAccessible(true);
        download.invoke(sdk, "77", "demo", "com.example.demo", "", "https://ad.app.example/app/demo.apk");
        // After the download the installer is started with the APK MIME type, and the page is last
        // told through ytxadDownloadComplated().
        Intent install = AppRun.waitForIntent("the install screen");
        assertEquals("application/vnd.android.package-archive", install.getType());
        waitFor("the page told", () -> "javascript:ytxadDownloadComplated()".equals(shadowOf(web(shell)).getLastLoadedUrl()));
    }
}
