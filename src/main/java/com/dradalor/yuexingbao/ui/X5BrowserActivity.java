/*
 * Hosts a full-screen X5 WebView that runs the app's bundled web pages and bridges them to native
 * features. init() loads either the local dist/index.html or a test server and registers two
 * JavaScript bridges: AndroidJS.callnative dispatches numeric call types to screens, storage,
 * updates and ad downloads, while YTXAdSDK drives downloads through a bound service. Results reach
 * the page as "javascript:" URLs loaded on the UI thread, from bridge code, from the download
 * callback and from sticky EventBus events posted by other screens. Lifecycle methods share state
 * with the bridge: onResume and onRequestPermissionsResult set canUserHard, which gates the camera
 * screens, and onStart/onStop run the GPS listener that fills currentLocInfo. Back presses use
 * canFinishApp, set by the page, to choose between history navigation and a double-press exit.
 */
package com.dradalor.yuexingbao.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.m7.imkfsdk.KfStartHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.dradalor.ytxads.core.download.DownLoadBean;
import com.dradalor.ytxads.core.download.DownloadManager;
import com.dradalor.ytxads.core.download.YTXAdDownLoadService;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.gps.GPSLocationListener;
import com.dradalor.yuexingbao.gps.GPSLocationManager;
import com.dradalor.yuexingbao.model.BaseResultWrapper;
import com.dradalor.yuexingbao.model.MessagForgetAccount;
import com.dradalor.yuexingbao.model.MessageAuth;
import com.dradalor.yuexingbao.model.MessageChangeFace;
import com.dradalor.yuexingbao.model.MessageClearAccount;
import com.dradalor.yuexingbao.model.MessageClearAuthInfo;
import com.dradalor.yuexingbao.model.MessageIDCardBack;
import com.dradalor.yuexingbao.model.MessageScanAuth;
import com.dradalor.yuexingbao.model.MessageTTSStatus;
import com.dradalor.yuexingbao.model.MessageWrap;
import com.dradalor.yuexingbao.net.EmptyObserver;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.plugins.ocridcard.OCRIDCardFrontActivity;
import com.dradalor.yuexingbao.plugins.opencv.OpencvFaceActivity;
import com.dradalor.yuexingbao.plugins.opencv.OpencvFaceVerifiActivity;
import com.dradalor.yuexingbao.plugins.opencv.RechangeMobileFaceActivity;
import com.dradalor.yuexingbao.plugins.qrcode.CaptureNewActivity;
import com.dradalor.yuexingbao.ui.other.FeedBackActivity;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.dradalor.yuexingbao.utils.AppUtil;
import com.dradalor.yuexingbao.utils.AudioTrackPlay;
import com.dradalor.yuexingbao.utils.CamarePermissionDialog;
import com.dradalor.yuexingbao.utils.DownAPKService;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.FileUtil;
import com.dradalor.yuexingbao.utils.ToSettingPermissionsUtils;
import com.telrivia.baselibrary.utils.ToastUtils;
import com.dradalor.yuexingbao.utils.X5WebView;
import com.dradalor.yuexingbao.utils.ZipUtils;
import com.dradalor.yuexingbao.utils.mp3.AudioMp3Utils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class X5BrowserActivity extends Activity {
    private static final String TAG = "SdkDemo";
    private static final String SHARED_PREFERENCE_KEY = "shared_preference_login";

    public static final int IDCARDFACE_REQUEST_CODE = 1001;
    /**
     * Checked in onActivityResult together with result code 2 to forward a face comparison status
     * to the page.
     */
    public static final int OPEBCV_REQUEST_CODE = 1003;

    private static final int REQUEST_LOCARION = 1001;

    private static final String mHomeUrl = "http://app.html5.qq.com/navi/index";
    private boolean mNeedTestPage = false;

    public static final int MSG_OPEN_TEST_URL = 0;
    public static final int MSG_INIT_UI = 1;

    private X5WebView mWebView;
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    private static final int FILECHOOSER_RESULTCODE = 1001;
    private boolean canFinishApp = false;
    private boolean doubleClick = false;

    private boolean hasSended = false;
    private boolean isFirstInfo = true;
    private GPSLocationManager gpsLocationManager;

    /**
     * The order matters: onRequestPermissionsResult reads grant results by index, so 0 is camera,
     * 1 read storage, 2 write storage, 3 fine location, 4 coarse location and 5 phone state.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Used for every bulk request, from verifyStoragePermissions and handlekefuPermission alike,
     * so both answers land in the same branch of onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_EXTERNAL_CAMERA = 11;

    /**
     * Blocks a second scan screen while one is being opened; cleared in onResume and by either
     * button of the camera permission dialog.
     */
    private boolean qrCodeOpening = false;

    CamarePermissionDialog dialog;

    /**
     * Gate for the camera and storage screens opened from the bridge. onResume sets it true once
     * every checked permission is granted; onRequestPermissionsResult recomputes it from the first
     * three grant results.
     */
    boolean canUserHard = false;

    AudioTrackPlay play;
    /**
     * The p value of the last scan request that already had camera permission; the camera
     * permission result path reuses it to start the scan screen.
     */
    String qrq;
    /**
     * Created on the main thread with the activity, so canFinishRunnable also runs there.
     */
    Handler timeHandler = new Handler();
    private static final int MAX_LENGTH = 14;


    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5main);
        mWebView = (X5WebView) findViewById(R.id.full_web_webview);
        canFinishApp = false;
        Intent intent = getIntent();
        if (intent != null) {
            // A launch with no data makes getData() return null; the resulting exception is
            // swallowed by the generic catch, leaving mIntentUrl null.
            try {
                mIntentUrl = new URL(intent.getData().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        try {
            // android 6.0 以上 修改状态栏字体颜色
            changStatusIconCollor(true);
        } catch (Exception e) {
        }
        // init() installs the clients and both bridges and starts the first page load, so it must
        // run before anything else talks to the page.
        init();
        // The download service is both started through DownloadManager and bound here; mConnection
        // fills downloadService, which the YTXAdSDK progress calls need, and onDestroy unbinds it.
        DownloadManager.getInstance().startService(this);
        bindService(new Intent(this, YTXAdDownLoadService.class), mConnection, BIND_AUTO_CREATE);
        SharedPreferences preferences = getSharedPreferences("yuexingbao", Context.MODE_PRIVATE);
        long cacheTime = preferences.getLong("currentTime", 0);
        // This Handler is created on the main thread, so after three seconds the splash is hidden
        // and cacheVideoRun unpacks the audio clips on the main thread as well.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.splash_view).setVisibility(View.GONE);
                cacheVideoRun.run();
            }
        }, 3000);
    }

    private ProgressBar mPageLoadingProgressBar = null;

    private void initProgressBar() {
        mPageLoadingProgressBar = findViewById(R.id.progressBar1);
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources()
                .getDrawable(R.drawable.color_progressbar));
    }

    private void init() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Pushes the location to the page only when a URL ending in /home finishes and a
                // fix already exists; isFirstInfo stays true otherwise, so a later /home load
                // retries. Example: /home loads before any fix and nothing is sent; the next /home
                // load after updateLocation sends "lng,lat" once.
                if (isFirstInfo) {
                    if (s.endsWith("/home")) {
                        if (currentLocInfo.length() > 0) {
                            isFirstInfo = false;
                            mWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript:bdlocation_return('" + currentLocInfo.toString() + "')");
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only the app's own pages open here, where the bridge is; a web page opens in the browser
                if (isAppPageUri(Uri.parse(url))) {
                    return false;
                }
                // Other schemes are dropped: returning true cancels the load without opening
                // anything, so for example a tel: link does nothing.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2,
                                       JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            View myVideoView;
            View myNormalView;
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2,
                                     JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }

            // Returning true tells the WebView to wait for uploadFiles; onActivityResult answers
            // it once and then clears it.
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }

            // The older openFileChooser overloads keep the single-Uri callback instead;
            // onActivityResult serves whichever of the two callbacks is set.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("test", "openFileChooser 2");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                Log.i("test", "openFileChooser 1");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                uploadFile = uploadMsg;
                openFileChooseProcess();
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String arg1, String arg2,
                                        String arg3, long arg4) {
                TbsLog.d("SdkDemo", "url: " + url);
                new AlertDialog.Builder(X5BrowserActivity.this)
                        .setTitle("allow to download？")
                        .setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(
                                                X5BrowserActivity.this,
                                                "fake message: i'll download...",
                                                Toast.LENGTH_SHORT).show();

                                    }
                                })
                        .setNegativeButton("no",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(
                                                X5BrowserActivity.this,
                                                "fake message: refuse download...",
                                                Toast.LENGTH_SHORT).show();

                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        Toast.makeText(
                                                X5BrowserActivity.this,
                                                "fake message: refuse download...",
                                                Toast.LENGTH_SHORT).show();

                                    }
                                }).show();
            }

        });

        // File access lets the WebView load dist/index.html from the app's files directory;
        // JavaScript and DOM storage are what the bundled pages and both bridges run on.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);

        // The bridges become the page's window.AndroidJS and window.YTXAdSDK objects. Their
        // methods run on a WebView thread rather than the UI thread, which is why bridge code that
        // touches mWebView goes through runOnUiThread.
        mWebView.addJavascriptInterface(new AndroidJS(), "AndroidJS");

        mWebView.addJavascriptInterface(new YTXAdSDK(), "YTXAdSDK");

        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting
                .setGeolocationDatabasePath(this.getDir("geolocation", 0)
                        .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();
        // isTestUI switches to a development server; otherwise the bundle unpacked under
        // filesDir/dist is loaded, the same root that isAppPageUri accepts.
        if (APPAplication.getApplication().isTestUI()) {
            String testUrl = "http://192.168.60.111:8080";
            mWebView.loadUrl(testUrl);
        } else {
            mWebView.loadUrl("file:" + getFilesDir() + File.separator + "dist/index.html");
        }

        TbsLog.d("time-cost", "cost time: "
                + (System.currentTimeMillis() - time));
        // createInstance has to come before getInstance; sync then flushes the cookie store.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Receives fixes from GPSLocationManager once onStart or the permission result starts it, and
     * publishes each one to the page buffer and to the application object.
     */
    class GPSListener implements GPSLocationListener {

        @Override
        public void updateLocation(Location location) {
            if (location != null) {
                double lng = location.getLongitude();
                double lat = location.getLatitude();
                // Rewrites the buffer in place as "lng,lat"; for example longitude 116.40 and
                // latitude 39.90 give "116.4,39.9". Readers see the latest fix, or empty text
                // before the first one.
                currentLocInfo.setLength(0);
                currentLocInfo.append(lng).append(",").append(lat);
                // The application object keeps the same coordinates as strings for other screens.
                APPAplication.getApplication().setLongitude(String.valueOf(location.getLongitude()));
                APPAplication.getApplication().setLatitude(String.valueOf(location.getLatitude()));
                Log.e("gps==", "经度：" + location.getLongitude() + "\n纬度：" + location.getLatitude());
            }
        }

        @Override
        public void updateStatus(String provider, int status, Bundle extras) {
            if ("gps" == provider)
                Log.e("UpdateStatus--gps", "定位类型：" + provider);
        }

        @Override
        public void updateGPSProviderStatus(int gpsStatus) {
        }

    }

    /**
     * These events are sticky, so one posted before onStart registers this activity is delivered
     * on registration; nothing here removes them, so a new instance also receives the latest of
     * each type. Each handler embeds the message in single quotes inside a javascript: URL for the
     * matching page function.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(MessageWrap messageWrap) {
        mWebView.loadUrl("javascript:nativeqr_return('" + messageWrap.message + "')");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetTTSStatusEvent(MessageTTSStatus status) {
        // Statuses come from ttsFunc and createTTS: "0" after ttsFunc, "1" when playback starts,
        // "2" when it stops and "3" on error. Only 2 and 3 close the voice popup; "0" and "1" do
        // nothing.
        int statusInt = Integer.valueOf(status.message);
        if (statusInt > 1) {
            mWebView.loadUrl("javascript:close_voice_popup_modal()");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetAuthEvent(MessageAuth auth) {
        mWebView.loadUrl("javascript:nativeface_return('" + auth.message + "')");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetChangeFaceEvent(MessageChangeFace face) {
        mWebView.loadUrl("javascript:rechangemobile('" + face.message + "')");
    }

    /**
     * The message must be decimal text: Integer.valueOf throws on anything else before any script
     * loads, and the number is passed on in canonical form, so "007" reaches the page as '7'.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetAuthEvent(MessageScanAuth auth) {
        int target = Integer.valueOf(auth.message);
        mWebView.loadUrl("javascript:nativescanface_return('" + target + "')");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClearAccountEvent(MessageClearAccount account) {
        mWebView.loadUrl("javascript:nativesignout_return()");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClearAuthInfoEvent(MessageClearAuthInfo info) {
        mWebView.loadUrl("javascript:nativeclearauth_return()");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetIDCardEvent(MessageIDCardBack back) {
        mWebView.loadUrl("javascript:nativecardback_return()");
    }

    /**
     * Not sticky, so only events posted while registered arrive. Only an empty message reaches the
     * page, as rechangemobile(''); any other token is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAccount(MessagForgetAccount account) {
        String token = account.message;
        if ("".equals(token)) {
            mWebView.loadUrl("javascript:rechangemobile('" + account.message + "')");
        }
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With canFinishApp set by the page (bridge type 5), back never walks history: the first
        // press posts canFinishRunnable for three seconds and shows a hint, a second press inside
        // that window finishes. Example: presses at 0 s and 2 s exit; presses at 0 s and 4 s show
        // the hint twice, because the runnable cleared doubleClick at 3 s. Without canFinishApp,
        // back goes to the previous page while history exists, else falls to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null) {
            if (canFinishApp) {
                if (!doubleClick) {
                    timeHandler.postDelayed(canFinishRunnable, 3000);
                    Toast.makeText(getApplicationContext(), getString(R.string.next_click_will_exitapp), Toast.LENGTH_SHORT).show();
                    doubleClick = true;
                    return true;
                } else {
                    timeHandler.removeCallbacks(canFinishRunnable);
                    finish();
                }
            } else {
                if (mWebView.canGoBack()) {
                    canFinishApp = false;
                    doubleClick = false;
                    mWebView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    Runnable canFinishRunnable = new Runnable() {
        @Override
        public void run() {
            // Only resets while the activity is alive; after finish() the flag no longer matters.
            if (!isFinishing()) {
                doubleClick = false;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        TbsLog.d(TAG, "onActivityResult, requestCode:" + requestCode
                + ",resultCode:" + resultCode);

        // FILECHOOSER_RESULTCODE is the request code openFileChooseProcess uses. Each callback is
        // answered and then nulled, so it is never answered twice and the next chooser starts from
        // fresh state.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (resultCode == RESULT_OK) {

                if (uploadFile != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null
                            : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }

                if (uploadFiles != null) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null
                            : intent.getData();

                    // The Uri[] callback gets a one-element array holding the single item the
                    // chooser returned.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }

            } else if (resultCode == RESULT_CANCELED) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }

            }

        } else if (resultCode == 2) {
            // Result code 2 is the face screen's own result; its facecomparison extra defaults to
            // 1 when absent and is passed to nativeface_return.
            if (requestCode == OPEBCV_REQUEST_CODE) {
                int status = intent.getIntExtra("facecomparison", 1);

                mWebView.loadUrl("javascript:nativeface_return('" + status + "')");
            }
        } else {
            // Outside the chooser code, request code 0 with RESULT_OK also feeds the single-Uri
            // callback, and any RESULT_CANCELED answers it with null.
            if (resultCode == RESULT_OK) {

                if (requestCode == 0) {

                    if (uploadFile != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null
                                : intent.getData();
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    }
                }

            } else if (resultCode == RESULT_CANCELED) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }

            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only URIs that isAppPageUri accepts are loaded, the same rule shouldOverrideUrlLoading
        // applies, so the bridges stay exposed only to the bundled pages.
        if (intent == null || mWebView == null || intent.getData() == null) {
            return;
        }
        if (!isAppPageUri(intent.getData())) {
            return;
        }
        mWebView.loadUrl(intent.getData().toString());
    }

    /**
     * Accepts only file: URIs whose canonical path lies inside filesDir/dist. Canonicalizing first
     * resolves ".." and symlinks, so <files>/dist/../other.html becomes <files>/other.html and
     * fails the prefix test. The base ends with a separator so a sibling such as
     * <files>/dist2/index.html is not counted as inside dist. An IOException during
     * canonicalization counts as rejection.
     */
    private boolean isAppPageUri(Uri uri) {
        if (!"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String base = new File(getFilesDir(), "dist").getCanonicalPath() + File.separator;
            return new File(uri.getPath()).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private URL mIntentUrl;

    @Override
    protected void onDestroy() {
        // Teardown mirrors setup: the WebView is destroyed, the EventBus subscription from onStart
        // removed and the service bound in onCreate released before the superclass call.
        if (mWebView != null) {
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        unbindService(mConnection);
        super.onDestroy();
    }

    /**
     * 修改字体颜色
     */
    public void changStatusIconCollor(boolean iconColorful) {
        // The light-status-bar flag exists from API 23; true ORs it in, false masks it out, and
        // the other visibility bits are kept.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (iconColorful) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    private final int disable = 120;
    private final int enable = 255;

    @Override
    protected void onStop() {
        // Location updates stop whenever the activity leaves the screen; onStart starts them again
        // when its checks pass.
        if (gpsLocationManager != null) {
            gpsLocationManager.stop();
        }

        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        // Guarded because onStart runs on every return to the foreground, while onDestroy is the
        // only place that unregisters.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        int locaP = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int locaP1 = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without both location permissions GPS stays off here; onRequestPermissionsResult starts
        // it once the full set is granted.
        if (locaP != PackageManager.PERMISSION_GRANTED || locaP1 != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (gpsLocationManager == null) {
            gpsLocationManager = GPSLocationManager.getInstances(this);
        }
        // With GPS switched off, a dialog links to settings and no listener starts; the next
        // onStart checks again.
        if (!gpsLocationManager.checkGPSSetting()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("手机已关闭GPS");
            builder.setMessage("请在 设置-位置信息（将GPS打开）");
            builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToSettingPermissionsUtils.jumpPermissionPage(X5BrowserActivity.this);
                }
            });
            builder.show();
            return;
        }
        gpsLocationManager.start(new GPSListener(), true);
    }


    private void ttsFunc(String ttsInfo) {
        // Turns the page's Base64 text into the code to speak by XOR-ing it with a key made of
        // today's day of month, zero-padded to two digits, plus a fixed suffix, so page and device
        // must agree on the date. Only the shorter length is used: on day 5 the key is "05" plus
        // the suffix, seven bytes, so a four-byte input yields four bytes and a ten-byte input is
        // cut to seven.
        int dateInt = Calendar.getInstance().get(Calendar.DATE);
        String dateStr = "";
        if (dateInt > 9) dateStr = String.valueOf(dateInt);
        else {
            dateStr = "0" + String.valueOf(dateInt);
        }
        // Base64.decode throws IllegalArgumentException on malformed input.
        byte[] tip = Base64.decode(ttsInfo, Base64.NO_WRAP);
        byte[] pwd = new String(dateStr + "U,led").getBytes();
        byte[] big = tip.length >= pwd.length ? tip : pwd;
        byte[] small = tip.length >= pwd.length ? pwd : tip;
        byte[] result = new byte[small.length];
        for (int i = 0; i < small.length; i++) {
            byte b = (byte) (small[i] ^ big[i]);
            result[i] = b;
        }
        String code = new String(result);
        //落地本地后读取
        createTTS(code);
        // createTTS does its work on the calling thread, so this "0" is posted only after the
        // audio is built and start() has returned.
        MessageTTSStatus status = MessageTTSStatus.getInstance("0");
        EventBus.getDefault().post(status);
    }

    /**
     * Builds, once per code, one audio file from per-character clips and plays it. Example: code
     * "A7" uses <cache>/captchecodes/a.mp3 then 7.mp3 (each character lowercased) and writes
     * <cache>/captcheplay/audio_captchacode_A7_pcm.pcm; a later request for the same code reuses
     * that file. Any exception posts status "3".
     */
    private void createTTS(final String code) {
        Runnable ttsRun = new Runnable() {
            @Override
            public void run() {
                String path = getCacheDir().getPath() + "/captcheplay/audio_captchacode_" + code + "_pcm.pcm";
                List<String> srcList = new ArrayList<>();
                try {
                    File infile = new File(path);
                    if (!infile.exists()) {
                        char[] chars = code.toCharArray();
                        for (char c : chars) {
                            String audioPath = getCacheDir().getPath() + "/captchecodes/" + String.valueOf(c).toLowerCase() + ".mp3";
                            srcList.add(audioPath);
                        }
                        AudioMp3Utils.insertMp3AudioFiles(path, srcList);
                    }
                    // Each call replaces the player in the field; the listener releases it on stop
                    // or error and reports "2" or "3" to onGetTTSStatusEvent.
                    play = new AudioTrackPlay();
                    play.setAudioPlayListener(new AudioTrackPlay.AudioPlayListener() {
                        @Override
                        public void onStart() {
                            Log.d(TAG, "onStart: ");
                            MessageTTSStatus status = MessageTTSStatus.getInstance("1");
                            EventBus.getDefault().post(status);
                        }

                        @Override
                        public void onStop() {
                            play.stop();
                            play.release();
                            MessageTTSStatus status = MessageTTSStatus.getInstance("2");
                            EventBus.getDefault().post(status);
                        }

                        @Override
                        public void onError(String errorInfo) {
                            play.stop();
                            play.release();
                            MessageTTSStatus status = MessageTTSStatus.getInstance("3");
                            EventBus.getDefault().post(status);
                        }
                    });
                    play.createAudioTrack(path);
                    play.start();
                    Log.d("createTTS", "createTTS over");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MessageTTSStatus status = MessageTTSStatus.getInstance("3");
                    EventBus.getDefault().post(status);
                }
            }
        };
        // run() is called directly, so the work happens on the caller's thread, which is the
        // bridge thread when reached from callnative type 98.
        ttsRun.run();
    }

    /**
     * Any MIME type, openable content only; the pick comes back to onActivityResult under
     * FILECHOOSER_RESULTCODE.
     */
    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(
                Intent.createChooser(i, getString(R.string.select_img)),
                FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // verifyStoragePermissions requests whatever is missing and answers false meanwhile, so
        // onResume only ever raises canUserHard; lowering it happens in
        // onRequestPermissionsResult. Resetting qrCodeOpening here lets the page open another scan
        // after returning from one.
        boolean hardPermession = verifyStoragePermissions(this);
        if (hardPermession) {
            canUserHard = true;
        }
        qrCodeOpening = false;
    }

    private boolean verifyStoragePermissions(Activity activity) {
        // Below API 23 permissions are granted at install, so true is returned without checks. The
        // check covers five of the six permissions, while the request asks for the whole
        // PERMISSIONS_STORAGE list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int hardP = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int phoneP = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            int locaP = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            int locaP1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            int cameraP = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (hardP != PackageManager.PERMISSION_GRANTED || phoneP != PackageManager.PERMISSION_GRANTED || cameraP != PackageManager.PERMISSION_GRANTED || locaP != PackageManager.PERMISSION_GRANTED || locaP1 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // the camera and the storage (the first three asked) are what the page's screens need
                canUserHard = grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                // GPS starts here only when all six results, indexes 0 to 5, are granted. Example:
                // with phone state (index 5) denied, canUserHard is still true but location waits
                // for the next onStart, which checks only the two location permissions. The length
                // checks keep indexing in range when fewer results come back, such as an empty
                // array after an interrupted request.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults.length > 3 && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length > 4 && grantResults[4] == PackageManager.PERMISSION_GRANTED && grantResults.length > 5 && grantResults[5] == PackageManager.PERMISSION_GRANTED) {

                        if (gpsLocationManager == null) {
                            gpsLocationManager = GPSLocationManager.getInstances(this);
                        }
                        if (!gpsLocationManager.checkGPSSetting()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("手机已关闭GPS");
                            builder.setMessage("请在 设置-位置信息（将GPS打开）");
                            builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ToSettingPermissionsUtils.jumpPermissionPage(X5BrowserActivity.this);
                                }
                            });
                            builder.show();
                            return;
                        }
                        gpsLocationManager.start(new GPSListener(), true);
                    }
                }
                break;
            case REQUEST_EXTERNAL_CAMERA:
                // On denial a dialog offers the settings page; on grant the scan screen opens with
                // the stored qrq, as in callnative type 3.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    dialog = new CamarePermissionDialog(this);
                    dialog.setMessage(getString(R.string.camare_permissions_alert))
                            .setOnClickBottomListener(new CamarePermissionDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    ToSettingPermissionsUtils.jumpPermissionPage(X5BrowserActivity.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    APPAplication.getApplication().setDataMark(qrq);
                    Intent intent = new Intent(this, CaptureNewActivity.class);
                    intent.putExtra("p", qrq);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Requires read storage, write storage and phone state for the customer-service chat; when any
     * is missing it requests the full list under REQUEST_EXTERNAL_STORAGE, shows a toast and
     * returns false, so the page has to call again after granting.
     */
    private boolean handlekefuPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hardP = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int phoneP = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int in = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hardP != PackageManager.PERMISSION_GRANTED || phoneP != PackageManager.PERMISSION_GRANTED || in != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                Toast.makeText(this, R.string.no_storage_state_permession, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Starts a chat session through KfStartHelper with the given customer id and display name;
     * callnative type 109 passes its third argument as both.
     */
    private void initKeFuSdk(String kefu_key, String nikeName) {
        KfStartHelper helper = new KfStartHelper(this);
        String key = "YOUR_KEFU_ACCESS_ID";
        String customId = kefu_key;
        String userName = nikeName;
        helper.initSdkChat(key, customId, userName);
    }

    /**
     * Collects device information through AppUtil.getMobileInfo on a background thread; the pre
     * and post steps only defer to AsyncTask.
     */
    class CommonAsyncTask extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... params) {
            AppUtil.getMobileInfo(X5BrowserActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Last fix as "lng,lat", written by GPSListener and read by onPageFinished and bridge type 8;
     * empty until the first fix, in which case the page receives ''.
     */
    private StringBuffer currentLocInfo = new StringBuffer();

    private final int mUrlStartNum = 0;
    private int mCurrentUrl = 0;


    /**
     * callnative takes a call type and two strings whose meaning depends on the type: userToken is
     * the user's token for most types, but JSON for 201 and a package name for 202 and 203; qrq
     * carries a screen's p value, a value to store, an APK URL or a chat id.
     */
    class AndroidJS {
        @JavascriptInterface
        public void callnative(String call_type, String userToken, String qrq) {
            Log.d("AndroidJS", "call_type=" + call_type);
            // The call type must be decimal text, since Integer.valueOf throws otherwise; a number
            // with no case does nothing.
            switch (Integer.valueOf(call_type)) {
                // The camera screens (types 1, 2, 3, 9, 97, 110, 111) and TTS type 98 return with
                // a toast until canUserHard is true; most of them store the token and p value on
                // the application object before starting the screen.
                case 1:
                    //TODO 开启身份证拍照界面
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    APPAplication.getApplication().setDataMark(qrq);
                    Intent cardFront = new Intent(X5BrowserActivity.this, OCRIDCardFrontActivity.class);
                    cardFront.putExtra("p", qrq);
                    startActivity(cardFront);
                    break;
                // Replies through bdlocation_return with the latest fix, or '' before one exists;
                // the WebView is touched only on the UI thread.
                case 8:
                    //TODO 获取定位参数
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:bdlocation_return('" + currentLocInfo.toString() + "')");
                        }
                    });
                    break;
                case 3:
                    //TODO 开启扫码界面
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    // The flag stays set while the scan screen starts; a repeat call only gets a
                    // toast until onResume or a dialog button clears it.
                    if (!qrCodeOpening) {
                        qrCodeOpening = true;
                        int cameraP = ActivityCompat.checkSelfPermission(X5BrowserActivity.this, Manifest.permission.CAMERA);
                        if (cameraP != PackageManager.PERMISSION_GRANTED) {
                            dialog = new CamarePermissionDialog(X5BrowserActivity.this);
                            dialog.setMessage(getString(R.string.camare_permissions_alert))
                                    .setOnClickBottomListener(new CamarePermissionDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            ToSettingPermissionsUtils.jumpPermissionPage(X5BrowserActivity.this);
                                            dialog.dismiss();
                                            qrCodeOpening = false;
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            qrCodeOpening = false;
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            // Kept so the camera permission result path can reuse it.
                            X5BrowserActivity.this.qrq = qrq;
                            APPAplication.getApplication().setDataMark(qrq);
                            Intent intent = new Intent(X5BrowserActivity.this, CaptureNewActivity.class);
                            intent.putExtra("p", qrq);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.qrcode_camare_opening), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 98: {
                    //TODO 开启TTS存储
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    // ttsFunc decodes and plays on this bridge thread.
                    ttsFunc(qrq);
                    break;
                }
                // Types 5 and 6 switch onKeyDown between double-press exit and history navigation.
                case 5:
                    // 可关闭当前activity
                    canFinishApp = true;
                    break;
                case 6:
                    // 不可关闭当前activity
                    canFinishApp = false;
                    break;
                // Reloads the bundled start page from the files directory.
                case 7:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("file:" + getFilesDir() + File.separator + "dist/index.html");
                        }
                    });
                    break;
                case 101:
                    //TODO 获取APP版本信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String info = APPAplication.getApplication().getAppVersionName() +
                                    " (" + APPAplication.getApplication().getAppVersionCode() + ")";
                            mWebView.loadUrl("javascript:appversion_return('" + info + "')");
                        }
                    });
                    break;
                case 102:
                    //TODO 获取资源版本信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String info = String.valueOf(APPAplication.getApplication().getAppResVersionCode());
                            mWebView.loadUrl("javascript:appresversion_return('" + info + "')");
                        }
                    });
                    break;
                // The upload result is only logged; the try catches exceptions thrown while
                // building or subscribing to the request.
                case 103:
                    //TODO 上传APP信息
                    APPAplication.getApplication().setUserToken(userToken);
                    String appInfo = AppUtil.getAppInfo(userToken);
                    try {
                        NetWorkManager.getInstance().uploadAppInfo(appInfo, userToken)
                                .subscribe(new EmptyObserver<BaseResultWrapper>() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d(TAG, "onSuccess: ");
                                    }

                                    @Override
                                    public void onFailed(int failedCode, String failedInfo) {
                                        Log.e(TAG, "onFailed: failedCode=" + failedCode + "  failedInfo=" + failedInfo);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        Log.e(TAG, "onError: msg=" + e.getLocalizedMessage());
                                    }
                                });
                    } catch (Exception e) {
                        Log.e(TAG, "callnative: 103 " + e.getLocalizedMessage());
                    }

                    break;
                // One call both stores and reads: a non-empty third argument is saved as the
                // account with a synchronous commit, while an empty one returns the saved account,
                // or '' if none, through nativelogin_return. Type 105 follows the same rule for
                // the token under the mtoken key.
                case 104: {
                    //TODO 保存和获取手机号
                    SharedPreferences preferences = getSharedPreferences("yuexingbao", Context.MODE_PRIVATE);
                    Log.d(TAG, "callnative: 104 step=" + qrq);
                    if (!TextUtils.isEmpty(qrq)) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("account", qrq);
                        editor.commit();
                    } else {
                        final String account = preferences.getString("account", "");
                        Log.d(TAG, "callnative: 104 get=" + account);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:nativelogin_return('" + account + "')");
                            }
                        });
                    }

                    break;
                }
                case 105: {
                    //TODO 保存和获取token
                    SharedPreferences preferences = getSharedPreferences("yuexingbao", Context.MODE_PRIVATE);
                    Log.d(TAG, "callnative: 104 step");
                    if (!TextUtils.isEmpty(qrq)) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("mtoken", qrq);
                        editor.commit();
                    } else {
                        final String mtoken = preferences.getString("mtoken", "");
                        Log.d(TAG, "callnative: 105get");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:nativetoken_return('" + mtoken + "')");
                            }
                        });
                    }

                    break;
                }
                case 106:
                    //TODO 问题反馈界面
                    APPAplication.getApplication().setUserToken(userToken);
                    // the feedback screen sends with the stored token: the page's user's
                    MmkvUtils.put("user_token", userToken);
                    Intent feedBack = new Intent(X5BrowserActivity.this, FeedBackActivity.class);
                    startActivity(feedBack);
                    break;
                // From API 26 installing a downloaded APK needs the per-app unknown-sources
                // permission; without it the user is sent to that setting and nothing downloads,
                // so the page has to call again. Otherwise DownAPKService fetches the URL given in
                // qrq.
                case 107:
                    //TODO nativeupdate APP更新界面
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean b = getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            Intent download = new Intent(X5BrowserActivity.this, DownAPKService.class);
                            download.putExtra("apk_url", qrq);
                            startService(download);
                            Toast.makeText(X5BrowserActivity.this, getString(R.string.new_app_loading), Toast.LENGTH_SHORT).show();
                        } else {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Toast.makeText(X5BrowserActivity.this, getString(R.string.open_unknown_soource), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent download = new Intent(X5BrowserActivity.this, DownAPKService.class);
                        download.putExtra("apk_url", qrq);
                        startService(download);
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.new_app_loading), Toast.LENGTH_SHORT).show();
                    }

                    break;
                // Opens the chat only when handlekefuPermission reports all three permissions
                // present.
                case 109://客服 聊天
                    if (handlekefuPermission()) {
                        initKeFuSdk(qrq, qrq);
                    }
                    break;
                case 110:
                    //TODO 开启查看已认证的身份证信息CheckAuthInfoActivity
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    APPAplication.getApplication().setDataMark(qrq);
                    Intent authInfo = new Intent(X5BrowserActivity.this, CheckAuthInfoActivity.class);
                    authInfo.putExtra("p", qrq);
                    startActivity(authInfo);
                    break;
                // Unlike the other camera screens, this one passes qrq as the cardKey extra and
                // stores nothing on the application object.
                case 97:
                    // 开启更换手机号
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent changeFace = new Intent(X5BrowserActivity.this, RechangeMobileFaceActivity.class);
                    changeFace.putExtra("cardKey", qrq);
                    startActivity(changeFace);
                    break;
                case 111:
                    //TODO 人工审核认证信息界面 CheckAuthInfoActivity
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    APPAplication.getApplication().setDataMark(qrq);
                    // Same screen as type 110; the target extra set to authinfo is what tells the
                    // two apart.
                    Intent auth = new Intent(X5BrowserActivity.this, CheckAuthInfoActivity.class);
                    auth.putExtra("p", qrq);
                    auth.putExtra("target", "authinfo");
                    startActivity(auth);
                    break;
                case 9:
                    //TODO nativenoface OpencvFaceActivity 无证明人脸识别界面
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    APPAplication.getApplication().setDataMark(qrq);
                    Intent noface = new Intent(X5BrowserActivity.this, OpencvFaceActivity.class);
                    noface.putExtra("p", qrq);
                    startActivity(noface);
                    break;
                case 2:
                    //TODO nativeface OpencvFaceVerifiActivity 有证明人脸识别界面
                    if (!canUserHard) {
                        Toast.makeText(X5BrowserActivity.this, getString(R.string.need_permission_camare_store), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    APPAplication.getApplication().setUserToken(userToken);
                    APPAplication.getApplication().setDataMark(qrq);
                    Intent certififace = new Intent(X5BrowserActivity.this, OpencvFaceVerifiActivity.class);
                    certififace.putExtra("p", qrq);
                    startActivity(certififace);
                    break;
                case 201:
                    // 添加广告应用下载任务
                    ToastUtils.showCenterToast(X5BrowserActivity.this, "8888");
                    // userToken must be JSON holding taskId, appName, pkgName and downloadUrl,
                    // with taskId filling both id and adid. A missing key or bad JSON throws
                    // JSONException, which is caught and printed, and no task is added.
                    try {
                        JSONObject object = new JSONObject(userToken);
                        DownLoadBean bean = new DownLoadBean();
                        bean.id = object.getString("taskId");
                        bean.adid = object.getString("taskId");
                        bean.appName = object.getString("appName");
                        bean.pkgName = object.getString("pkgName");
                        bean.url = object.getString("downloadUrl");
                        DownloadManager.getInstance().addTask(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 202:
                    // 检查应用是否已安装: the same answer as the page's YTXAdSDK.checkAppInstalled
                    new YTXAdSDK().checkAppInstalled(userToken, null);
                    break;
                // userToken is a package name; a package with no launcher activity gives null and
                // nothing opens.
                case 203: {
                    // 打开第三方应用
                    Intent launchIntent = getApplication().getPackageManager().getLaunchIntentForPackage(userToken);
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                    }
                    break;
                }
            }
        }
    }

    interface TTSFileCallBack {
        void appended(String filePath);
    }

    /**
     * Keeps <cache>/captchecodes holding exactly 35 entries, the per-character clips createTTS
     * concatenates. Any other count, such as 0 on first run or 34 after an interrupted unpack,
     * wipes the folder, copies the zip from assets to <cache>/captchecodes.zip and unzips it into
     * the cache directory. Failures are only printed.
     */
    Runnable cacheVideoRun = new Runnable() {
        @Override
        public void run() {
            int childCount = FileUtil.getChildCount(new File(X5BrowserActivity.this.getCacheDir().getPath() + "/captchecodes"));
            if (childCount != 35) {
                FileUtil.deleteDirWihtFile(new File(X5BrowserActivity.this.getCacheDir().getPath() + "/captchecodes"));//删除文件
                try {
                    FileUtil.copyAssetAudioToTarget(X5BrowserActivity.this, X5BrowserActivity.this.getCacheDir().getPath() + "/captchecodes.zip");
                    ZipUtils.UnZipFolder(X5BrowserActivity.this.getCacheDir().getPath() + "/captchecodes.zip", X5BrowserActivity.this.getCacheDir().getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * downloadService stays null until binding completes, so YTXAdSDK progress calls made before
     * then are ignored. On disconnect the progress callback registered under the empty key is
     * removed.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDownloadBinder = (YTXAdDownLoadService.DownloadBinder) service;
            downloadService = mDownloadBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (downloadService != null) {
                downloadService.unRegisterCallBack("");
            }
        }
    };
    private YTXAdDownLoadService.DownloadBinder mDownloadBinder;
    private YTXAdDownLoadService downloadService;


    /**
     * This field holds the callback strongly while startGetProgress hands the service only a
     * SoftReference, so the callback stays reachable for the activity's life. Each method hops to
     * the UI thread before touching mWebView.
     */
    private YTXAdDownLoadService.DownloadCallBack callBack = new YTXAdDownLoadService.DownloadCallBack() {
        @Override
        public void updateProgress(int id, final int progress) {
            X5BrowserActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:ytxadDownloadProgress('" + progress + "')");
                }
            });
        }

        @Override
        public void downloadComplated(int id) {
            X5BrowserActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:ytxadDownloadComplated()");
                }
            });
        }
    };


    /**
     * Second bridge, for ad downloads: tasks go to DownloadManager, progress comes back through
     * callBack while registered, and installs are checked or launched through PackageManager.
     */
    class YTXAdSDK {

        @JavascriptInterface
        public void downloadApk(String appid, String name, String packageName, String thirdId, String url) {
            // appid fills both id and adid.
            DownLoadBean downLoadBean = new DownLoadBean();
            downLoadBean.id = appid;
            downLoadBean.adid = appid;
            downLoadBean.appName = name;
            downLoadBean.pkgName = packageName;
            downLoadBean.url = url;
            DownloadManager.getInstance().addTask(downLoadBean);
        }

        @JavascriptInterface
        public void startGetProgress(String appid) {
            // Register and unregister both use the empty key, so there is a single progress
            // listener at a time and appid does not select a task.
            if (downloadService != null) {
                downloadService.registerCallBack("", new SoftReference<>(callBack));
            }
        }

        @JavascriptInterface
        public void stopGetProgress(String appid) {
            if (downloadService != null) {
                downloadService.unRegisterCallBack("");
            }
        }

        @JavascriptInterface
        public void openThirdApp(String packageName, String downloadUrl) {
            // With a package name, only an installed app with a launcher activity opens; without
            // one the download URL is opened with ACTION_VIEW, and a null URL becomes the text
            // "null".
            if (!TextUtils.isEmpty(packageName)) {
                PackageManager packageManager = getApplication().getPackageManager();
                Intent app = packageManager.getLaunchIntentForPackage(packageName);
                if (app != null) {
                    startActivity(app);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri url = Uri.parse(downloadUrl + "");
                intent.setData(url);
                startActivity(intent);
            }


        }

        @JavascriptInterface
        public void checkAppInstalled(final String packageName, String arg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PackageManager pm = getApplication().getPackageManager();
                        // getApplicationInfo throws NameNotFoundException for an unknown package,
                        // and that exception is the "not installed" answer (0).
                        // GET_UNINSTALLED_PACKAGES also matches packages removed with their data
                        // kept. The second argument is ignored.
                        pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                        mWebView.loadUrl("javascript:ytxadCheckAppInstalled(1)");
                    } catch (PackageManager.NameNotFoundException e) {
                        mWebView.loadUrl("javascript:ytxadCheckAppInstalled(0)");
                    }
                }
            });

        }
    }


}
