/*
 * Runs the launch screen. Once the privacy agreement is accepted and the network is up, it settles
 * permissions and tries a YTX splash ad. If that fails, it falls back to the TTAdNative splash or
 * the SplashAD splash, then checks for updates before opening X5BrowserActivity. Every ad outcome
 * (finished, skipped, failed, timed out, empty) funnels into checkAppUpdate, and the isChecked
 * flag lets that run only once unless the caller clears the flag first. The update step compares
 * the installed app and the dist bundle with server data, re-extracts the bundled dist.zip or
 * downloads a new one, and may stop at a forced-update dialog. Statistics go out through
 * short-lived CustemADSAsyncTask instances, and canJump holds back the SplashAD dismissal step
 * while the activity is paused.
 */
package com.dradalor.yuexingbao.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dradalor.ytxads.YTXAdEquipmentInfo;
import com.dradalor.ytxads.YTXAdManager;
import com.dradalor.ytxads.YTXAdNative;
import com.dradalor.ytxads.YTXAdSlot;
import com.dradalor.ytxads.YTXAppDownloadListener;
import com.dradalor.ytxads.YTXSplashAd;
import com.dradalor.ytxads.utils.AdStatisticalAnchor;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.ADInfoModel;
import com.dradalor.yuexingbao.model.AppBaseModel;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.SimpleWrapperObserver;
import com.dradalor.yuexingbao.utils.APPAplication;
import com.dradalor.yuexingbao.utils.AppAsyncTaskUtils;
import com.telrivia.baselibrary.utils.AppManager;
import com.dradalor.yuexingbao.utils.AppProgressAsyncTaskUtils;
import com.dradalor.yuexingbao.utils.AppUpdateDialog;
import com.dradalor.yuexingbao.utils.DownloadListener;
import com.dradalor.yuexingbao.utils.DownloadUtil;
import com.telrivia.baselibrary.utils.FileUtil;
import com.dradalor.yuexingbao.utils.HttpUtils;
import com.dradalor.yuexingbao.utils.InstallIntentUtil;
import com.dradalor.yuexingbao.utils.LoadingDialog;
import com.dradalor.yuexingbao.utils.LogUtil;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.dradalor.yuexingbao.utils.NetUtil;
import com.dradalor.yuexingbao.utils.PropertiesUtils;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.telrivia.baselibrary.utils.ToastUtils;
import com.dradalor.yuexingbao.utils.UIUtils;
import com.dradalor.yuexingbao.adsdk.YTXAdManagerHolder;
import com.dradalor.yuexingbao.utils.ZipUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * The activity is its own SplashADListener, so the SplashAD callbacks at the end of the class are
 * passed as the listener in fetchSplashAD and drive that ad's flow directly.
 */
public class AppSplashActivity extends Activity implements SplashADListener {
    /**
     * 是否显示闪屏图片
     */
    boolean showSplashImg = true;
    /**
     * Progress dialog for the bundle download; appInitCheck creates it before the download starts,
     * and both download listeners call it without a null check, so it has to exist by then.
     */
    ProgressDialog appUpdateDialog;
    private ShowMessageDialog showMessageDialog;
    /**
     * Latest version info from the server, kept for the forced-update click handler and for the
     * MD5 comparison in ZIPDownLoadListenter.
     */
    AppBaseModel appModel;
    boolean adShowOver = false;

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can be inflated on older platforms for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Installed version code and name plus the bundle version from manifest metadata; filled by
     * loadYTXSplashAd and again by appCheckAndUpdate, and read by every CustemADSAsyncTask, so a
     * statistic sent before either fill reports 0 and null.
     */
    int localVersionCode;
    String localVersionName;
    String resVersionName;
    /**
     * Result of getNewestAppFile: the highest qualifying APK version, its name and its path.
     * newestOne starts at 0 and scans only ever raise it.
     */
    String newestVersionName;
    int newestOne;
    String newestPath;
    /**
     * 广告类型
     */
    int adType = 1;
    /**
     * Non-cancellable loading dialog; each version callback dismisses it and sets it to null, and
     * the null checks keep later callbacks from dismissing it a second time. getBannersInfo
     * replaces it with a fresh one.
     */
    public LoadingDialog loadingView;
    /**
     * Network state from NetUtil, interpreted by isNetConnect.
     */
    public int netType;
    /**
     * The app_share preferences hold currentVueVersionCode (the installed dist bundle version, 0
     * when none is recorded) and suggestedVersion (the APK version whose local install the user
     * declined).
     */
    public SharedPreferences mSharedPreference;
    /**
     * Optional-update dialog, built fresh in appInitCheck either for the network offer or for the
     * offer of an APK already on the device.
     */
    AppUpdateDialog updataDialog;
    private static final int SHOW_BANNER = 1;

    private AlertDialog locationPermissionDialog;
    private AlertDialog locationServiceDialog;

    /**
     * Outer splash layout; hidden only when the TTAdNative splash countdown ends.
     */
    RelativeLayout tc_splash_main;

