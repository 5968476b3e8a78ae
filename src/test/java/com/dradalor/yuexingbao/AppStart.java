package com.dradalor.yuexingbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the tests): starts the stub server, launches the
 * manifest's LAUNCHER activity under Robolectric, and follows the app as a person would (agree to
 * the privacy policy, let the splash ad run) until the main screen. Each screen is printed with its
 * visible texts and drawn to target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        new AppRun();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity splash = controller.get();
        show(1, splash);
        Activity privacy = AppRun.next();
        show(2, privacy);
        System.out.println("-> tapping 同意 (agree)");
        privacy.findViewById(R.id.agree_btn).performClick();
        controller.pause().resume();
        AppRun.waitFor("the splash ad", () -> splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        show(3, splash);
        AppRun.waitFor("the ad to end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = AppRun.next();
        AppRun.waitFor("the home tab's weather", () -> AppRun.texts(main).toString().contains("℃"));
        show(4, main);
    }

    private static void show(int step, Activity activity) throws Exception {
        System.out.println("== screen " + step + ": " + activity.getClass().getSimpleName());
        System.out.println("   texts: " + AppRun.texts(activity));
        AppRun.layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        String file = "target/screen-" + step + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

}
