/*
 * Runs the app's ad flows under Robolectric against the stub server: the own SDK's splash ad,
 * Pangle's fallback splash, the banners and in-list ads, the landing page's downloads and the
 * statistics report. Each test gets a fresh AppRun in setUp, which clears static state left by
 * earlier tests. Before opening a screen, a test sets fields on app.server.adServer to choose what
 * the ad server answers. Waits go through AppRun.waitFor, which idles the main looper until a
 * condition holds. Splash screens opened through splashAd are recorded so tearDown can skip and
 * destroy them.
 */
package com.dradalor.yuexingbao;

import static com.dradalor.yuexingbao.AppRun.next;
import static com.dradalor.yuexingbao.AppRun.waitFor;
import static com.dradalor.yuexingbao.AppRun.waitForIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.ytxads.ad.activitys.YTXWebPageActivity;
import com.dradalor.ytxads.ad.utils.FileUtils;
import com.dradalor.ytxads.component.splash.SplashADImpl;
import com.dradalor.ytxads.core.download.YTXAdDownLoadService;
import com.dradalor.yuexingbao.ui.login.AppSplashActivity;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dalvik.system.BlockGuard;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The own SDK's splash ad, the banners and in-list ads, the ad statistics. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Fresh for each test; its server lets a test shape the ad server's answers and read the
     * requests and statistics it received.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Marks the privacy policy as agreed before any screen is built; adStatisticsReachTheSink
        // sets it back to false for its own run.
        MmkvUtils.put("agreePrivacy", true);
    }

    /** The splash screens a test opened: the user leaves them when the test ends. */
    private final List<ActivityController<AppSplashActivity>> splashes = new ArrayList<>();

    @After
    public void tearDown() {
        // Skip is tapped before the lifecycle is driven down through pause, stop and destroy, so
        // the SDK's countdown is ended first; splashes built elsewhere are not listed and are
        // closed by the next AppRun instead.
        for (ActivityController<AppSplashActivity> splash : splashes) {
            View skip = splash.get().findViewById(com.dradalor.ytxads.R.id.ad_skip_btn);
            // The skip button is absent when the own ad never showed, for example after a
            // hand-over to Pangle.
            if (skip != null) {
                skip.performClick();
            }
            splash.pause().stop().destroy();
        }
    }

    /**
     * The hrefType is set before the screen is built so the ad server's answer carries it; the
     * method returns once the SDK's skip button is in the view tree, which marks the own splash as
     * shown.
     */
    private Activity splashAd(int hrefType) {
        app.server.adServer.hrefType = hrefType;
        ActivityController<AppSplashActivity> controller = Robolectric.buildActivity(AppSplashActivity.class).setup();
        splashes.add(controller);
        Activity splash = controller.get();
        waitFor("the splash ad", () -> splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        return splash;
    }

    /** As on a phone: the main thread dies on network use (Android's sockets ask BlockGuard first). */
    private static void networkOnMainThreadDies() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeathOnNetwork().build());
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // The default selector is consulted for each URI opened through java.net, so this
                // is where a request made from the main thread is caught and kills the thread.
                BlockGuard.getThreadPolicy().onNetwork();
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Test
    public void splashAdShowsCountsDownAndSkipGoesToMainOnce() throws Exception {
        // The policy is installed first, so the whole splash flow, including the picture download,
        // has to run off the main thread for this test to pass.
        networkOnMainThreadDies();
        Activity splash = splashAd(1);
        assertEquals(View.VISIBLE, splash.findViewById(com.dradalor.ytxads.R.id.native_image_view).getVisibility());
        assertEquals("10000", app.server.adServer.requests.get(0).get("id").getAsString());
        // The picture is kept under ytx_ads/cache as exactly one non-empty file whose name is
        // built from its URL.
        File[] kept = FileUtils.createBaseFile(splash, true, "ytx_ads", "cache").listFiles();
        assertTrue(kept.length == 1 && kept[0].getName().startsWith("httpsadappexampleimgsplashpng") && kept[0].length() > 0);
        TextView skip = splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn);
        waitFor("the countdown", () -> skip.getText().toString().startsWith("跳过"));
        // next() consumes the main-screen intent that the skip produced, so any later intent would
        // be a second one.
        skip.performClick();
        assertEquals(MainActivity.class, next().getClass());
        waitFor("the end of the countdown", () -> skip.getText().toString().equals("跳过 0"));
        // Waiting past the countdown's end, 1.2 s plus a settle, gives a launch queued at zero
        // time to appear; a null next intent proves main opened only once.
        Thread.sleep(1200);
        AppRun.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The own ad's picture does not come in time: the SDK's timeout hands the splash to Pangle. */
    private Activity splashAfterTheTimeout() {
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        waitFor("the Pangle ad", () -> {
            AppRun.advance(Duration.ofSeconds(1));
            return AppRun.texts(splash).contains("Pangle ad YOUR_CSJ_CODE_ID");
        });
        return splash;
    }

    @Test
    public void aMissingPictureIsNeitherShownNorKept() {
        // With no picture to fetch, the SDK falls back to Pangle: the cache stays empty and the
        // own skip button never appears.
        app.server.adServer.pictureMissing = true;
        Activity splash = splashAfterTheTimeout();
        AppRun.settle();
        assertEquals(0, FileUtils.createBaseFile(splash, true, "ytx_ads", "cache").listFiles().length);
        assertNull(splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn));
    }

    @Test
    public void aPictureAfterTheTimeoutIsKeptButNotShown() {
        // The picture arrives after the SDK has already given up: it is still written to the
        // cache, but the splash stays on the Pangle ad.
        app.server.adServer.pictureDelay = 1000;
        Activity splash = splashAfterTheTimeout();
        waitFor("the late picture", () -> FileUtils.createBaseFile(splash, true, "ytx_ads", "cache").listFiles().length == 1);
        AppRun.settle();
        assertNull(splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn));
        assertTrue(AppRun.texts(splash).contains("Pangle ad YOUR_CSJ_CODE_ID"));
    }

    @Test
    public void clickOpensTheLandingPageTheBrowserOrTheDownload() {
        splashAd(1).findViewById(com.dradalor.ytxads.R.id.native_image_view).performClick();
        Intent landing = waitForIntent("the landing page");
        assertEquals(YTXWebPageActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("https://ad.app.example/landing.html", landing.getStringExtra("adsUrl"));

        splashAd(2).findViewById(com.dradalor.ytxads.R.id.native_image_view).performClick();
        Intent browser = waitForIntent("the browser");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://ad.app.example/landing.html", browser.getDataString());

        // Set only before the third splash; the first two were built with the earlier answer.
        app.server.adServer.noParams = true;
        splashAd(3).findViewById(com.dradalor.ytxads.R.id.native_image_view).performClick();
        // message and yes are the app's own ids, not the ad SDK's.
        assertEquals("demo.apk", AppRun.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(SplashADImpl.downList.contains("https://ad.app.example/app/demo.apk"));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void landingPageDownloadsTheAppThroughTheSdkService() throws Exception {
        // The landing page is built directly with the extras it reads, and its AndroidJS bridge is
        // taken from the shadow web view.
        Activity landing = Robolectric.buildActivity(YTXWebPageActivity.class,
                new Intent().putExtra("adsUrl", "https://ad.app.example/landing.html").putExtra("adid", "10000")).setup().get();
        AppRun.settle();
        Object js = shadowOf((WebView) landing.findViewById(com.dradalor.ytxads.R.id.ytx_browser_webview)).getJavascriptInterface("AndroidJS");
        java.lang.reflect.Method call = js.getClass().getMethod("ytxadscall", String.class, String[].class);
        // getMethod finds a public method, but the bridge's class need not be public, so
        // reflection must be opened first.
        call.setAccessible(true);
        call.invoke(js, "dlapp",
                new String[]{"78", "missing", "com.example.missing", "https://ad.app.example/app/missing.apk"});
        // Both service maps are empty only after the failed task has been dropped, so the missing
        // apk's run is over before the next assertion.
        waitFor("the failed download to end", () -> YTXAdDownLoadService.connectionTaskMap.isEmpty()
                && YTXAdDownLoadService.downTaskMap.isEmpty());
        assertNull("an error answer is installed", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        call.invoke(js, "dlapp",
                new String[]{"77", "demo", "com.example.demo", "https://ad.app.example/app/demo.apk"});
        Intent install = waitForIntent("the install screen");
        assertEquals("application/vnd.android.package-archive", install.getType());

        WebView web = landing.findViewById(com.dradalor.ytxads.R.id.ytx_browser_webview);
        // True means the web view client handled the link itself instead of loading it in place.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("https://www.advertiser.example/")));
        assertEquals("the other site opens in the browser", "https://www.advertiser.example/",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** A link the user taps on a page. */
    private static WebResourceRequest link(String url) {
        // The request fakes a user's tap on a main-frame GET link with no headers and no redirect,
        // which is the case shouldOverrideUrlLoading decides on.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    @Test
    public void withNoOwnAdThePangleSplashRunsThenMain() {
        // With splashType 10 the server gives no usable own ad, so Pangle shows without a clock
        // advance; the 3 s advance lets it end and start main.
        app.server.adServer.splashType = 10;
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        waitFor("the Pangle ad", () -> AppRun.texts(splash).contains("Pangle ad YOUR_CSJ_CODE_ID"));
        AppRun.advance(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void bannersAndInListAdsAndTheCloseFlag() {
        Activity home = AppRun.main(0);
        waitFor("the home bottom ad", () -> home.findViewById(R.id.iv_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_bottom_banner).getVisibility());

        ((com.flyco.tablayout.CommonTabLayout) home.findViewById(R.id.tl_main)).setCurrentTab(1);
        // The Me tab is a fragment in the same main screen, so its views are looked up in home.
        Activity me = home;
        ViewGroup express = me.findViewById(R.id.express_container);
        waitFor("the Me page's Pangle ad", () -> express.getChildCount() > 0);
        // A long press on the Pangle express ad is what stores the ad_me_close flag in MMKV.
        express.getChildAt(0).performLongClick();
        assertTrue(MmkvUtils.getBoolean("ad_me_close"));

        ((com.flyco.tablayout.CommonTabLayout) home.findViewById(R.id.tl_main)).setCurrentTab(0);
        AppRun.click(home, R.id.ll_hot);
        Activity hot = next();
        // getRealCount counts the banner's own items, so exactly one ad picture arrived.
        waitFor("the hot news banner", () -> ((Banner) hot.findViewById(R.id.banner_hot)).getRealCount() == 1);
        waitFor("the list", () -> hot.findViewById(R.id.rv_hot_news) != null
                && ((RecyclerView) hot.findViewById(R.id.rv_hot_news)).getAdapter() != null);
        RecyclerView list = hot.findViewById(R.id.rv_hot_news);
        waitFor("the in-list ad", () -> {
            // A RecyclerView makes rows only when laid out, so each poll lays the screen out
            // again; row 1 must hold a filled express_container.
            AppRun.layout(hot);
            return list.getChildCount() > 1 && ((ViewGroup) list.getChildAt(1).findViewById(R.id.express_container)).getChildCount() > 0;
        });
    }

    @Test
    public void adStatisticsReachTheSink() {
        // Even without the agreement, the splash sends the type "1" report, which carries the
        // channel and version name.
        MmkvUtils.put("agreePrivacy", false);
        Robolectric.buildActivity(AppSplashActivity.class).setup();
        waitFor("the splash report", () -> app.server.statistics.stream().anyMatch(r -> "1".equals(r.get("type"))));
        Map<String, String> report = app.server.statistics.stream().filter(r -> "1".equals(r.get("type"))).findFirst().get();
        assertEquals("new", report.get("channel"));
        assertEquals("1.0.0", report.get("VC"));
    }
}
