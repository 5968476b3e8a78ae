package com.dradalor.yuexingbao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.stub.AppBackend;
import com.dradalor.stub.StubServer;
import com.dradalor.ytxads.core.download.YTXAdDownLoadService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseFragment;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;

import com.dradalor.yuexingbao.gps.GPSLocationManager;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stub server: starts screens the way the app does
 * and waits for the network.
 */
public class AppRun {
    public final StubServer server;

    public AppRun() throws Exception {
        server = StubServer.start();
        server.awaitQuiet();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens an earlier test's answers asked for
        }
        MmkvUtils.mmkv = null;
        // the user has allowed the app the phone's location (the main screen asks for it at start)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // binding the ad SDK's download service hands back its binder, as on a phone
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), YTXAdDownLoadService.class),
                Robolectric.buildService(YTXAdDownLoadService.class).create().get().onBind(null));
        leaveEarlierScreens();
        resetARouter();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field gps = GPSLocationManager.class.getDeclaredField("instance");
        gps.setAccessible(true);
        gps.set(null, null);
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        if (Boolean.getBoolean("app.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
    }

    /**
     * The screens an earlier test left open stop listening: their presenters (and their
     * fragments') drop the requests still on their way, as when the screens are destroyed.
     */
    private static void leaveEarlierScreens() throws Exception {
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        Field presenter = BaseActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        Field fragmentPresenter = BaseFragment.class.getDeclaredField("presenter");
        fragmentPresenter.setAccessible(true);
        for (Object activity : new java.util.ArrayList<>((java.util.List<?>) stack.get(null))) {
            if (activity instanceof BaseActivity && presenter.get(activity) != null) {
                ((BasePresenter<?>) presenter.get(activity)).detachView();
            }
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof BaseFragment && fragmentPresenter.get(fragment) != null) {
                        ((BasePresenter<?>) fragmentPresenter.get(fragment)).detachView();
                    }
                }
            }
        }
        AppManager.getAppManager().finishAllActivity();
        ShadowDialog.reset();
    }

    /**
     * Each Robolectric test has a new Application, while static state stays: ARouter keeps the
     * first Application unless re-inited, the default EventBus keeps earlier tests' screens.
     */
    static void resetARouter() throws Exception {
        for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = c.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, letting the network answer (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen (as the splash does) and shows the tab (0 Home, 1 Me). */
    public static Activity main(int tab) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).setCurrentTab(tab);
        waitFor("the tab", () -> true);
        return main;
    }

    /** The phone stands here: a GPS fix, and the place as the geocoder names it. */
    public static void locatedAt(double latitude, double longitude, String city, String province) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(java.util.Locale.CHINA);
        address.setLocality(city);
        address.setAdminArea(province);
        ShadowPlaceGeocoder.place = java.util.Collections.singletonList(address);
    }

    /** Taps a view the way a person does: one tap, then the app settles (ButterKnife takes one tap at a time). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the feedback screen's choice list of the row and picks its first entry. */
    public static void choose(Activity feedback, int row) {
        feedback.findViewById(row).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        androidx.recyclerview.widget.RecyclerView list = popup.getContentView().findViewById(R.id.content_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 600);
        list.getChildAt(0).performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the app answer (the network included) until the condition holds. */
    public static void tap(Activity activity, int id, String until, BooleanSupplier condition) {
        click(activity, id);
        waitFor(until, condition);
    }

    /** Taps a view and waits until the app shows a toast. */
    public static String tapForToast(Activity activity, int id) {
        ShadowToast.reset();
        tap(activity, id, "a toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** An account on the server, logged in on the phone (its token stored as the app does). */
    public AppBackend.Account loggedIn(String phone, String password) {
        MmkvUtils.put("user_token", server.backend.addAccount(phone, password));
        MmkvUtils.put("user_phone", phone);
        return server.backend.account(phone);
    }

    /** The Me tab once the user's info has arrived. */
    public static Activity meTab() {
        Activity main = main(1);
        waitFor("the user info", () -> main.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE);
        settle();
        return main;
    }

    /** The captcha answer the stub server last drew, once the screen has shown it. */
    public String captcha() {
        waitFor("a captcha", () -> server.backend.rules.lastCaptcha != null);
        return server.backend.rules.lastCaptcha;
    }

    /** Taps the "get code" view and reads the SMS code the stub server sent. */
    public String smsCode(Activity activity, int id, String type, String phone) {
        tap(activity, id, "the SMS code", () -> server.backend.rules.smsCodes.containsKey(type + ":" + phone));
        return server.backend.rules.smsCodes.get(type + ":" + phone);
    }

    /** The user allows the camera and storage. */
    public static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Grants the camera and storage, lets the face screen's camera start, and takes the photo. */
    public static void takeFace(Activity face) {
        grantCamera();
        SurfaceView surface = face.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        click(face, R.id.submit_face);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts a screen shows, in order. */
    public static java.util.List<String> texts(Activity activity) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The text of the page a web view loaded, as a phone's web engine would show it (Robolectric's
     * web view loads nothing): the page is fetched from the stub server and its tags dropped.
     */
    public static String pageText(android.webkit.WebView web) {
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                    .replaceAll("(?s)<head>.*</head>|<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the screen out on a 1080x1920 display, so lists make their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lets the network answer what the screens asked and the app settle. */
    public static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    /** Waits until the app asks the system to open something (a screen or another app). */
    public static Intent waitForIntent(String what) {
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Moves the app's clock on, running what falls due. */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Starts the screen the app asked for last, as the system would. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app asks for a screen, then starts it. */
    public static Activity waitForNext(String what) {
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }
}
