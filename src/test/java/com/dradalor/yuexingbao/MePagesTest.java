package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.click;
import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.tapForToast;
import static com.dradalor.yuexingbao.AppRun.text;
import static com.dradalor.yuexingbao.AppRun.type;
import static com.dradalor.yuexingbao.AppRun.waitFor;
import static com.dradalor.yuexingbao.AppRun.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stub.AppBackend;
import com.dradalor.yuexingbao.ui.logout.LogoutAccountActivity;
import com.dradalor.yuexingbao.ui.other.AboutUsActivity;
import com.dradalor.yuexingbao.ui.other.FeedBackActivity;
import com.dradalor.yuexingbao.ui.other.NewsActivity;
import com.dradalor.yuexingbao.ui.other.QuestionsActivity;
import com.dradalor.yuexingbao.ui.other.QuestionsDetailActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeSettingActivity;
import com.dradalor.yuexingbao.ui.webview.WebViewActivity;
import com.dradalor.yuexingbao.widget.LoginTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Issue 6: the Me page and the screens it opens, help and feedback, about, agreements. */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    private Activity row(Activity me, int id) {
        me.findViewById(id).performClick();
        return next();
    }

    @Test
    public void mePageStatesAndItsMenu() {
        Activity out = AppRun.main(1);
        assertEquals(View.VISIBLE, out.findViewById(R.id.tv_not_login).getVisibility());
        out.findViewById(R.id.set_setting).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);

        AppBackend.Account account = app.loggedIn("13500000001", "pass1234");
        account.authStatus = 1;
        Activity me = AppRun.meTab();
        assertEquals("135****0001", text(me, R.id.tv_phone));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_experience_auth).getVisibility());
        assertEquals(NewsActivity.class, row(me, R.id.set_news).getClass());
        assertEquals(QuestionsActivity.class, row(me, R.id.set_help).getClass());
        assertEquals(AboutUsActivity.class, row(me, R.id.set_us).getClass());
        assertEquals(SafeSettingActivity.class, row(me, R.id.set_setting).getClass());
    }

    @Test
    public void customerServiceOpensForALoggedInUser() {
        app.loggedIn("13500000002", "pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity me = AppRun.meTab();
        me.findViewById(R.id.set_service).performClick();
        AlertDialog chat = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("在线客服", shadowOf(chat).getTitle().toString());
    }

    @Test
    public void noticesList() {
        app.loggedIn("13500000003", "pass1234");
        Activity notices = row(AppRun.meTab(), R.id.set_news);
        RecyclerView list = notices.findViewById(R.id.rv_news);
        waitFor("the notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        AppRun.layout(notices);
        assertEquals("2026-12-15 09:00", text(list.getChildAt(0), R.id.tv_new_time));
    }

    @Test
    public void questionsOpenTheirDetail() {
        app.loggedIn("13500000004", "pass1234");
        Activity questions = row(AppRun.meTab(), R.id.set_help);
        RecyclerView groups = questions.findViewById(R.id.rv_help);
        waitFor("the questions", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        AppRun.layout(questions);
        groups.getChildAt(0).findViewById(R.id.tv_help).performClick();
        AppRun.layout(questions);
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.lv_sub_help)).getChildAt(0).performClick();
        Activity detail = next();
        assertEquals(QuestionsDetailActivity.class, detail.getClass());
        waitFor("the answer", () -> text(detail, R.id.tv_question_detail).startsWith("在登录页点击"));
        assertEquals("忘记密码怎么办？", text(detail, R.id.tv_question_title));
    }

    @Test
    public void feedbackWithAPhotoThenItsHistory() throws Exception {
        app.loggedIn("13500000005", "pass1234");
        new File("/sdcard").mkdirs();
        Activity questions = row(AppRun.meTab(), R.id.set_help);
        click(questions, R.id.btn_commit);
        Activity feedback = next();
        assertEquals(FeedBackActivity.class, feedback.getClass());
        AppRun.settle();
        AppRun.choose(feedback, R.id.questions_type);
        AppRun.choose(feedback, R.id.questions_classify);
        type(feedback, R.id.edit_problem, "太短了");
        assertTrue(tapForToast(feedback, R.id.btn_feed_commit).contains("15"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.jpg");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppRun.grantCamera();
        click(feedback, R.id.feed_sel_img);
        View gallery = ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        gallery.performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the upload", () -> !app.server.backend.info.uploads.isEmpty());
        AppRun.settle();
        type(feedback, R.id.edit_problem, "扫码登记时提示二维码无效，请帮忙看看是什么原因");
        click(feedback, R.id.btn_feed_commit);
        waitFor("the feedback", () -> !app.server.backend.info.feedback.isEmpty());
        assertEquals("1", app.server.backend.info.feedback.get(0).get("file_id"));

        click(questions, R.id.btn_history);
        Activity history = next();
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AppRun.layout(history);
        assertEquals("功能异常", text(list.getChildAt(0), R.id.tv_type_name));
        assertEquals("暂无回复", text(list.getChildAt(0), R.id.tv_reply_detail));
    }

    @Test
    public void aboutUsShowsTheVersion() {
        Activity about = row(AppRun.main(1), R.id.set_us);
        assertEquals("版本 1.0.0", text(about, R.id.tv_app_version));
    }

    @Test
    public void agreementPagesAndTheirLogoutHook() {
        app.loggedIn("13500000006", "pass1234");
        Activity agreement = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("user", "userPrivacy")).setup().get();
        WebView web = agreement.findViewById(R.id.Web);
        assertEquals("file:///android_asset/user_privacy.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJs");
        try {
            bridge.getClass().getMethod("loginout").invoke(bridge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals(LogoutAccountActivity.class, waitForNext("the close-account screen").getClass());

        Activity privacy = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("privacy", "privacyAgree")).setup().get();
        assertEquals("https://www.portal.example/info/protected.html?type=1",
                shadowOf((WebView) privacy.findViewById(R.id.Web)).getLastLoadedUrl());
    }
}
