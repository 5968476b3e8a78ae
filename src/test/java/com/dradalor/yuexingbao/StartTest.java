/*
 * Drives the app from its launcher under Robolectric. On first start, the splash opens the privacy
 * page. Agreeing finishes that page and, once the splash is resumed, leads through the splash ad
 * to the main screen, and a second launch then skips the privacy page. Declining finishes both
 * screens, kills the process and stores no agreement.
 */
package com.dradalor.yuexingbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;

import com.dradalor.yuexingbao.ui.login.AppSplashActivity;
import com.dradalor.yuexingbao.ui.login.PrivacyAgreeActivity;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.telrivia.baselibrary.utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** The launcher, the privacy agreement on first start, the splash ad and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @Test
    public void agreeingGoesOnToTheMainScreenAndIsKept() {
        ActivityController<AppSplashActivity> splash = Robolectric.buildActivity(AppSplashActivity.class).setup();
        Activity privacy = AppRun.next();
        assertEquals(PrivacyAgreeActivity.class, privacy.getClass());
        // Only the opening words of the page text are checked, so later edits to the body of the
        // policy do not break the test.
        assertTrue(AppRun.pageText(privacy.findViewById(R.id.Web)).startsWith("隐私政策 我们依法收集、使用您的个人信息"));

        privacy.findViewById(R.id.agree_btn).performClick();
        assertTrue(privacy.isFinishing());
        // Robolectric does not resume the splash by itself when the privacy page finishes, so the
        // test pauses and resumes it as the system would.
        splash.pause().resume();
        // The skip button may not exist yet right after resuming, so the test waits for it instead
        // of looking it up at once.
        AppRun.waitFor("the splash ad", () -> splash.get().findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        splash.get().findViewById(com.dradalor.ytxads.R.id.ad_skip_btn).performClick();
        Activity main = AppRun.waitForNext("the main screen");
        assertEquals(MainActivity.class, main.getClass());

        Activity again = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        // No started activity means the stored agreement let the second launch go straight to the
        // ad.
        assertNull("the privacy screen comes back", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppRun.waitFor("the splash ad", () -> again.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        again.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn).performClick();
        assertEquals(MainActivity.class, AppRun.next().getClass());
    }

    @Test
    public void decliningExitsTheApp() {
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        Activity privacy = AppRun.next();
        privacy.findViewById(R.id.not_btn).performClick();
        assertTrue(privacy.isFinishing());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(MmkvUtils.getBoolean("agreePrivacy"));
    }
}
