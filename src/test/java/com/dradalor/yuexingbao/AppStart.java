/*
 * Walks the app from its launcher screen to the main screen the way a person would, and prints and
 * draws each screen on the way. It builds AppRun for the stub server and static resets, resolves
 * the LAUNCHER activity through the package manager, then follows the splash, the privacy screen
 * it opens, the own splash ad, and main once the weather shows. show() prints a screen's visible
 * texts, lays it out at 1080x1920, and draws its decor view into a bitmap. It then writes the text
 * of each loaded web page into that web view's box and saves the result as a PNG.
 */
package com.dradalor.yuexingbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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
        // Built only for its side effects: the server start, permissions, the download-service
        // binding and the static resets.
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
        // The splash goes through onResume again after the agreement, as when the privacy screen
        // closes over it; the wait below then looks for the ad on that same splash.
        controller.pause().resume();
        AppRun.waitFor("the splash ad", () -> splash.findViewById(com.dradalor.ytxads.R.id.ad_skip_btn) != null);
        show(3, splash);
        // peek leaves the intent in place for next() to take.
        AppRun.waitFor("the ad to end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = AppRun.next();
        // The ℃ sign appears only once the weather answer has reached the home tab.
        AppRun.waitFor("the home tab's weather", () -> AppRun.texts(main).toString().contains("℃"));
        show(4, main);
    }

    private static List<WebView> webViews(View view, List<WebView> found) {
        // A WebView is itself a ViewGroup, so the else keeps the search from descending into a
        // matched one; pages not loaded over http are skipped because pageText fetches them by
        // URL.
        if (view instanceof WebView && view.getVisibility() == View.VISIBLE && shadowOf((WebView) view).getLastLoadedUrl() != null
                && shadowOf((WebView) view).getLastLoadedUrl().startsWith("http")) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void show(int step, Activity activity) throws Exception {
        System.out.println("== screen " + step + ": " + activity.getClass().getSimpleName());
        System.out.println("   texts: " + AppRun.texts(activity));
        // Views get their sizes and positions only after layout, and drawing and
        // getLocationInWindow need both.
        AppRun.layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.getWindow().getDecorView().draw(canvas);
        for (WebView web : webViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            String text = AppRun.pageText(web);
            System.out.println("   web page " + shadowOf(web).getLastLoadedUrl() + ": " + text);
            // Robolectric draws no web page: its text is written where the web view's box stands
            View box = (View) web.getParent();
            int[] at = new int[2];
            box.getLocationInWindow(at);
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(40);
            canvas.save();
            canvas.translate(at[0] + 24, at[1] + 24);
            StaticLayout.Builder.obtain(text, 0, text.length(), paint, box.getWidth() - 48).build().draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory, so a rerun overwrites the same files.
        String file = "target/screen-" + step + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

}
