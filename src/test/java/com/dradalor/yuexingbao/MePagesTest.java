/*
 * Covers the Me tab and the screens it opens. These are logged-out and logged-in states, the menu
 * rows, customer service, paged notice and feedback-history lists, help questions and their
 * detail, feedback with gallery and camera photos, about, and the agreement pages with their
 * JavaScript logout hook. The helper pagesAfterAnEmptyStartAndAFailedLoad drives a refreshable
 * list from empty, through a refresh to ten rows and a load-more refused for an expired token, to
 * a retried load-more that adds the eleventh row. Tests seed the stub backend, open screens with
 * row or click plus next, and check views, dialogs, and the uploads and feedback the stub records.
 */
package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.click;
import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.tapForToast;
import static com.dradalor.yuexingbao.AppRun.text;
import static com.dradalor.yuexingbao.AppRun.type;
import static com.dradalor.yuexingbao.AppRun.waitFor;
import static com.dradalor.yuexingbao.AppRun.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stub.AppBackend;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradalor.yuexingbao.ui.logout.LogoutAccountActivity;
import com.dradalor.yuexingbao.ui.other.AboutUsActivity;
import com.dradalor.yuexingbao.ui.other.FeedBackActivity;
import com.dradalor.yuexingbao.ui.other.NewsActivity;
import com.dradalor.yuexingbao.ui.other.QuestionsActivity;
import com.dradalor.yuexingbao.ui.other.QuestionsDetailActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeSettingActivity;
import com.dradalor.yuexingbao.ui.webview.WebViewActivity;
import com.dradalor.yuexingbao.widget.LoginTipDialog;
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
import java.io.FileOutputStream;
import java.time.Duration;

