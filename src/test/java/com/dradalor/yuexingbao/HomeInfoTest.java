/*
 * Drives the app under Robolectric against the stub backend reached through app.server.backend. It
 * checks the startup update and privacy dialogs, the home tab's date, weather, banner, history and
 * hint, and city selection. It also covers the history, epidemic-figure, hot-news, net-bar and
 * minors screens the home tab leads to. Each test edits the stub's data or stored MMKV values
 * first, then starts a screen and drives it with AppRun's click, type, next and waitFor helpers.
 * Results are read from views, dialogs, started intents or the stub's own records, and content
 * that loads later is read only after a waitFor or settle.
 */
package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.click;
import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.text;
import static com.dradalor.yuexingbao.AppRun.waitFor;
import static com.dradalor.yuexingbao.AppRun.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.ui.home.HotNewsActivity;
import com.dradalor.yuexingbao.ui.home.PrevalenceActivity;
import com.dradalor.yuexingbao.ui.home.SelectCityActivity;
import com.dradalor.yuexingbao.ui.webview.HistoryWebViewActivity;
import com.dradalor.yuexingbao.ui.webview.ReportWebViewActivity;
import com.dradalor.yuexingbao.widget.PrevalenceDialog;
import com.dradalor.yuexingbao.widget.PrivacyDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

