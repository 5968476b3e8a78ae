/*
 * MainActivity shows a two-tab main screen and, once it starts, runs several server-driven flows:
 * an app update check, a privacy-consent check, ad statistics reporting and a one-time location
 * fix. The presenter sends its results back through the IMainView callbacks. showAppInfo chooses
 * between a forced and an optional update dialog, and startDownloadApk then shows download
 * progress in a dialog or a notification before it opens the package installer. The privacy flow
 * depends on call order: initData reads the token first, showPrivacyVersion stores the version and
 * reports it, and the accept button in showPrivacy later sends that same stored version. Ad
 * statistics are sent by a small AsyncTask that picks its endpoint from a numeric code and reads
 * the shared label field.
 */
package com.dradalor.yuexingbao.ui.main;

import android.Manifest;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.gps.GPSLocationListener;
import com.dradalor.yuexingbao.gps.GPSLocationManager;
import com.dradalor.yuexingbao.presenter.MainPresenter;
import com.dradalor.yuexingbao.ui.fragment.HomeFragment;
import com.dradalor.yuexingbao.ui.fragment.MeFragment;
import com.dradalor.yuexingbao.ui.login.LoginActivity;
import com.dradalor.yuexingbao.utils.DownloadUtil;
import com.dradalor.yuexingbao.utils.TabEntityRes;
import com.dradalor.yuexingbao.view.IMainView;
import com.dradalor.yuexingbao.widget.AdDialog;
import com.dradalor.yuexingbao.widget.PrivacyDialog;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.PrivacyBean;
import com.telrivia.baselibrary.bean.PrivacyVersionBean;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.InstallUtil;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.NotificationUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.utils.YtxConstants;
import com.telrivia.baselibrary.utils.log.KLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * BaseActivity is parameterized by MainPresenter; createPresenter supplies the instance used as
 * presenter, and results return through the IMainView methods below.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {
    @BindView(R.id.tl_main)
    CommonTabLayout ctMain;
    /**
     * A new dialog is created each time showPrivacy sees status 0; closeDialog dismisses whichever
     * one was created last.
     */
    private PrivacyDialog privacyDialog;
    /**
     * Read from MMKV in initData. When it is empty or null, both privacy requests are skipped.
     */
    private String token;
    /**
     * Set by showPrivacyVersion and sent again when the user accepts the privacy dialog, so the
     * accept action reports the version that was fetched.
     */
    private String version;
    /**
     * The tab listener writes this before it starts the statistics task, and doInBackground reads
     * it later on a worker thread: tab 0 gives "0" and tab 1 gives "2".
     */
    private String label;
    /**
     * The confirm buttons in the update dialogs append the two storage permissions on every click
     * before they check them.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Holds the single update dialog. While it is non-null, showAppInfo builds nothing new; it is
     * reset to null once a download starts or the optional dialog is cancelled.
     */
    private ShowMessageDialog showMessageDialog = null;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles and the two icon arrays are matched by index, and initView loops to mTitles.length,
     * so all three must have the same length.
     */
    private String[] mTitles = {"首页","我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.home_unsel, R.mipmap.me_unsel};
    private int[] mIconSelectIds = {
            R.mipmap.home_sel, R.mipmap.me_sel};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * progressDialog is used only for forced updates, and builder and notificationManager only for
     * optional ones; startDownloadApk sets up one of these, and the download callbacks choose
     * between them with the same is_must_update test.
     */
    private ProgressDialog progressDialog;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The position in this list is the tab position, so the order must match mTitles.
        mFragments.add(new HomeFragment());
        mFragments.add(new MeFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntityRes(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab layout swaps these fragments inside the fl_change container as tabs change.
        ctMain.setTabData(mTabEntities,this,R.id.fl_change,mFragments);
        // The listener is attached after this call, so selecting the first tab here sends no
        // statistic.
        ctMain.setCurrentTab(0);
        ctMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tapping tab 1 sets label to "2" and runs the task with "17", which
                // calls statisticsInfoHomeBottom with "2". Positions other than 0 and 1 do
                // nothing.
                switch (position) {
                    case 0:
                        label="0";
                        new CustemADSAsyncTask().execute(new String[]{"17"});//首页ad
                        break;
                    case 1:
                        label="2";
                        new CustemADSAsyncTask().execute(new String[]{"17"});//个人中心ad
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        // Asks AppManager to finish LoginActivity, because the main screen has taken over.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        presenter.requestUpdate();
        // The token is read before the privacy version is requested, so it is already set when
        // showPrivacyVersion and showPrivacy use it.
        token = MmkvUtils.getString("user_token");
        presenter.requesPrivacyVersion();
        TTAdManagerHolder.get().requestPermissionIfNecessary( this);
        // Code "15" selects the statisticsInfoAppMain branch in doInBackground.
        new CustemADSAsyncTask().execute(new String[]{"15"});//appMain ad
        locate();
    }

    /**
     * Stores the phone's position (user_lat / user_lng) and its city and province (default_city /
     * default_province) from the first fix, once the location permission is granted.
     */
    private void locate() {
        List<String> locationPermissions = new ArrayList<>();
        locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        locationPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without both permissions the method returns and nothing is stored; locate is called only
        // from initData.
        if (!PermissionXUtils.isAllowPermission(this, locationPermissions, "定位需要使用到位置权限,请到设置-应用-悦通行开启相关权限")) {
            return;
        }
        GPSLocationManager.getInstances(this).start(new GPSLocationListener() {
            @Override
            public void updateLocation(Location location) {
                // Null updates are ignored, and the listener keeps waiting for a real fix.
                if (location == null) {
                    return;
                }
                // The updates stop at the first non-null fix, so only that position is stored.
                GPSLocationManager.getInstances(MainActivity.this).stop();
                // Coordinates are stored as strings; a latitude of 31.23 is saved as "31.23".
                MmkvUtils.put(YtxConstants.USER_LAT, String.valueOf(location.getLatitude()));
                MmkvUtils.put(YtxConstants.USER_LNG, String.valueOf(location.getLongitude()));
                try {
                    // Requests at most one address, with Chinese locale names. Geocoder may return
                    // an empty list, or throw IOException when the network is unavailable; in
                    // either case the latitude and longitude above are already saved.
                    List<Address> addresses = new Geocoder(MainActivity.this, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // Address.getLocality and getAdminArea can return null, and that value is
                        // passed on unchanged.
                        MmkvUtils.put(YtxConstants.HOME_DEFAULT_CITY, addresses.get(0).getLocality());
                        MmkvUtils.put(YtxConstants.HOME_DEFAULT_PROVINCE, addresses.get(0).getAdminArea());
                    }
                } catch (IOException e) {
                    KLog.e("geocoder " + e.getMessage());
                }
            }

            @Override
            public void updateStatus(String provider, int status, Bundle extras) {
            }

            @Override
            public void updateGPSProviderStatus(int gpsStatus) {
            }
        }, true);
    }

    @Override
    public void showScanqrcode(BaseBean<BottomBannerBean> baseBean) {

    }

    @Override
    public void showAppInfo(BaseBean<AppInfoBean> baseBean) {
        // Integer.parseInt throws when the server version code is not numeric. Example: server
        // "12", installed 11 and is_must_update 1 give the forced dialog; with is_must_update 0
        // the optional branch runs; with server "11" nothing happens.
        if (Integer.parseInt(baseBean.data.getApp_version_code()) > InstallUtil.getVersionCode(this) && baseBean.data.getIs_must_update() == 1) {
            if (showMessageDialog == null) {
                // The forced dialog has only a confirm action and cannot be cancelled by back or
                // by an outside touch.
                showMessageDialog = new ShowMessageDialog(this,false);
                showMessageDialog.setTitle(getResources().getString(R.string.app_version_update));
                showMessageDialog.setMessage(getResources().getString(R.string.app_force_version_update));
                showMessageDialog.setCancelable(false);
                showMessageDialog.setCanceledOnTouchOutside(false);
                showMessageDialog.setSureOnclickListener("确定", () -> {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (PermissionXUtils.isAllowPermission(this, permissionList, "版本更新需要使用到存储权限,请到设置-应用-悦通行开启相关权限")) {
                        try {
                            // From Android O, installing an APK needs the unknown-sources
                            // permission. If it is missing, the settings page for this package
                            // opens and the dialog stays up, so the user can come back and tap
                            // confirm again.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                boolean b = getPackageManager().canRequestPackageInstalls();
                                if (b) {
                                    KLog.e("startDownload-----");
                                    startDownloadApk(baseBean);
                                    // The dialog closes only after the download has started; from
                                    // then on the progress dialog blocks the screen.
                                    showMessageDialog.dismiss();
                                    showMessageDialog = null;
                                } else {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                            } else {
                                startDownloadApk(baseBean);
                                showMessageDialog.dismiss();
                                showMessageDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.data_loading_failed));
                        }
                    }
                });
                // Showing a dialog on a finishing activity would fail, so it is shown only while
                // the activity is active.
                if (!isFinishing() && !showMessageDialog.isShowing()) {
                    showMessageDialog.show();
                }
            }

        } else if (Integer.parseInt(baseBean.data.getApp_version_code()) > InstallUtil.getVersionCode(this)) {
            if (showMessageDialog == null) {
                showMessageDialog = new ShowMessageDialog(this,true);
                showMessageDialog.setTitle(getResources().getString(R.string.app_version_update));
                showMessageDialog.setMessage(getResources().getString(R.string.app_version_update_info));
                showMessageDialog.setCancelable(false);
                showMessageDialog.setCanceledOnTouchOutside(false);
                // Cancelling clears the reference, so a later showAppInfo call can build a fresh
                // dialog.
                showMessageDialog.setNoOnclickListener("取消",() -> {
                    showMessageDialog.dismiss();
                    showMessageDialog = null;

                });
                showMessageDialog.setYesOnclickListener("确定", () -> {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (PermissionXUtils.isAllowPermission(this, permissionList, "版本更新需要使用到存储权限,请到设置-应用-悦通行开启相关权限")) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            if (b) {
                                // Optional downloads report progress in the notification bar, so
                                // the user is told to look there.
                                ToastUtils.show("请在通知栏查看下载进度");
                                startDownloadApk(baseBean);
                                showMessageDialog.dismiss();
                                showMessageDialog = null;
                            } else {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }

                        } else {
                            startDownloadApk(baseBean);
                            showMessageDialog.dismiss();
                            showMessageDialog = null;
                        }
                    }

                });
                if (!isFinishing() && !showMessageDialog.isShowing()) {
                    showMessageDialog.show();
                }
            }

        }
    }

    private void startDownloadApk(BaseBean<AppInfoBean> baseBean) {
        // A forced update gets a modal, non-cancellable progress bar from 0 to 100; an optional
        // update gets a notification builder.
        if (!isFinishing() && baseBean.data.getIs_must_update() == 1) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getString(R.string.app_name));
            progressDialog.setMessage(getString(R.string.dialog_downloading));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);

            progressDialog.show();
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentInfo("下载中...")
                    .setContentTitle("正在下载");
        }

        DownloadUtil downloadUtil = new DownloadUtil();
        downloadUtil.download(baseBean.data.getAndroid_url(), "download", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File apkpath) {
                // The forced progress dialog is dismissed here; optional updates post a final
                // notification instead.
                if (baseBean.data.getIs_must_update() == 1) {
                    progressDialog.dismiss();
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationUtils.notify(MainActivity.this, builder);
                    } else {
                        notificationManager.notify(3, builder.build());
                        notificationManager.cancelAll();
                    }
                }

                KLog.e("apkpath", apkpath.getAbsolutePath());
                // Builds an ACTION_VIEW intent with the APK MIME type so the system package
                // installer opens the downloaded file.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(apkpath.getAbsolutePath());

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                startActivity(intent);
            }

            @Override
            public void onDownloading(int progress) {
                // Progress is treated as a percentage: both the dialog max and setProgress use
                // 100, so a value of 40 fills the bar to 40 and the text shows 40%.
                KLog.e("progress===", "" + progress);
                if (baseBean.data.getIs_must_update() == 1) {
                    progressDialog.setProgress(progress);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        NotificationUtils.showNotificationProgressApkDown(MainActivity.this, progress);
                    } else {
                        builder.setProgress(100, progress, false);
                        builder.setContentText("下载" + progress + "%");
                        notificationManager.notify(3, builder.build());
                    }
                }

            }

            @Override
            public void onDownloadFailed(Exception e) {
                ToastUtils.show("下载失败");
                // Optional updates only show the failure toast and are not offered again.
                if (baseBean.data.getIs_must_update() == 1) {
                    // The mandatory update is offered again, so the download can be retried.
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        // showMessageDialog was set to null when the download started, so the null
                        // check in showAppInfo passes and a new forced dialog appears.
                        showAppInfo(baseBean);
                    });
                }
            }
        });
    }

    @Override
    public void showAd(BaseBean<BottomBannerBean> baseBean) {
        // Only data with status 1 opens an ad dialog; type 10 is skipped, as is null data.
        if (baseBean.data != null && baseBean.data.getStatus() == 1) {
            if (baseBean.data.getType() != 10) {
                AdDialog adDialog = new AdDialog(MainActivity.this,baseBean);
                adDialog.show();
            }
        }
    }


    @Override
    public void showPrivacy(BaseBean<PrivacyBean> baseBean) {
        // Status 0 triggers the privacy update dialog; any other status shows nothing.
        if (baseBean.data.getStatus() == 0) {
            privacyDialog = new PrivacyDialog(this, true);
            if (!isFinishing() && !privacyDialog.isShowing()) {
                privacyDialog.setCancelable(false);
                privacyDialog.setCanceledOnTouchOutside(false);
                privacyDialog.setTitle(getString(R.string.privacy_update));
                privacyDialog.setNoOnclickListener("取消", new PrivacyDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        privacyDialog.dismiss();
                    }
                });
                privacyDialog.setYesOnclickListener("确定", new PrivacyDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        if (!TextUtils.isEmpty(token)) {
                            // The accept action sends "2" with the version stored by
                            // showPrivacyVersion, whereas showPrivacyVersion itself sends "1".
                            presenter.requestPrivacy(token, "2", version);
                        }
                        // The dialog closes even when no token exists, in which case nothing is
                        // sent.
                        privacyDialog.dismiss();
                    }
                });
                privacyDialog.create();
                privacyDialog.show();
            }
        }
    }

    @Override
    public void showPrivacyVersion(BaseBean<PrivacyVersionBean> baseBean) {
        // The version is stored before the request, so a later showPrivacy accept can reuse it.
        version = baseBean.data.getVersion();
        if (!TextUtils.isEmpty(token)) {
            presenter.requestPrivacy(token, "1", version);
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Every presenter failure just shows the server message as a toast.
        ToastUtils.show(baseBean.message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any privacy or update dialog still attached is dismissed, so no dialog window outlives
        // the activity.
        closeDialog();

    }

    private void closeDialog() {
        if (privacyDialog!=null) {
            privacyDialog.dismiss();
        }
        if (showMessageDialog!=null) {
            showMessageDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        KLog.e("onBackPressed");
        // After super finishes this activity, AppManager is asked to finish all activities, so
        // back leaves the app.
        AppManager.getAppManager().finishAllActivity();
    }

    /*ad statistics*/
    class CustemADSAsyncTask extends AsyncTask<String,Void,Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String ... params) {
            // The code string is parsed to an int. The reporting calls run here, off the main
            // thread, and codes other than 15 and 17 do nothing.
            switch (Integer.valueOf(params[0])){
                case 15://appmain ad
                    HttpADUtils.statisticsInfoAppMain(MmkvUtils.getString("intoType"),MmkvUtils.getString("device_id"),PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 17://home bottom tab ad
                    // label is read when the task runs, not when it was created, so it reflects
                    // the most recent tab selection.
                    HttpADUtils.statisticsInfoHomeBottom(label,MmkvUtils.getString("device_id"),PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

}