    private boolean mThreadIsLoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so both window calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_splash);
        mSharedPreference = this.getSharedPreferences(
                "app_share", Context.MODE_PRIVATE);
        // Registers the activity with AppManager, which backUpActivity later uses to finish it.
        AppManager.getAppManager().addActivity(this);
        // Initialises the YTX holder here so that onResume can ask YTXAdManagerHolder.get() for an
        // ad native.
        YTXAdManagerHolder.getAppManager().init(this);

        mSplashContainer = findViewById(R.id.splash_container);
        container = findViewById(R.id.tc_splash_container);
        tc_splash_main = findViewById(R.id.tc_splash_main);

        // Built now but only shown once appCheckAndUpdate starts; it is not cancellable, so it
        // stays until a version callback dismisses it.
        loadingView = new LoadingDialog.Builder(AppSplashActivity.this).setMessage(getString(R.string.loading_text)).setCancelable(false).create();
        // Reused by appInitCheck for the forced-update prompt.
        showMessageDialog = new ShowMessageDialog(AppSplashActivity.this, false);
    }

    protected void backUpActivity() {
        // Target of the back key: finishes this activity through AppManager.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 是否已经校验了
     */
    private boolean isChecked = false;
    /**
     * Set on entry to the main branch of onResume and cleared at the end of that same call, so it
     * only guards within a single pass.
     */
    private boolean isResumed = false;

    /**
     * Created in onResume after permissions are settled; loadYTXSplashAd and loadSplashAd both
     * call them without null checks.
     */
    private TTAdNative mTTAdNative;
    private YTXAdNative ytxAdNative;

    /**
     * Device data parsed from the YTX manager's JSON in onResume; its device id and sys are copied
     * into the application object.
     */
    private YTXAdEquipmentInfo adEquipmentInfo;
    /**
     * Code ids for the TTAdNative and YTX splash slots.
     */
    private String mCodeId = "YOUR_CSJ_CODE_ID";
    private String ytxCodeId = "YOUR_YTX_CODE_ID";

    @Override
    protected void onResume() {
        // Re-runs the start-up each time the screen comes back. Without the agreePrivacy flag from
        // MmkvUtils it only opens PrivacyAgreementActivity, passing showSplashImg along. With the
        // flag and a network, a screen that already showed an ad (for example on return from an ad
        // click) goes straight to the update check; otherwise the ad flow starts once permissions
        // are granted or the request has been answered. canJump is false here after any onPause,
        // so tcNext runs from here only if a SplashAD dismissal set it while paused.
        super.onResume();

        if (!MmkvUtils.getBoolean("agreePrivacy")) {
            Intent intent = new Intent(this, PrivacyAgreementActivity.class);
            intent.putExtra("showSplashImg", showSplashImg);
            startActivity(intent);
        } else {
            // checkNet is evaluated on every pass and shows the offline toast itself.
            if (checkNet() & !isResumed) {
                isResumed = true;

                if (adShowed) {
                    isChecked = false;
                    Log.d("splash", "开屏isChecked");
                    checkAppUpdate();

                } else {

                    // once the user has answered the permission request, the start goes on with what was allowed
                    if (permissionsAnswered || verifyStoragePermissions(AppSplashActivity.this)) {

                        // Both natives must exist before loadYTXSplashAd, because its fallbacks
                        // call loadSplashAd, which uses mTTAdNative.
                        mTTAdNative = TTAdManagerHolder.get().createAdNative(AppSplashActivity.this);
                        ytxAdNative = YTXAdManagerHolder.get().createAdNative(AppSplashActivity.this);
                        loadYTXSplashAd();
                        // Gson maps the equipment JSON from YTXAdManager onto YTXAdEquipmentInfo;
                        // this happens after loadYTXSplashAd has already queued its first
                        // statistics tasks.
                        adEquipmentInfo = new Gson().fromJson(YTXAdManager.getInstance().getEquipmentInfo(), YTXAdEquipmentInfo.class);
                        APPAplication.getApplication().setDeviceId(adEquipmentInfo.getDeviceId());
                        APPAplication.getApplication().setSys(adEquipmentInfo.getSys());
                    }
                }

                // True here only if tcNext ran while the activity was paused; see tcNext for the
                // full trace.
                if (canJump) {
                    tcNext();
                }
            } else {
                // Offline return after a shown ad still starts the update check; its request
                // callbacks then move on to X5BrowserActivity when the request fails.
                if (adShowed) {
                    isChecked = false;
                    Log.d("splash", "开屏isChecked");
                    checkAppUpdate();

                }
            }
            // Marks the activity as resumed for tcNext; onPause clears it again.
            canJump = true;
            isResumed = false;
        }

    }

    private void checkAppUpdate() {
         // Single gate into the post-ad flow. Only the first call passes isChecked, so callers
         // that must force a run clear the flag before calling. Example: YTX onAdClicked calls
         // this without clearing, so it starts the check only if nothing has started it yet;
         // otherwise the return through onResume, which clears the flag, does it.
         if (!isChecked) {
         isChecked = true;

         // Type 3 reads only the version fields, so the empty second parameter is just filler.
         new CustemADSAsyncTask().execute("3", "");
         appCheckAndUpdate();
         }
    }

    private void tcNext(){
        // Deferred jump after a SplashAD dismissal. If the activity is resumed (canJump true), it
        // forces the update check now. If paused, it only sets canJump, so the next onResume calls
        // tcNext again. Trace: the user taps the ad, onPause clears canJump, the ad dismisses in
        // the background and tcNext sets canJump, the user comes back, and onResume sees true and
        // runs the check.
        Log.d("splash", "开屏广告请求成功TCNext");
        if (canJump) {
            isChecked = false;
            checkAppUpdate();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing canJump here is what lets tcNext tell a paused activity from a resumed one.
        canJump = false;
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private boolean permissionsAnswered = false;
    /**
     * All six entries are requested together and the grant results come back in this order.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.CAMERA",
    };

    /**
     * Checks the storage, phone state, location and camera permissions.
     * <p>
     * If any of them is missing, the user is prompted to grant the permissions.
     */
    private boolean verifyStoragePermissions(Activity activity) {
        // Below Android M runtime permissions don't apply, so the method returns true. Otherwise
        // it checks five of the listed permissions; if any is denied, it fires the request for the
        // whole array and returns false. The answer arrives later in onRequestPermissionsResult,
        // and the system dialog pauses and resumes this activity, which brings control back
        // through onResume.
        LogUtil.e("AppSplashActivity", "verifyStoragePermissions");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {

            int permission = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            int permissionReadPhone = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE);

            int permissionLocation = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionLocation2 = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionCamera = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);

            // A single denied permission is enough to trigger the full request.
            if (permission != PackageManager.PERMISSION_GRANTED || permissionReadPhone != PackageManager.PERMISSION_GRANTED
                    || permissionLocation != PackageManager.PERMISSION_GRANTED || permissionCamera != PackageManager.PERMISSION_GRANTED
                    || permissionLocation2 != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
                return false;

            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Any answer to this request code, granted or not, lets the next onResume start the ad
            // flow instead of asking again.
            permissionsAnswered = true;
            // If request is cancelled, the result arrays are empty.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults.length > 1
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults.length > 2
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults.length > 3
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED
                    && grantResults.length > 4
                    && grantResults[4] == PackageManager.PERMISSION_GRANTED
                    && grantResults.length > 5
                    && grantResults[5] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the splash and returns false, so the key does not reach the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backUpActivity();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean checkNet() {
        // Refreshes netType, shows the offline toast when not connected, and returns the same flag
        // as isNetConnect.
        netType = NetUtil.getNetWorkState(AppSplashActivity.this);
        if (!isNetConnect()) {
            ToastUtils.showToast(AppSplashActivity.this, getString(R.string.net_error));
        }
        return isNetConnect();
    }

    /**
     * 网络连接判断
     */
    public boolean isNetConnect() {
        // NetUtil states 1 and 0 count as connected; -1 and any other value count as not
        // connected.
        if (netType == 1) {
            return true;
        } else if (netType == 0) {
            return true;
        } else if (netType == -1) {
            return false;
        }
        return false;
    }

    /**
     * Copy the assets to the data/data/package_name/files folder
     *
     * @param path
     * @throws IOException
     */
    public void copyAssetDirToFiles(String path) throws IOException {
        // Mirrors an asset directory under getFilesDir() recursively, creating each directory with
        // mkdir before its children so the file copies have a parent. An entry whose own listing
        // is empty is copied as a file; otherwise the method recurses into it. Example: path dist
        // holding index.html and a js folder copies index.html, then recurses into dist/js.
        File mWorkingPath = new File(getFilesDir() + "/" + path);
        mWorkingPath.mkdir();
        AssetManager assetManager = getAssets();
        String[] files = assetManager.list(path);
        for (String fileName : files) {
            String newPath = path + "/" + fileName;
            String[] needCopyFiles = assetManager.list(newPath);
            if (needCopyFiles.length == 0) {
                copyAssetFileToFiles(newPath);
            } else {
                copyAssetDirToFiles(newPath);
            }
        }
    }

    /**
     * copy the file to the data/data/package_name/files folder
     *
     * @param fileName
     * @throws IOException
     */
    public void copyAssetFileToFiles(String fileName) throws IOException {
        // Copies one asset to the same relative path under getFilesDir(). The buffer is sized from
        // available() and filled by a single read, and the target directory must already exist,
        // which copyAssetDirToFiles ensures.
        InputStream is = getAssets().open(fileName);
        int size = is.available();

        // Read the entire asset into a local byte buffer.
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        // Create a copy of the asset within the application's data-space.
        File outFile = new File(getFilesDir() + "/" + fileName);
        // createNewFile leaves an existing file in place, and the stream opened next truncates and
        // overwrites it.
        outFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(outFile);
        fos.write(buffer);
        fos.close();
    }

    /**
     * APP更新检测
     */
    private void appCheckAndUpdate() {
        // Reads the local versions, publishes them on the application object, then asks the server
        // for version info. On success it hands off to appInitCheck on the UI thread. onFailed
        // waits 3000 ms after its toast before opening X5BrowserActivity, while onError opens it
        // at once. Every callback dismisses the loading dialog and sets it to null.
        try {
            adShowOver = true;
            // Posted to the UI thread and skipped while finishing, since a dialog cannot be shown
            // once the window is going away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (loadingView != null) {
                            loadingView.show();
                        }
                    }
                }
            });

            String pkName = getPackageName();
            PackageInfo pkgInfo = getPackageManager().getPackageInfo(pkName, PackageManager.GET_META_DATA);
            localVersionCode = pkgInfo.versionCode;
            localVersionName = pkgInfo.versionName;
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The manifest metadata must contain currentVueVersionCode; its string form becomes
            // the resource version sent with every statistic.
            resVersionName = appInfo.metaData.get("currentVueVersionCode").toString();
            APPAplication.getApplication().setAppVersionCode(localVersionCode);
            APPAplication.getApplication().setAppVersionName(localVersionName);

            APPAplication.getApplication().setLocalVersionCode(String.valueOf(localVersionCode));
            APPAplication.getApplication().setLocalVersionName(localVersionName);
            APPAplication.getApplication().setResVersionCode(resVersionName);
            // Each observer callback posts back to the UI thread itself before it touches dialogs
            // or starts activities.
            NetWorkManager.getInstance().getAppVersionInfo()
                    .subscribe(new SimpleWrapperObserver<AppBaseModel>() {
                        @Override
                        public void onSuccess(final AppBaseModel data) {
                            appModel = data;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingView != null) {
                                        loadingView.dismiss();
                                        loadingView = null;
                                    }
                                    // pkgInfo is effectively final, so the anonymous classes can
                                    // pass it on for the version comparisons.
                                    appInitCheck(data, pkgInfo);
                                }
                            });
                        }

                        @Override
                        public void onFailed(int failedCode, final String failedInfo) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingView != null) {
                                        loadingView.dismiss();
                                        loadingView = null;
                                    }
                                    Toast.makeText(getApplicationContext(), getString(R.string.data_loading_failed) + failedInfo, Toast.LENGTH_SHORT).show();
                                    //如果版本更新出错也是跳转到下一个界面
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                                            intent.putExtra("showSplashImg", showSplashImg);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, 3000);

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), getString(R.string.net_error_try_later), Toast.LENGTH_SHORT).show();
                                    if (loadingView != null) {
                                        loadingView.dismiss();
                                        loadingView = null;
                                    }
                                    Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                                    intent.putExtra("showSplashImg", showSplashImg);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    });

        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the own package cannot be looked up; the version request is then not
            // sent.
            loadingView.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Decides what follows the version check. A newer server app marked mustUpdate gets a blocking
     * dialog whose only button starts the APK download, and this method does not move on from
     * there. Otherwise it first makes sure the dist bundle is extracted and its version saved. It
     * then offers an optional app update, a newer APK already on the device, or a bundle download,
     * and opens X5BrowserActivity when none of these applies.
     */
    private void appInitCheck(AppBaseModel appBaseModel, PackageInfo pi) {

        Log.d("DSDSDS", "DSDSDS=" + appModel.getAppVersionCode() + "  " + pi.versionCode + "  " + appBaseModel.isMustUpdate());
        if (appModel.getAppVersionCode() > pi.versionCode && appBaseModel.isMustUpdate()) {
            showMessageDialog.setTitle("APP 版本更新");
            showMessageDialog.setMessage("APP 版本强制更新");
            showMessageDialog.setCancelable(false);
            showMessageDialog.setCanceledOnTouchOutside(false);
            showMessageDialog.setSureOnclickListener("确定", new ShowMessageDialog.onSureOnclickListener() {
                @Override
                public void onSureClick() {
                    showMessageDialog.dismiss();
                    try {
                        // From Android O, installing APKs needs the per-app unknown-sources grant.
                        // Without it, the settings page for this package opens and this click does
                        // not start the download.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            if (b) {
                                new AppProgressAsyncTaskUtils(AppSplashActivity.this).execute(appModel.getAndroid_url());
                            } else {
                                //跳转到系统的授权界面
                                Uri packageUri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(AppSplashActivity.this,
                                        getString
                                                (R.string.open_unknown_soource),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            new AppProgressAsyncTaskUtils(AppSplashActivity.this).execute(appModel.getAndroid_url());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.data_loading_failed) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                    }

                }
            });

            showMessageDialog.show();
        } else {

            // 0 means no bundle version is saved yet, so any positive manifest version triggers a
            // re-extract. Example: saved 3 and manifest "5" give 5 > 3, so files/dist is deleted
            // and re-extracted from assets below; saved 5 and manifest "5" keep it.
            final int beforeVueVersionCode = mSharedPreference.getInt("currentVueVersionCode", 0);

            try {
                boolean isNeedDown = false;
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                String cNewVersionCode = appInfo.metaData.get("currentVueVersionCode").toString();
                // A non-numeric manifest value throws NumberFormatException; the catch below takes
                // it and the existing dist stays.
                if (!TextUtils.isEmpty(cNewVersionCode)) {
                    if (Integer.parseInt(cNewVersionCode) > beforeVueVersionCode) {
                        isNeedDown = true;
                    }
                }
                // 内置资源版本更新时删除旧的dist，随后从assets重新解压
                if (isNeedDown) {
                    File f = new File(getFilesDir().getPath() + "/dist");
                    FileUtil.deleteDirWihtFile(f);
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // Runs in finally, so extraction happens even if the comparison threw. Whenever
                // files/dist is missing (which also covers a first start), the bundled dist.zip is
                // copied out and unzipped into files, and its config.properties versioncode is
                // saved.
                if (!FileUtil.isFileExists(new File(getFilesDir().getPath() + "/dist"))) {
                    try {
                        FileUtil.copyAssetFileToTarget(this, getFilesDir().getPath() + "/dist.zip");
                        ZipUtils.UnZipFolder(getFilesDir().getPath() + "/dist.zip", getFilesDir().getPath());
                        Properties properties = PropertiesUtils.getProperties(getFilesDir().getPath() + "/dist/config.properties");
                        SharedPreferences.Editor editor = mSharedPreference.edit();
                        // Integer.valueOf throws if versioncode is absent or not a number; the
                        // catch reports it and the saved version stays as it was.
                        editor.putInt("currentVueVersionCode", Integer.valueOf(properties.getProperty("versioncode")));
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.data_loading_failed) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }


                Log.d("DSDSDS", "QWEQWE=" + appBaseModel.getVueVersionCode() + "  " + mSharedPreference.getInt("currentVueVersionCode", 0));
                // Publishes the saved bundle version, not the manifest one, so after an extraction
                // it reflects config.properties.
                APPAplication.getApplication().setAppResVersionCode(mSharedPreference.getInt("currentVueVersionCode", 0));
                APPAplication.getApplication().setAppVersionCode(pi.versionCode);
                APPAplication.getApplication().setAppVersionName(pi.versionName);

                // Optional-update path: the server app is newer but the update is not forced.
                if (appBaseModel.getAppVersionCode() > pi.versionCode) {
                    final String apldownloadUrl = appBaseModel.getAndroid_url();
                    final int apkCode = appBaseModel.getAppVersionCode();
                    // suggestedVersion defaults to the installed code and is raised only when the
                    // user declines a local APK. Example: installed 10 and a declined local APK 12
                    // give suggestedVersion 12. A server version of 12 then skips this dialog and
                    // goes to the local scan; 13 shows it.
                    int sugggestedVersion = mSharedPreference.getInt("suggestedVersion", pi.versionCode);
                    if (appBaseModel.getAppVersionCode() > sugggestedVersion) {
                        if (!isFinishing()) {
                            updataDialog = new AppUpdateDialog(this,
                                    getString(R.string.app_new_title),
                                    getString(R.string.app_new_default_desc));
                            updataDialog.setmUpdataClickListener(new AppUpdateDialog.OnUpdataClickListener() {
                                @Override
                                public void startDownload() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        boolean b = getPackageManager().canRequestPackageInstalls();
                                        if (b) {
                                            // The APK download starts and the app moves on without
                                            // waiting for it.
                                            new AppAsyncTaskUtils(AppSplashActivity.this).execute(apldownloadUrl);
                                            Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                                            intent.putExtra("showSplashImg", showSplashImg);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            //跳转到系统的授权界面
                                            Uri packageUri = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            Toast.makeText(AppSplashActivity.this,
                                                    getString
                                                            (R.string.open_unknown_soource),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        new AppAsyncTaskUtils(AppSplashActivity.this).execute(apldownloadUrl);
                                        Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                                        intent.putExtra("showSplashImg", showSplashImg);
                                        startActivity(intent);
                                        finish();
                                    }

                                }

                                @Override
                                public void cancelDialog() {
                                    // Declining the network offer saves nothing, so the offer
                                    // comes back on the next start.
                                    updataDialog.dismiss();
                                    updataDialog = null;
                                    Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                                    intent.putExtra("showSplashImg", showSplashImg);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            updataDialog.show();
                        }
                    } else {
                        // Fills newestOne and newestPath from APKs on the device; an install is
                        // offered only when a path was found as well.
                        getNewestAppFile();
                        if (newestOne > localVersionCode && !TextUtils.isEmpty(newestPath)) {
                            String desc = String.format(getString(R.string.app_insdcard_desc), newestVersionName);
                            if (!isFinishing()) {
                                updataDialog = new AppUpdateDialog(this,
                                        getString(R.string.app_insdcard_title),
                                        desc, R.string.local_cancel_text, R.string.local_sure_text);
                                updataDialog.setmUpdataClickListener(new AppUpdateDialog.OnUpdataClickListener() {
                                    @Override
                                    public void startDownload() {
                                        // Install is launched from the splash screen itself; this
                                        // screen stays until the user cancels.
                                        InstallIntentUtil.installByPath(AppSplashActivity.this, newestPath);
                                    }

                                    @Override
                                    public void cancelDialog() {

                                        // Saving newestOne as suggestedVersion hides this APK, and
                                        // any server version up to it, from future offers.
                                        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreference.edit();
                                        sharedPreferencesEditor.putInt("suggestedVersion", newestOne);
                                        sharedPreferencesEditor.commit();

                                        Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                                        intent.putExtra("showSplashImg", showSplashImg);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                updataDialog.show();
                            }
                        } else {
                            // No qualifying local APK, so move on.
                            Intent intent = new Intent(this, X5BrowserActivity.class);
                            intent.putExtra("showSplashImg", showSplashImg);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    // Bundle-update path when the app itself is current. A saved version of 0
                    // skips the download. Example: saved 4 and server 6 start the download; saved
                    // 6 and server 6 open the browser.
                    int currentVueVersionCode = mSharedPreference.getInt("currentVueVersionCode", 0);
                    if (appBaseModel.getVueVersionCode() > currentVueVersionCode && currentVueVersionCode != 0) {
                        // appInitCheck runs on the UI thread, so runOnUiThread executes this at
                        // once and appUpdateDialog exists before the download listener first uses
                        // it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appUpdateDialog = new ProgressDialog(AppSplashActivity.this);
                                appUpdateDialog.setTitle(getString(R.string.dialog_ui_update));
                                appUpdateDialog.setMessage(getString(R.string.dialog_downloading));
                                appUpdateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                appUpdateDialog.setMax(100);     //设置进度条的最大值
                                appUpdateDialog.setProgress(0); // 设置进度条的起始位置
                                appUpdateDialog.show();
                            }
                        });

                        try {
                            DownloadUtil downloadUtil = new DownloadUtil();
                            // Downloaded as dist.zip; ZIPDownLoadListenter verifies and installs
                            // it, and moves on to X5BrowserActivity on success, on an MD5 mismatch
                            // and on failure.
                            downloadUtil.downloadFile(appBaseModel.getVue_url(), "dist.zip", new ZIPDownLoadListenter());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.data_loading_failed) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Nothing to update, so move on to the browser.
                        Intent intent = new Intent(this, X5BrowserActivity.class);
                        intent.putExtra("showSplashImg", showSplashImg);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Scans DownloadUtil.PATH_CHALLENGE_VIDEO for APK archives, using the FileFilter only for its
     * side effects and discarding the returned array. A file counts if its archive version is
     * above both the installed code and suggestedVersion, and the highest such version wins.
     * Example: installed 10, suggested 10 and files at 11 and 13 leave newestOne at 13 with that
     * file's path. Files that aren't APKs give null info or throw, and are skipped.
     */
    private void getNewestAppFile() {
        File videoDir = new File(DownloadUtil.PATH_CHALLENGE_VIDEO);
        final PackageManager packageManager = getPackageManager();
        // Read once before the scan so every file is judged against the same floor.
        final int sugggestedVersion = mSharedPreference.getInt("suggestedVersion", localVersionCode);
        videoDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(pathname.getPath(), PackageManager.GET_ACTIVITIES);
                    if (packageInfo != null && packageInfo.versionCode > localVersionCode && packageInfo.versionCode > sugggestedVersion) {
                        if (packageInfo.versionCode > newestOne) {
                            newestOne = packageInfo.versionCode;
                            newestVersionName = packageInfo.versionName;
                            newestPath = pathname.getPath();
                        }
                        return true;
                    }
                } catch (Throwable t) {
                }
                return false;
            }
        });
    }

    /**
     * Sends one statistics call off the UI thread; an AsyncTask instance runs only once, so each
     * event creates a new one. params[0] selects the call, and the later params must be present
     * for it. Types 1, 2, 6, 7 and the default read params[1]; type 5 also reads params[2]; type 3
     * reads neither. For types 0, 1 and 2, params[1] is 1 for the YTX and TTAdNative ads and 2 for
     * SplashAD.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // A non-numeric type throws NumberFormatException inside the background task.
            int noticeType = Integer.valueOf(params[0]);
            // The version fields are read here on the background thread, so a task that runs
            // before they are filled reports 0 and null.
            String localVersionCodeString = String.valueOf(localVersionCode);
            switch (noticeType) {
                case 1:
                    HttpUtils.statisticsADClick(params[1], localVersionCodeString, localVersionName, resVersionName, APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
                    break;
                case 2:
                    HttpUtils.statisticsADSkip(params[1], localVersionCodeString, localVersionName, resVersionName, APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
                    break;
                case 3:
                    HttpUtils.statisticsSplash(localVersionCodeString, localVersionName, resVersionName, APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
                    break;
                // Type 5 calls pass a stage and a code: 0 requested, 1 loaded, 2 error with the
                // SDK code, 3 timed out.
                case 5:
                    HttpUtils.statisticsLoadBDAdInfo(params[1], params[2], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
                    break;
                // Type 6 stages for SplashAD: 0 fetch, 1 loaded, 2 no ad.
                case 6:
                    HttpUtils.statisticsLoadTCAdInfo(params[1], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
                    break;
                // Type 7 records why the YTX splash fell back: 1 error, 2 timeout, 3 no ad view.
                case 7:
                    HttpUtils.statisticsnewLoadBDAdInfo(params[1], APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys(),
                            localVersionName, resVersionName, String.valueOf(1));
                    break;
                // Type 0, sent when an ad view is put on screen, lands here, as does any other
                // unlisted type.
                default:
                    HttpUtils.statisticsADShow(params[1], localVersionCodeString, localVersionName, resVersionName, APPAplication.getApplication().getDeviceId_2(), APPAplication.getApplication().getSys());
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Receives the bundle download started in appInitCheck and drives appUpdateDialog's 0 to 100
     * progress. Each handled outcome ends by opening X5BrowserActivity and finishing this screen.
     */
    class ZIPDownLoadListenter implements DownloadListener {
        @Override
        public void onStart() {

            // Resets the bar; appUpdateDialog must already exist, which appInitCheck ensures by
            // creating it before the download.
            appUpdateDialog.setProgress(0);

        }

        @Override
        public void onProgress(int currentProgress) {
            appUpdateDialog.setProgress(currentProgress);
        }

        @Override
        public void onFinish(String destinationPath) throws Exception {
            // The file is accepted only if its MD5 equals the server's getVue_md5 lowercased; the
            // comparison is case-sensitive, so it matches only when getFileMD5 yields lowercase
            // hex.
            String vueFileMD5 = ZipUtils.getFileMD5(new File(destinationPath));

            if (vueFileMD5.equals(appModel.getVue_md5().toLowerCase())) {

                // Keeps the leading slash: /sdcard/x/dist.zip gives /dist.zip, which is appended
                // to the files path below.
                String fileName = destinationPath.substring(destinationPath.lastIndexOf("/"), destinationPath.length());
                File filesDir = getFilesDir();

                // The old dist is removed before unzipping so files from the previous bundle
                // cannot linger next to the new ones.
                if (FileUtil.isFileExists(new File(filesDir.getPath() + "/dist"))) {
                    FileUtil.deleteDir(filesDir.getPath() + "/dist");
                }

                FileUtil.copyFile(destinationPath, filesDir.getPath() + fileName);

                ZipUtils.UnZipFolder(filesDir.getPath() + fileName, filesDir.getPath());
                Properties properties = PropertiesUtils.getProperties(getFilesDir().getPath() + "/dist/config.properties");
                SharedPreferences.Editor editor = mSharedPreference.edit();
                // The saved version comes from the unzipped config.properties, not from the server
                // value, so the next start compares against what was actually unpacked.
                editor.putInt("currentVueVersionCode", Integer.valueOf(properties.getProperty("versioncode")));
                editor.commit();
                // This launch passes no showSplashImg extra, unlike the other paths to
                // X5BrowserActivity.
                Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
                startActivity(intent);
                finish();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppSplashActivity.this, getString(R.string.file_md5_check_failed), Toast.LENGTH_SHORT).show();
                        openShellOnTheBundleItHas();
                    }
                });
                Log.e("AppSplash", "vue FileMD5: 验证失败");
            }


        }

        @Override
        public void onFailure(final String erroInfo) {
            Log.e("AppSplash", "onFailure: " + erroInfo);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "下载失败:" + erroInfo, Toast.LENGTH_SHORT).show();
                    openShellOnTheBundleItHas();
                }
            });
        }

        /** The new bundle did not come: the progress closes and the shell opens on the bundle in place. */
        private void openShellOnTheBundleItHas() {
            // Shared end of both failure paths, each reached on the UI thread.
            appUpdateDialog.dismiss();
            Intent intent = new Intent(AppSplashActivity.this, X5BrowserActivity.class);
            intent.putExtra("showSplashImg", showSplashImg);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Installs a downloaded APK. On Android N and later the file is shared as a content URI
     * through the package's .fileProvider authority, because file URIs can't be handed to other
     * apps there; earlier versions use a file URI. After the installer starts, files/dist is
     * deleted.
     */
    class APKDownLoadListenter implements DownloadListener {
        @Override
        public void onStart() {
            appUpdateDialog.setProgress(0);
        }

        @Override
        public void onProgress(int currentProgress) {
            appUpdateDialog.setProgress(currentProgress);
        }

        @Override
        public void onFinish(String destinationPath) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(
                        getApplicationContext()
                        , getApplicationContext().getPackageName() + ".fileProvider"
                        , new File(destinationPath));
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(destinationPath)), "application/vnd.android.package-archive");

            }
            startActivity(intent);
            // With dist gone, appInitCheck re-extracts the bundle from assets on the next start.
            File mdownloadPath = getFilesDir();
            if (FileUtil.isFileExists(new File(mdownloadPath.getPath() + "/dist"))) {
                FileUtil.deleteDir(mdownloadPath.getPath() + "/dist");
            }
        }

        @Override
        public void onFailure(String erroInfo) {
            Log.e("AppSplash", "onFailure: " + erroInfo);
            Toast.makeText(getApplicationContext(), getString(R.string.download_failed) + erroInfo, Toast.LENGTH_SHORT).show();
        }
    }


    //=============================启动页===================================


    private static final int AD_TIME_OUT = 5000;
    /**
     * Format for the SplashAD skip label; %d is the remaining whole seconds from onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";

    /**
     * False until the first onResume completes; see tcNext for how it defers the SplashAD
     * dismissal step.
     */
    private boolean canJump = false;
    /**
     * mSplashContainer holds the YTX and TTAdNative splash views, while container holds the
     * SplashAD one.
     */
    private FrameLayout mSplashContainer;
    private ViewGroup container;
    private static final String TAG = "splash";
    /**
     * Set once any splash view is shown; after that the TTAdNative timeout no longer moves on by
     * itself.
     */
    private boolean haveSplashShow = false;
    /**
     * 记录拉取广告的时间
     */
    private long fetchSplashADTime = 0;

    /**
     * 为true时只拉取广告，不展示
     */
    private boolean loadAdOnly = false;
    /**
     * Kept for the click URL and the eCPM level logged in the SplashAD callbacks.
     */
    private SplashAD splashAD;
    /**
     * Passed to SplashAD as its skip view and updated on each tick when not null.
     */
    private TextView skipView;

    private boolean showingAd = false;
    /**
     * Set when an ad view is placed on screen; onResume then skips the ad flow and goes to the
     * update check.
     */
    private boolean adShowed = false;


    /**
     * 加载穿山甲开屏广告
     */
    private void loadSplashAd() {
        // Second ad source, called when the YTX splash fails or redirects, or when getBannersInfo
        // picks type 1. Each failure path hides mSplashContainer and forces the update check. A
        // shown ad moves on only when it is skipped or its countdown ends; a click just hides the
        // view and leaves the next step to onResume.
        int width = UIUtils.getScreenWidthPx(AppSplashActivity.this);
        int height = UIUtils.getHeightPx(AppSplashActivity.this);
        // Requests a full-screen image size in pixels, width then height.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();

        new CustemADSAsyncTask().execute("5","0","0");

        Log.d("splash", "csj开屏广告开始请求"+System.currentTimeMillis());
        // AD_TIME_OUT, 5000 ms, bounds the load; onTimeout fires when it runs out.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d("splash", String.valueOf(message));
                Log.d("splash", "csj开屏广告加载失败："+message);
                new CustemADSAsyncTask().execute("5","2",String.valueOf(code));

                mSplashContainer.setVisibility(View.GONE);
                isChecked = false;
                checkAppUpdate();
            }

            @Override
            @MainThread
            public void onTimeout() {
                Log.d("splash", "csj开屏广告加载超时");
                new CustemADSAsyncTask().execute("5","3","0");
                // A timeout after the ad is already on screen is ignored so the ad can finish its
                // own countdown.
                if (!haveSplashShow) {
                    mSplashContainer.setVisibility(View.GONE);
                    isChecked = false;
                    checkAppUpdate();
                }
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Date curDate =  new Date(System.currentTimeMillis());
                System.out.println(System.currentTimeMillis());
                SimpleDateFormat   formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd HH:mm:dd");
                String   str   =   formatter.format(curDate);
                Log.d("splash", "csj开屏广告请求成功"+System.currentTimeMillis());
                // A null ad ends this callback with no statistic and no next step.
                if (ad == null) {
                    return;
                }
                new CustemADSAsyncTask().execute("5","1","0");
                //获取SplashView
                View splashView = ad.getSplashView();
                // The view is placed only if there is a view, a container and a live activity;
                // otherwise the flow moves on at once. The interaction listener below is attached
                // in either case.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    haveSplashShow = true;
                    adShowed = true;
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把图片添加到容器中
                    mSplashContainer.removeAllViews();
                    // Earlier splash views were removed just above, so the container holds only
                    // this one.
                    mSplashContainer.addView(splashView);
                    new CustemADSAsyncTask().execute("0","1");
                } else {
                    mSplashContainer.setVisibility(View.GONE);
                    isChecked = false;
                    checkAppUpdate();
                }

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {

                        // A click hides the ad and leaves the next step to onResume, which sees
                        // adShowed when the user comes back.
                        mSplashContainer.setVisibility(View.GONE);
                        Log.d(TAG, "onAdClicked");
                        Log.d("splash", "csj开屏广告点击");
                        new CustemADSAsyncTask().execute("1","1");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        Log.d("splash", "csj开屏广告展示");
                    }


                    @Override
                    public void onAdSkip() {
                        mSplashContainer.setVisibility(View.GONE);
                        Log.d(TAG, "onAdSkip");
                        Log.d("splash", "csj开屏广告跳过");
                        new CustemADSAsyncTask().execute("2","1");
                        isChecked = false;
                        checkAppUpdate();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Date curDate =  new Date(System.currentTimeMillis());
                        System.out.println(System.currentTimeMillis());
                        SimpleDateFormat   formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd HH:mm:dd");
                        String   str   =   formatter.format(curDate);
                        Log.d(TAG, "onAdTimeOver");
                        Log.d("splash", "csj开屏广告倒计时结束"+System.currentTimeMillis());
                        mSplashContainer.setVisibility(View.GONE);
                        // The countdown end also hides the outer splash layout before the update
                        // check, which the skip path does not do.
                        tc_splash_main.setVisibility(View.GONE);
                        isChecked = false;
                        checkAppUpdate();

                    }
                });

                //下载类广告设置下载监听
                if (ad.getInteractionType() == 4) {
                    // The listener only records that download progress was seen once; its other
                    // events do nothing.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;

                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * 加载YTX开屏广告
     */
    private void loadYTXSplashAd() {
        // First ad source, started from onResume. It refreshes the version fields so the
        // statistics sent from here can report them, then loads with AD_TIME_OUT. Error, no ad
        // view and timeout fall back to loadSplashAd on the UI thread; onOtherAdServiceType picks
        // the fallback by service type. A loaded ad is handled like the one in loadSplashAd.
        int width = UIUtils.getScreenWidthPx(AppSplashActivity.this);
        int height = UIUtils.getHeightPx(AppSplashActivity.this);
        final YTXAdSlot adSlot = new YTXAdSlot.Builder()
                .setCodeId(ytxCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(height, width)
                .build();

        new CustemADSAsyncTask().execute("5","0","0");

        try {
            String pkName = getPackageName();
            PackageInfo pkgInfo = getPackageManager().getPackageInfo(pkName, PackageManager.GET_META_DATA);
            localVersionCode = pkgInfo.versionCode;
            localVersionName = pkgInfo.versionName;
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            resVersionName = appInfo.metaData.get("currentVueVersionCode").toString();
            APPAplication.getApplication().setAppVersionCode(localVersionCode);
            APPAplication.getApplication().setAppVersionName(localVersionName);

            APPAplication.getApplication().setLocalVersionCode(String.valueOf(localVersionCode));
            APPAplication.getApplication().setLocalVersionName(localVersionName);
            APPAplication.getApplication().setResVersionCode(resVersionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reports the load with the values just published on the application object and the YTX
        // code id.
        AdStatisticalAnchor.statisticsLoadAd(APPAplication.getApplication().getLocalVersionCode(), APPAplication.getApplication().getAppVersionName(), String.valueOf(1), ytxCodeId);

        ytxAdNative.loadSplashAd(adSlot, new YTXAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d("splash", String.valueOf(message));
                Log.d("splash", "YTX开屏广告加载失败："+message);
                new CustemADSAsyncTask().execute("5","2",String.valueOf(code));
                new CustemADSAsyncTask().execute("7","1");
               // The fallback is posted to the UI thread, as are the fallbacks in noAdView and
               // onTimeout.
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       LogUtil.e("------------111");
                       loadSplashAd();
                   }
               });
            }

            @Override
            public void noAdView(int status, int mode, int type) {
                Log.d("splash", "YTX无开屏广告加载失败：");
                new CustemADSAsyncTask().execute("7","3");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("------------222");
                        loadSplashAd();
                    }
                });

            }

            @Override
            @MainThread
            public void onTimeout() {
                Log.d("splash", "YTX开屏广告加载超时");
                new CustemADSAsyncTask().execute("5","3","0");
                new CustemADSAsyncTask().execute("7","2");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("------------333");
                        loadSplashAd();
                    }
                });
            }

            @Override
            public void onOtherAdServiceType(int adServiceType, int status, int mode) {

                // Service type 10 falls back to the TTAdNative splash, 11 to SplashAD with a 3500
                // ms fetch timeout, and any other type skips ads and goes to the update check.
                if (adServiceType == 10) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e("------------444");
                            loadSplashAd();
                        }
                    });
                } else if (adServiceType == 11) {
                    if (verifyStoragePermissions(AppSplashActivity.this)) {
                        fetchSplashAD(AppSplashActivity.this, container, skipView, "YOUR_GDT_POS_ID",
                                AppSplashActivity.this, 3500);
                    } else {
                        fetchSplashAD(AppSplashActivity.this, container, skipView, "YOUR_GDT_POS_ID",
                                AppSplashActivity.this, 3500);
                    }

                } else {
                    mSplashContainer.setVisibility(View.GONE);
                    isChecked = false;
                    checkAppUpdate();
                }

            }

            @Override
            @MainThread
            public void onSplashAdLoad(YTXSplashAd ad) {

                // Same handling as onSplashAdLoad in loadSplashAd: place the view or move on, then
                // attach the listeners.
                Log.d("splash", "YTX开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                new CustemADSAsyncTask().execute("5","1","0");
                //获取SplashView
                View splashView = ad.getSplashView();
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    haveSplashShow = true;
                    adShowed = true;
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把图片添加到容器中
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    new CustemADSAsyncTask().execute("0","1");
                } else {
                    mSplashContainer.setVisibility(View.GONE);
                    isChecked = false;
                    checkAppUpdate();
                }

                ad.setSplashInteractionListener(new YTXSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {

                        Log.d(TAG, "onAdClicked");
                        Log.d("splash", "YTX开屏广告点击");
                        new CustemADSAsyncTask().execute("1","1");
                        mSplashContainer.setVisibility(View.GONE);
                        // This does not clear isChecked, so it starts the update check only if
                        // none has started yet; otherwise the return through onResume, which
                        // clears the flag, does it.
                        checkAppUpdate();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        Log.d("splash", "开屏广告展示");
                    }


                    @Override
                    public void onAdSkip() {
                        mSplashContainer.setVisibility(View.GONE);
                        Log.d(TAG, "onAdSkip");
                        Log.d("splash", "YTX开屏广告跳过");
                        new CustemADSAsyncTask().execute("2","1");
                        isChecked = false;
                        checkAppUpdate();
                    }

                    @Override
                    public void onAdTimeOver(int type) {

                        Log.d(TAG, "onAdTimeOver");
                        Log.d("splash", "YTX开屏广告倒计时结束");
                        // Unlike the TTAdNative countdown end, this leaves tc_splash_main visible.
                        mSplashContainer.setVisibility(View.GONE);
                        isChecked = false;
                        checkAppUpdate();
                    }
                });

                //下载类广告设置下载监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new YTXAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;

                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showMainActivity() {
        // Opens X5BrowserActivity without the showSplashImg extra and finishes the splash.
        startActivity(new Intent(AppSplashActivity.this, X5BrowserActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 获取广告信息
     */
    private void getBannersInfo() {
        // Asks the server which ad source to use, showing a fresh loading dialog meanwhile. Only
        // the first entry is read: status 1 with type 1 loads the TTAdNative splash, type 2 loads
        // SplashAD, and any other type goes to the update check. An empty type keeps adType, which
        // starts at 1. Any other status, an empty list, a parse error or a failed request goes
        // straight to the update check.
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = null;
        }
        loadingView = new LoadingDialog.Builder(AppSplashActivity.this).setMessage(getString(R.string.loading_text)).setCancelable(false).create();
        loadingView.show();
        NetWorkManager.getInstance().getAppBanners("")
                .subscribe(new SimpleWrapperObserver<List<ADInfoModel>>() {
                    @Override
                    public void onSuccess(List<ADInfoModel> data) {
                        if (loadingView != null) {
                            loadingView.dismiss();
                        }
                        loadingView = null;
                        if (data != null && data.size() > 0) {
                            try {
                                // Integer.valueOf throws on a non-numeric or null status; the
                                // catch below turns that into the update check.
                                int status = Integer.valueOf(data.get(0).getStatus());
                                String intTypeString = data.get(0).getType();
                                if (!TextUtils.isEmpty(intTypeString)) {
                                    adType = Integer.valueOf(intTypeString);
                                }
                                if (status == 1) {
                                    if (adType == 1) {
                                        loadSplashAd();
                                    } else if(adType == 2) {
                                        if (verifyStoragePermissions(AppSplashActivity.this)) {
                                            fetchSplashAD(AppSplashActivity.this, container, skipView, "YOUR_GDT_POS_ID",
                                                    AppSplashActivity.this, 3500);
                                        } else {
                                            fetchSplashAD(AppSplashActivity.this, container, skipView, "YOUR_GDT_POS_ID",
                                                    AppSplashActivity.this, 3500);
                                        }
                                    } else {
                                        isChecked = false;
                                        checkAppUpdate();
                                    }
                                } else {
                                    isChecked = false;
                                    checkAppUpdate();
                                }

                            } catch (Exception e) {
                                Log.e(TAG, "onSuccess: error ", e);
                                isChecked = false;
                                checkAppUpdate();
                            }

                        } else {
                            isChecked = false;
                            checkAppUpdate();
                        }
                    }

                    @Override
                    public void onFailed(int failedCode, String failedInfo) {
                        if (loadingView != null) {
                            loadingView.dismiss();

                        }
                        loadingView = null;
                        Log.d("splash", "getAppBanners onFailed: failedCode=" + failedCode
                                + "  failedInfo=" + failedInfo);

                        isChecked = false;
                        checkAppUpdate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingView != null) {
                            loadingView.dismiss();
                        }
                        loadingView = null;
                        Log.d("splash", "getAppBanners onFailed: =" + e.getLocalizedMessage());
                        isChecked = false;
                        checkAppUpdate();
                    }
                });

    }

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String posId, SplashADListener adListener, int fetchDelay) {
        // Records the fetch time. SplashAD is built with this activity as its listener, so the
        // callbacks below drive the flow; with loadAdOnly false, the ad is fetched and shown in
        // adContainer.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        new CustemADSAsyncTask().execute("6","0");
        if (loadAdOnly) {
            splashAD.fetchAdOnly();
        } else {
            splashAD.fetchAndShowIn(adContainer);
        }
    }

    //=========================TencentSplashAdListener==========================================

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADClicked() {
        // Hides the SplashAD container on click; the return is handled by onResume through
        // adShowed.
        container.setVisibility(View.GONE);
        // getExt can be null, in which case the logged click URL is an empty string.
        Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
        new CustemADSAsyncTask().execute("1","2");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        if (skipView != null) {
            // Rounds the remaining milliseconds to whole seconds: 2600 ms gives 2.6, which rounds
            // to 3, and 2400 ms gives 2.
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel());
        new CustemADSAsyncTask().execute("6","1");
        // The ad is shown only outside fetch-only mode and while the activity is alive; otherwise
        // the container is hidden and the update check forced.
        if (!loadAdOnly && mSplashContainer != null && !isFinishing()) {
            haveSplashShow = true;
            adShowed = true;
            container.setVisibility(View.VISIBLE);
            new CustemADSAsyncTask().execute("0","2");
        } else {
            container.setVisibility(View.GONE);
            isChecked = false;
            checkAppUpdate();
        }
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        container.setVisibility(View.GONE);
        // Goes through tcNext rather than checkAppUpdate directly, so a dismissal while paused
        // waits for onResume.
        tcNext();
        new CustemADSAsyncTask().execute("2","2");
    }

    @Override
    public void onNoAD(AdError error) {
        String text = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg());
        new CustemADSAsyncTask().execute("6","2");
        Log.i("AD_DEMO", text);
        //加载广告失败时，延迟后继续更新检测
        Handler handler = new Handler();
        // The Handler binds to the calling thread's looper, so this runs 1000 ms later on that
        // thread and then forces the update check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
                isChecked = false;
                checkAppUpdate();
            }
        },1000);

    }



}