/** The Me page and the screens it opens, help and feedback, about, agreements. */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    private Activity row(Activity me, int id) {
        // Clicks a Me-tab row by id and returns the activity it starts.
        me.findViewById(id).performClick();
        return next();
    }

    @Test
    public void mePageStatesAndItsMenu() {
        // Without a login main(1) shows tv_not_login, and the settings row opens LoginTipDialog
        // instead of a screen.
        Activity out = AppRun.main(1);
        assertEquals(View.VISIBLE, out.findViewById(R.id.tv_not_login).getVisibility());
        out.findViewById(R.id.set_setting).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginTipDialog);

        AppBackend.Account account = app.loggedIn("13500000001", "pass1234");
        account.authStatus = 1;
        Activity me = AppRun.meTab();
        // The phone is masked to its first three and last four digits: 13500000001 shows as
        // 135****0001.
        assertEquals("135****0001", text(me, R.id.tv_phone));
        // authStatus 1 on the stub account makes the credential entry visible.
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_experience_auth).getVisibility());
        assertEquals(NewsActivity.class, row(me, R.id.set_news).getClass());
        assertEquals(QuestionsActivity.class, row(me, R.id.set_help).getClass());
        assertEquals(AboutUsActivity.class, row(me, R.id.set_us).getClass());
        assertEquals(SafeSettingActivity.class, row(me, R.id.set_setting).getClass());
    }

    @Test
    public void customerServiceOpensForALoggedInUser() {
        app.loggedIn("13500000002", "pass1234");
        // Phone-state and storage permissions are granted before the service row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity me = AppRun.meTab();
        me.findViewById(R.id.set_service).performClick();
        // The cast expects a platform AlertDialog, and its title must be 在线客服.
        AlertDialog chat = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("在线客服", shadowOf(chat).getTitle().toString());
    }

    /**
     * A list screen that first finds nothing, then gets eleven rows: a refresh shows the first ten
     * instead of 暂无数据, and a load-more that fails (the login expired) is asked again.
     */
    private RecyclerView pagesAfterAnEmptyStartAndAFailedLoad(Activity screen, int listId, Runnable elevenRows) {
        RecyclerView list = screen.findViewById(listId);
        // The list starts empty, and the screen shows 暂无数据 before any rows exist.
        waitFor("the empty list", () -> AppRun.texts(screen).contains("暂无数据"));
        // Rows added to the stub after the first load only show up once the list is refreshed.
        elevenRows.run();
        SmartRefreshLayout refresh = screen.findViewById(R.id.swiperefreshlayout);
        // autoRefresh returns true only if a refresh starts; the two-second clock advance lets it
        // finish.
        assertTrue(refresh.autoRefresh());
        AppRun.advance(Duration.ofSeconds(2));
        // A page holds ten rows, so eleven give one full page and a single row on the second.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertFalse(AppRun.texts(screen).contains("暂无数据"));
        // The real token is kept aside and replaced with "expired", so the load-more request is
        // refused with the login-expired toast.
        String token = MmkvUtils.getString("user_token");
        MmkvUtils.put("user_token", "expired");
        assertTrue(refresh.autoLoadMore());
        AppRun.advance(Duration.ofSeconds(2));
        waitFor("the failure", () -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // With the token back, a second load-more must raise the count from 10 to exactly 11; a
        // skipped page would leave 10 and a repeated one would go past 11.
        MmkvUtils.put("user_token", token);
        assertTrue(refresh.autoLoadMore());
        AppRun.advance(Duration.ofSeconds(2));
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // Lays the screen out so callers can read list children.
        AppRun.layout(screen);
        return list;
    }

    @Test
    public void noticesList() {
        app.loggedIn("13500000003", "pass1234");
        // The stub's notices are kept as a pool and the live list emptied. The refill cycles the
        // pool with i % size, so eleven rows exist even when the pool is smaller.
        JsonArray notices = app.server.backend.info.notices;
        app.server.backend.info.notices = new JsonArray();
        Activity screen = row(AppRun.meTab(), R.id.set_news);
        RecyclerView list = pagesAfterAnEmptyStartAndAFailedLoad(screen, R.id.rv_news, () -> {
            for (int i = 0; i < 11; i++) {
                app.server.backend.info.notices.add(notices.get(i % notices.size()));
            }
        });
        // Row 0's time comes from the first notice in the pool.
        assertEquals("2026-12-15 09:00", text(list.getChildAt(0), R.id.tv_new_time));
    }

    @Test
    public void questionsOpenTheirDetail() {
        app.loggedIn("13500000004", "pass1234");
        Activity questions = row(AppRun.meTab(), R.id.set_help);
        RecyclerView groups = questions.findViewById(R.id.rv_help);
        // Three question groups come back; position 2 is the group with no questions.
        waitFor("the questions", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3);
        AppRun.layout(questions);
        // the group without questions, shown and opened in a recycled row that showed the first
        View recycled = groups.getChildAt(0);
        ((RecyclerView.Adapter) groups.getAdapter()).bindViewHolder(groups.getChildViewHolder(recycled), 2);
        // Clicking the title in the rebound row expands group 2; binding position 2 again redraws
        // the row in its expanded state.
        recycled.findViewById(R.id.tv_help).performClick();
        ((RecyclerView.Adapter) groups.getAdapter()).bindViewHolder(groups.getChildViewHolder(recycled), 2);
        // Expanded but empty: the sub list is visible with no children, so no rows from group 0
        // linger in the recycled view.
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.lv_sub_help).getVisibility());
        assertEquals(0, ((ViewGroup) recycled.findViewById(R.id.lv_sub_help)).getChildCount());
        AppRun.layout(questions);
        // The first group is then expanded from a fresh layout, and its first question opened.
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
        // /sdcard is created ahead of time so files written under it have a directory.
        new File("/sdcard").mkdirs();
        Activity questions = row(AppRun.meTab(), R.id.set_help);
        click(questions, R.id.btn_commit);
        Activity feedback = next();
        assertEquals(FeedBackActivity.class, feedback.getClass());
        AppRun.settle();
        AppRun.choose(feedback, R.id.questions_type);
        AppRun.choose(feedback, R.id.questions_classify);
        type(feedback, R.id.edit_problem, "太短了");
        // A short text is refused, with a toast whose text contains 15.
        assertTrue(tapForToast(feedback, R.id.btn_feed_commit).contains("15"));

        // A 300 by 200 JPEG is written to the cache dir and later returned as the gallery choice.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.jpg");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppRun.grantCamera();
        click(feedback, R.id.feed_sel_img);
        // In the chooser dialog's content, child 1 of the first container is the gallery option
        // and child 0 the camera option, which the second half uses.
        View gallery = ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        gallery.performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Returns RESULT_OK with the file's Uri, as a gallery would.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Picking the photo uploads it at once, and the stub records the upload.
        waitFor("the upload", () -> !app.server.backend.info.uploads.isEmpty());
        AppRun.settle();
        type(feedback, R.id.edit_problem, "扫码登记时提示二维码无效，请帮忙看看是什么原因");
        // Deleting the image before committing sends an empty file_id, even though an upload
        // already took place.
        click(feedback, R.id.del_img);
        click(feedback, R.id.btn_feed_commit);
        waitFor("the feedback", () -> !app.server.backend.info.feedback.isEmpty());
        assertEquals("", app.server.backend.info.feedback.get(0).get("file_id"));

        // a photo from the camera
        click(questions, R.id.btn_commit);
        Activity second = next();
        AppRun.settle();
        click(second, R.id.feed_sel_img);
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The capture intent names its output Uri. The JPEG is written under Image_SAVEDIR using
        // that Uri's last path segment, and null data is returned, as a camera does when
        // EXTRA_OUTPUT is set.
        Intent capture = shadowOf(second).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(FeedBackActivity.Image_SAVEDIR, output.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(second).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the camera's upload", () -> app.server.backend.info.uploads.size() == 2);
        AppRun.settle();
        type(second, R.id.edit_problem, "扫码登记时提示二维码无效，请帮忙看看是什么原因");
        click(second, R.id.btn_feed_commit);
        waitFor("the second feedback", () -> app.server.backend.info.feedback.size() == 2);
        // This feedback keeps its photo, so file_id is "2", matching the stub's second upload.
        assertEquals("2", app.server.backend.info.feedback.get(1).get("file_id"));

        click(questions, R.id.btn_history);
        Activity history = next();
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AppRun.layout(history);
        // Both submissions appear in the history, with the type name and 暂无回复 shown while there is
        // no reply.
        assertEquals("功能异常", text(list.getChildAt(0), R.id.tv_type_name));
        assertEquals("暂无回复", text(list.getChildAt(0), R.id.tv_reply_detail));
    }

    @Test
    public void feedbackHistoryPages() {
        AppBackend.Account account = app.loggedIn("13500000007", "pass1234");
        click(row(AppRun.meTab(), R.id.set_help), R.id.btn_history);
        pagesAfterAnEmptyStartAndAFailedLoad(next(), R.id.rv_history, () -> {
            for (int i = 0; i < 11; i++) {
                // Each row is a mutable HashMap copy of an immutable Map.of, and carries the
                // account's phone so it belongs to this user's history.
                app.server.backend.info.feedback.add(new java.util.HashMap<>(java.util.Map.of("phone", account.phone,
                        "type_name", "功能异常", "content", "第" + i + "条反馈", "file_id", "", "add_time", "2026-12-16 10:00",
                        "update_time", "2026-12-16 10:00")));
            }
        });
    }

    @Test
    public void aboutUsShowsTheVersion() {
        Activity about = row(AppRun.main(1), R.id.set_us);
        // No login is needed, and the line is 版本 followed by the version, 1.0.0 here.
        assertEquals("版本 1.0.0", text(about, R.id.tv_app_version));
    }

    @Test
    public void agreementPagesAndTheirLogoutHook() {
        app.loggedIn("13500000006", "pass1234");
        // The extra user set to userPrivacy makes the screen load the bundled user_privacy.html
        // asset.
        Activity agreement = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("user", "userPrivacy")).setup().get();
        WebView web = agreement.findViewById(R.id.Web);
        assertEquals("file:///android_asset/user_privacy.html", shadowOf(web).getLastLoadedUrl());
        // The page's AndroidJs bridge is taken from the shadow WebView, and its loginout method is
        // called by reflection as page script would call it; reflection failures become assertion
        // errors.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJs");
        try {
            bridge.getClass().getMethod("loginout").invoke(bridge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The hook's effect is to open the close-account screen.
        assertEquals(LogoutAccountActivity.class, waitForNext("the close-account screen").getClass());

        Activity privacy = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("privacy", "privacyAgree")).setup().get();
        // The privacy extra loads a remote page with type=1 instead of an asset.
        assertEquals("https://www.portal.example/info/protected.html?type=1",
                shadowOf((WebView) privacy.findViewById(R.id.Web)).getLastLoadedUrl());
    }
}