/** Update check, privacy update, home tab and the information screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeInfoTest {
    /**
     * Replaced before every test; tests write to its server.backend fields before launching any
     * screen.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() {
        // Raising the served version code to "2" is what makes startup offer an update;
        // sameVersionShowsNoDialog leaves it alone and expects no dialog at all.
        app.server.backend.appVersion.addProperty("app_version_code", "2");
        // Both permissions are granted before AppRun.main, so they are already in place when the
        // update flow reaches the install step.
        AppRun.grantCamera();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        AppRun.main(0);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent install = AppRun.waitForIntent("the install screen");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Either the package landed as download/demo.apk four directories above the external files
        // dir, or the install intent carries its Uri; either one shows the download reached the
        // installer.
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile().getParentFile()
                .getParentFile().getParentFile(), "download/demo.apk").exists() || install.getData() != null);
    }

    @Test
    public void aFailedMandatoryDownloadOffersTheUpdateAgain() {
        app.server.backend.appVersion.addProperty("app_version_code", "2");
        // is_must_update 1 makes the update mandatory, and the url names an apk called missing.apk
        // so that the download fails.
        app.server.backend.appVersion.addProperty("is_must_update", 1);
        app.server.backend.appVersion.addProperty("android_url", "https://ad.app.example/app/missing.apk");
        AppRun.grantCamera();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        AppRun.main(0);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The mandatory dialog's button is R.id.sure, unlike the R.id.yes used for the optional
        // dialog above.
        update.findViewById(R.id.sure).performClick();
        // Starting the download makes a ProgressDialog the latest dialog, replacing the update
        // dialog in ShadowDialog's record.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof android.app.ProgressDialog);
        // Waiting for a different latest dialog, then checking that the progress dialog is closed
        // and the new one shows the mandatory message, proves a failed download puts the update
        // offer back.
        waitFor("the update dialog again", () -> ShadowDialog.getLatestDialog() != progress);
        assertFalse(progress.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本，需要更新后才能继续使用", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
    }

    @Test
    public void sameVersionShowsNoDialog() {
        AppRun.main(0);
        // settle lets startup run to the end, so an update dialog that appears late would still
        // fail the null check.
        AppRun.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updatedPrivacyPolicyIsAskedOnceAndRecorded() {
        app.loggedIn("13600000001", "pass1234");
        // A privacy version of "2" on the stub makes startup ask this logged-in user again.
        app.server.backend.privacyVersion = "2";
        AppRun.main(0);
        waitFor("the privacy dialog", () -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Waits on the stub account's acceptedPrivacy rather than on the UI, so the answer is
        // known to have reached the server before the relaunch.
        waitFor("the answer", () -> "2".equals(app.server.backend.account("13600000001").acceptedPrivacy));
        // Clears the latest-dialog record; otherwise the first run's PrivacyDialog would still be
        // returned and the null check below would fail.
        ShadowDialog.reset();
        AppRun.main(0);
        AppRun.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The stub's history today holds only these events, each with its date. */
    private void history(LocalDate... days) {
        // Replaces the stub's list rather than appending to it. Ids follow argument order from 1,
        // so history(a, b) gives a id 1 and b id 2, and titles embed year, month and day so a test
        // can tell which event a screen picked.
        app.server.backend.history = new JsonArray();
        for (LocalDate day : days) {
            JsonObject event = new JsonObject();
            event.addProperty("id", app.server.backend.history.size() + 1);
            event.addProperty("title", day.getYear() + "年 " + day.getMonthValue() + "月" + day.getDayOfMonth() + "日的事件");
            event.addProperty("date", day.toString());
            app.server.backend.history.add(event);
        }
    }

    @Test
    public void homeShowsDateWeatherBannerHistoryAndTheHintForEachUser() {
        // Shifting the year keeps today's month and day. Yesterday's event is seeded as well, so
        // the title check below shows the home tab picks the event dated today.
        LocalDate today = LocalDate.now().minusYears(48);
        history(today.minusDays(1), today);
        Activity home = AppRun.main(0);
        // Waits for both the stub's 12℃ weather and a non-empty history line before reading either
        // one.
        waitFor("the weather and history", () -> text(home, R.id.tv_home_tianqi).equals("12℃")
                && !text(home, R.id.tv_home_history_first).isEmpty());
        assertEquals("北京", text(home, R.id.tv_home_city));
        assertTrue(text(home, R.id.tv_home_today).endsWith("日"));
        assertEquals(today.getYear() + "年 " + today.getMonthValue() + "月" + today.getDayOfMonth() + "日的事件",
                text(home, R.id.tv_home_history_first));
        waitFor("the banner", () -> ((Banner) home.findViewById(R.id.banner_top)).getRealCount() == 2);
        // With no login the hint asks the user to log in. Each case below relaunches main(0) so
        // the hint is worked out again: first after login, then after the stored auth status is
        // set.
        assertEquals("请快去登录，体验扫码上机吧", text(home, R.id.tv_home_gantan));

        app.loggedIn("13600000002", "pass1234");
        assertEquals("请实名认证后，使用扫码上机", text(AppRun.main(0), R.id.tv_home_gantan));
        // Only the locally stored user_auth_status is changed, and that alone switches the hint to
        // the scan wording.
        MmkvUtils.put("user_auth_status", 1);
        assertEquals("请扫描二维码，进行登记上机", text(AppRun.main(0), R.id.tv_home_gantan));
    }

    @Test
    public void pickingACityChangesTheWeather() {
        Activity home = AppRun.main(0);
        click(home, R.id.ll_location);
        Activity select = next();
        assertEquals(SelectCityActivity.class, select.getClass());
        // Before any search the city list has 22 rows; typing "hang" fills the separate search
        // RecyclerView with exactly one match.
        assertEquals(22, ((ListView) select.findViewById(R.id.lv_city)).getAdapter().getCount());
        AppRun.type(select, R.id.et_search, "hang");
        RecyclerView results = select.findViewById(R.id.rv_search);
        assertEquals(1, results.getAdapter().getItemCount());
        // Robolectric does not lay views out by itself, so measure and layout are needed before
        // child 0 exists to be clicked.
        results.measure(0, 0);
        results.layout(0, 0, 400, 400);
        results.getChildAt(0).performClick();
        // The pick updates the home activity that is already open, whose weather then changes to
        // the stub's 15℃ for 杭州.
        waitFor("the weather of 杭州", () -> text(home, R.id.tv_home_tianqi).equals("15℃"));
        assertEquals("杭州", text(home, R.id.tv_home_city));
    }

    @Test
    public void theLocatedCityAndProvinceAreOffered() {
        // The located city 深圳 differs from the saved choice 杭州, so home first shows 杭州's weather
        // while the city list offers the located city in its top row.
        AppRun.locatedAt(22.5431, 114.0579, "深圳市", "广东省");
        MmkvUtils.put("select_home_city", "杭州");
        Activity home = AppRun.main(0);
        waitFor("the chosen city's weather", () -> text(home, R.id.tv_home_tianqi).equals("15℃"));
        click(home, R.id.ll_location);
        ListView cities = next().findViewById(R.id.lv_city);
        // Row 0 of the adapter is the located-city row, and getView builds it directly without
        // laying out the ListView.
        View locate = cities.getAdapter().getView(0, null, cities);
        assertEquals("深圳", text(locate, R.id.tv_located_city));
        locate.findViewById(R.id.layout_locate).performClick();
        waitFor("the located city's weather", () -> text(home, R.id.tv_home_tianqi).equals("25℃"));

        // Because of the location set above, the province button and figures follow 广东省 (21
        // confirmed), not the default 北京 seen in the epidemic test, while 128 is the national
        // figure.
        click(home, R.id.ll_yiqing);
        Activity figures = next();
        waitFor("the figures", () -> text(figures, R.id.tv_number_sure).equals("128"));
        click(figures, R.id.btn_foreign);
        assertEquals("广东省疫情", text(figures, R.id.btn_foreign));
        assertEquals("21", text(figures, R.id.tv_number_sure));
    }

    @Test
    public void historyTodayListsTodaysEventsAndOpensOneInTheWebPage() {
        LocalDate today = LocalDate.now().minusYears(100);
        // Events are tomorrow, today, the same day twenty years earlier and a month earlier, with
        // ids 1 to 4. Only ids 2 and 3 share today's month and day, so the list should hold 2
        // rows.
        history(today.plusDays(1), today, today.minusYears(20), today.minusMonths(1));
        click(AppRun.main(0), R.id.ll_today);
        Activity history = next();
        RecyclerView list = history.findViewById(R.id.rv_history);
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first non-empty count may arrive early, so settle waits before the exact count of 2
        // is checked.
        AppRun.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        list.getChildAt(0).performClick();
        Activity page = next();
        assertEquals(HistoryWebViewActivity.class, page.getClass());
        // Row 0 opens id 2, the event dated today, ahead of id 3 from twenty years before; the
        // detail url carries that id.
        assertEquals("https://api.example/v2/index/historydetail?id=2", shadowOf((android.webkit.WebView) page.findViewById(R.id.Web)).getLastLoadedUrl());
    }

    @Test
    public void epidemicFiguresNationalProvinceAndTheDataDialog() {
        click(AppRun.main(0), R.id.ll_yiqing);
        Activity figures = next();
        assertEquals(PrevalenceActivity.class, figures.getClass());
        waitFor("the figures", () -> text(figures, R.id.tv_number_sure).equals("128"));
        click(figures, R.id.btn_foreign);
        assertEquals("北京疫情", text(figures, R.id.btn_foreign));
        assertEquals("6", text(figures, R.id.tv_number_sure));
        // With province figures on screen, the yesterday row is shown and the two-days-ago row
        // stays gone.
        assertEquals(View.VISIBLE, figures.findViewById(R.id.ll_yesterday).getVisibility());
        assertEquals(View.GONE, figures.findViewById(R.id.ll_two_yesterday).getVisibility());
        click(figures, R.id.btn_data);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrevalenceDialog);
    }

    @Test
    public void hotNewsCategoriesListPagingAndDetail() {
        click(AppRun.main(0), R.id.ll_hot);
        Activity hot = next();
        assertEquals(HotNewsActivity.class, hot.getClass());
        // The null checks cover the window while the list or its adapter is not yet set; ten or
        // more rows means the first page has loaded.
        waitFor("the first page", () -> hot.findViewById(R.id.rv_hot_news) != null
                && ((RecyclerView) hot.findViewById(R.id.rv_hot_news)).getAdapter() != null
                && ((RecyclerView) hot.findViewById(R.id.rv_hot_news)).getAdapter().getItemCount() >= 10);
        RecyclerView list = hot.findViewById(R.id.rv_hot_news);
        AppRun.layout(hot);
        // autoLoadMore returns true only when a load-more actually starts, and the two-second
        // clock advance lets the delayed load go ahead.
        assertTrue(((SmartRefreshLayout) hot.findViewById(R.id.sfl_hot)).autoLoadMore());
        AppRun.advance(Duration.ofSeconds(2));
        // Twelve or more rows means a second page was appended to the first.
        waitFor("the second page", () -> list.getAdapter().getItemCount() >= 12);
        AppRun.layout(hot);
        list.getChildAt(0).performClick();
        Activity detail = next();
        assertEquals(ReportWebViewActivity.class, detail.getClass());
        waitFor("the page", () -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.Web)).getLastLoadedUrl() != null);
    }

    @Test
    public void nearbyNetBarsByDistance() {
        // The stored user coordinates are the point the list measures from; 星光网咖 is expected first
        // among the stub's three bars.
        MmkvUtils.put("user_lat", "39.9150");
        MmkvUtils.put("user_lng", "116.4600");
        // Opened through its ARouter path instead of through a home-tab view.
        ARouter.getInstance().build("/home/NetBarActivity").navigation();
        Activity bars = next();
        RecyclerView list = bars.findViewById(R.id.rv_net);
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        assertEquals("星光网咖", text(list.getChildAt(0), R.id.tv_net_name));
    }

    @Test
    public void minorsInformationPage() {
        // Opened by route path; the page must contain the heading text, and the minor_net_info
        // string must resolve.
        ARouter.getInstance().build("/home/MinorNetctivity").navigation();
        Activity minors = next();
        assertTrue(AppRun.texts(minors).contains("关于未成年上网"));
        assertNotNull(minors.getString(R.string.minor_net_info));
    }
}
