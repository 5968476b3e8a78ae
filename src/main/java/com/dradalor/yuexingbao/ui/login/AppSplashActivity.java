/*
 * Runs the launch splash screen: after the privacy check it asks the YTX ad SDK for a splash ad,
 * and on error, timeout, redirect or most no-ad cases it falls back to a TTAdNative splash ad,
 * showing whichever loads in the ad container. Every ad callback writes shared fields (label,
 * adresult, statusCode, adStatus, adMode, adSdk, intoType) and then starts an AdCustomAsyncTask
 * whose numeric code picks the HttpADUtils report to send from a background thread. Navigation to
 * the main screen goes through defaultMainActivity, which does nothing while adClick is true, so
 * that onResume navigates instead when the user comes back from a clicked ad. onResume stores
 * device_id and android_os in MMKV, and every report reads them from there.
 */
package com.dradalor.yuexingbao.ui.login;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobads.SplashAd;
import com.baidu.ocr.sdk.utils.LogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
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
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.adsdk.YTXAdManagerHolder;
import com.dradalor.yuexingbao.utils.UIUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.log.KLog;

/**
 * The activity is its own SplashADListener, so the onAD* methods below receive the events of the
 * SplashAD created in fetchSplashAD.
 */
public class AppSplashActivity extends BaseActivity implements SplashADListener {

    private static final String APP_KEY = "YOUR_YTX_APP_KEY";   //YTX app_key
    private static final String APP_WB_KEY = "YOUR_YTX_WB_KEY";  //游投星

    private SplashAD splashAD;//广点通
    private SplashAd splashAdhub; //百度
    /**
     * Fetch timeout in milliseconds, passed to both the YTX and the TTAdNative loadSplashAd calls,
     * so each SDK gets up to 4 seconds to answer.
     */
    private static final int AD_TIME_OUT = 4000;

    /**
     * Code ID placed in the AdSlot that loadSplashAd builds for the TTAdNative fallback request.
     */
    private final String mCodeId = "YOUR_CSJ_CODE_ID";   //穿山甲广告位ID

    /**
     * Serves as the code ID of the YTX slot and is also sent as the slot identifier by report
     * codes 1 through 14.
     */
    private final String ytxCodeId = "10000";   //测试-YTXK-广告位ID

    private final String ylhPostId = "YOUR_YLH_POS_ID";  //优量汇

    /**
     * Host for the splash view of whichever SDK loads. It is bound from R.id.ad_container by
     * AppSplashActivity_ViewBinding and emptied before each ad view is added, so at most one ad
     * view is attached at a time.
     */
    @BindView(R.id.ad_container)
    ViewGroup container;
    private TTAdNative mTTAdNative;

    private YTXAdNative ytxAdNative;

    //是否点击了广告
    private boolean adClick = false;

    //测试
    private final boolean loadAdOnly = false;

    //开屏广告在OK上的状态
    int adStatus = -1;
    //是否有模拟开屏广告
    int adMode = -1;
    //Ad_sdk字段
    String adSdk = "-1";

    //开屏广告加载失败原因
    String statusCode;

    //广告加载结果
    String adresult;

    //广告标签
    String label;

    //主页跳转原因
    String intoType;

    /**
     * Parsed in onResume from the YTX SDK's JSON equipment info. Its device ID and system string
     * are copied to MMKV for the reports, and onOtherAdServiceType logs the device ID.
     */
    private YTXAdEquipmentInfo adEquipmentInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }


    /**
     * Removes the ad_me_close and ad_home_close keys and sets both banner first-show flags to
     * false each time this screen is set up. It then queues report 1, the splash page view count.
     */
    @Override
    protected void initView() {

        //清空关闭的广告
        MmkvUtils.remove("ad_me_close");
        MmkvUtils.remove("ad_home_close");
        MmkvUtils.put("home_banner_first", false);
        MmkvUtils.put("me_banner_first", false);

        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        // The report runs in the background and reads device_id and android_os from MMKV at the
        // moment it runs; onResume is what writes those keys.
        adCustomAsyncTask.execute("1");
    }

    //返回键退出APP
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls AppManager's AppExit before the key is passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().AppExit();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Decides on each resume. Without the agreePrivacy flag it opens the privacy screen. After an
     * ad click it goes to the main screen, because defaultMainActivity skipped navigation while
     * adClick was set. Otherwise it sets up the ad SDKs and starts the YTX request. Since this
     * runs on every resume, coming back from the privacy screen with consent stored starts the ad
     * flow then.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!MmkvUtils.getBoolean("agreePrivacy")) {
            showMainActivity(2);

        } else if (adClick) {
            showMainActivity(0);  //点击广告后返回时跳转到主页

        } else {
            // SDK setup and creation of both ad natives must come before loadYTXSplashAd, which
            // uses ytxAdNative, and before any fallback to loadSplashAd, which uses mTTAdNative.
            adSdkInit();
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            ytxAdNative = YTXAdManagerHolder.get().createAdNative(this);
            String info = YTXAdManager.getInstance().getEquipmentInfo();
            Gson gson = new Gson();
            // Gson maps the equipment-info JSON onto YTXAdEquipmentInfo. The device ID and system
            // values are then stored so that every background report can read them from MMKV.
            adEquipmentInfo = gson.fromJson(info, YTXAdEquipmentInfo.class);
            MmkvUtils.put("device_id",adEquipmentInfo.getDeviceId());
            MmkvUtils.put("android_os",adEquipmentInfo.getSys());
            loadYTXSplashAd();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 跳转到主页
     */
    private void showMainActivity(int type) {
        // intoType is saved to MMKV before navigating. It is "1" after a failed or missing ad, "0"
        // after an ad ran to its end or was dismissed, and null if no callback set it. Type 0
        // opens the main route and then calls AppManager's finishActivity(). Type 2 opens the
        // privacy route and leaves this activity in place, so onResume runs again on return. Any
        // other value only saves intoType.
        MmkvUtils.put("intoType", intoType);
        switch (type) {
            case 0:
                ARouter.getInstance().build("/main/MainActivity").navigation();
                AppManager.getAppManager().finishActivity();

                break;

            case 2:
                ARouter.getInstance().build("/login/PrivacyAgreeActivity").navigation();

                break;
        }

    }


    /**
     * Initialises the YTX and TTAdNative SDK holders with this activity. onResume calls it each
     * time the ad flow starts.
     */
    private void adSdkInit() {
        YTXAdManagerHolder.getAppManager().init(this);
        TTAdManagerHolder.getAppManager();
        TTAdManagerHolder.init(this);
    }


    /**
     * Common exit to the main screen for the ad callbacks. When adClick is true it does nothing,
     * because onResume handles navigation once a click has happened. Otherwise it empties the
     * container and calls showMainActivity(0).
     */
    private void defaultMainActivity() {
        if (!adClick) {
            container.removeAllViews();
            showMainActivity(0);
        }

    }

    //加载穿山甲开屏广告
    private void loadSplashAd() {


        //设置开屏广告尺寸
        int screenWidth = UIUtils.getScreenWidthInPx(this);
        // Fallback request to the TTAdNative SDK, started on the UI thread from the YTX callbacks.
        // The screen height is taken in px for the image size and converted to dp for the express
        // view size, so both describe the full screen.
        int screenHeight = UIUtils.getScreenHeight(this);
        float dw = UIUtils.getScreenWidthDp(this);
        float dh = UIUtils.px2dip(this, screenHeight);
        // PRELOAD load type with the full-screen sizes; the code ID comes from mCodeId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                //模板广告期望尺寸，单位dp
                .setExpressViewAcceptedSize(dw, dh)
                .setImageAcceptedSize(screenWidth, screenHeight)
                //设置开发者广告加载类型
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Records the failure for report 11 (label 0, result 2). statusCode joins
                        // the code and message, e.g. code 5 and message "no fill" give "5no fill".
                        // It then leaves for the main screen, since no request follows this SDK.
                        KLog.e("csj", "onError" + code + message);
                        intoType = "1";
                        label = "0"; //0:穿山甲
                        adresult = "2"; //广告拉取失败
                        statusCode = code + message; //string
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("11");
                        defaultMainActivity();

                    }

                    @Override
                    public void onTimeout() {
                        // Same as onError but with result 3. statusCode is not set here, so report
                        // 11 sends whatever it held before, or "null" if it was never set.
                        KLog.e("csj", "onTimeout");
                        intoType = "1";
                        label = "0"; //0:穿山甲
                        adresult = "3"; //广告拉取超时
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("11");
                        defaultMainActivity();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        // Prints the load time. Report 11 is queued before the null check, so a
                        // null ad is still reported as result 1.
                        Long time = System.currentTimeMillis();
                        System.out.println(time);
                        label = "0";
                        adresult = "1";
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("11");
                        if (ad == null) {
                            return;
                        }
                        //获取SplashView
                        View view = ad.getSplashView();
                        // Falls back to the main screen if there is no view to show, the container
                        // is unbound or the activity is already finishing.
                        if (view != null && container != null && !AppSplashActivity.this.isFinishing()) {
                            container.removeAllViews();
                            //把SplashView 添加到ViewGroup中
                            container.addView(view);

                        } else {
                            defaultMainActivity();
                        }


                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                KLog.e("csj", "onAdClicked");
                                // Setting adClick stops defaultMainActivity from navigating;
                                // onResume goes to the main screen once the user returns.
                                adClick = true;
                                label = "0";
                                final AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                adCustomAsyncTask.execute("13");

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                KLog.e("csj", "onAdShow");
                                label = "0";
                                AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                adCustomAsyncTask.execute("12");

                            }

                            @Override
                            public void onAdSkip() {
                                // Skip removes the ad view, navigates, and then sends report 14
                                // with label 0.
                                if (container != null) {
                                    container.removeAllViews();
                                }
                                defaultMainActivity();
                                KLog.e("csj", "onAdSkip");
                                label = "0";
                                AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                adCustomAsyncTask.execute("14");
                            }

                            @Override
                            public void onAdTimeOver() {
                                KLog.e("csj", "onAdTimeOver");
                                AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                // The end of the countdown sends report 52, which carries only
                                // device, version and OS data. It sets intoType to "0" before
                                // leaving.
                                adCustomAsyncTask.execute("52");
                                intoType = "0";
                                defaultMainActivity();
                            }
                        });
                        //下载类广告
                        if (ad.getInteractionType() == 4) {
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
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {

                                }
                            });
                        }
                    }
                },
                AD_TIME_OUT);
    }


    /**
     * 拉取广点通开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {
        // The SplashAD is built with the given position ID, listener and fetch timeout, then
        // fetches and shows into adContainer. With this activity as listener, its events arrive at
        // the onAD* methods below.
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        KLog.e("ylh_DEMO", "showAD");
        splashAD.fetchAndShowIn(adContainer);
    }


    /**
     * 广告状态监听器
     */
    @Override
    public void onADPresent() {
        // SplashAD events are reported with label 1; showing the ad sends report 12.
        label = "1";
        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        adCustomAsyncTask.execute("12");
    }

    @Override
    public void onADClicked() {
        // As with the other SDKs, a click sets adClick so navigation waits for onResume, then
        // report 13 is sent.
        adClick = true;
        label = "1";
        final AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        adCustomAsyncTask.execute("13");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        KLog.e("ylh_DEMO", "onADTick" + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {

        KLog.e("ylh_DEMO", "onADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {

        // A successful load sends report 11 with result 1. Navigation waits for dismissal or an
        // error.
        KLog.e("ylh_DEMO", "onADLoaded");
        label = "1";
        adresult = "1";
        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        adCustomAsyncTask.execute("11");  //加载结果
    }

    @Override
    public void onADDismissed() {
        // Dismissal counts as the ad finishing: intoType "0", report 14, then the main screen.
        KLog.e("ylh_DEMO", "onADDismissed");
        intoType = "0";
        label = "1";
        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        adCustomAsyncTask.execute("14");
        defaultMainActivity();
    }

    @Override
    public void onNoAD(AdError adError) {
        // No ad: intoType "1", result 2, and statusCode built from the error code and message.
        // Report 11 is sent, then the main screen opens.
        intoType = "1";
        KLog.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                adError.getErrorMsg()));
        label = "1";
        adresult = "2";
        statusCode = adError.getErrorCode() + adError.getErrorMsg();
        final AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        adCustomAsyncTask.execute("11");
        defaultMainActivity();
    }

    /**
     * 异步任务
     */

    //广告相关的上报
    class AdCustomAsyncTask extends AsyncTask<String, Void, Void> {
        /**
         * 执行子线程
         */
        @Override
        protected Void doInBackground(String... params) {
            // Maps the string code to one HttpADUtils report. Codes not listed send nothing, and a
            // non-numeric code throws NumberFormatException on the worker thread.
            // AsyncTask.execute runs tasks one at a time on a shared background thread, so reports
            // go out in the order they were queued. Each one reads the activity's fields when it
            // runs, not when it was queued, so a field changed in between is sent with its newer
            // value.
            int custmType = Integer.valueOf(params[0]);
            switch (custmType) {
                case 1://闪屏统计页面浏览量
                    // Report 1 counts a splash screen view. This and every other case also send
                    // the device ID, the app version name and the OS string.
                    HttpADUtils.statisticsSplash(ytxCodeId,MmkvUtils.getString("device_id")
                    ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 4://调用云投请求广告
                    HttpADUtils.statisticsLoadYTX(ytxCodeId,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 8://调用云投请求广告结果统计
                    // Report 8 sends adStatus as a decimal string, e.g. 0 becomes "0"; the YTX
                    // callbacks set adStatus before queuing it.
                    HttpADUtils.statisticsShowDefaultAD(ytxCodeId, String.valueOf(adStatus),MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 9://调用云投请求广告结果统计
                    // Report 9 sends adSdk, the service type stored by onOtherAdServiceType or
                    // noAdView, or "-1" if neither ran.
                    HttpADUtils.statisticsLoadAD(ytxCodeId, adSdk,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 10: //调用下载结果
                    HttpADUtils.statisticsWithDownLoad(ytxCodeId, String.valueOf(adStatus),MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;
                case 11://接受广告请求统计
                    // Report 11 carries the SDK label, the load result and statusCode.
                    // String.valueOf turns a statusCode that was never set into "null".
                    HttpADUtils.receiveAdLoadAD(label, ytxCodeId, adresult,String.valueOf(statusCode)
                            ,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;

                case 12: //调用广告显示
                    HttpADUtils.statisticsShowAD(ytxCodeId, label,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;

                case 13: //调用广告点击
                    HttpADUtils.statisticsClickAD(ytxCodeId, label,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;

                case 14: //调用广告关闭
                    HttpADUtils.statisticsSkipAD(ytxCodeId, label,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;

                case 51: //广告加载上报
                    // Report 51 turns adMode and adStatus into strings by concatenation, e.g. mode
                    // -1 and status 2 go out as "-1" and "2".
                    HttpADUtils.statisticLoadAd(adSdk, "" + adMode, "" + adStatus,MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;

                case 52: //广告倒计时结束上报
                    HttpADUtils.statisticLoadAdTimeOver(MmkvUtils.getString("device_id")
                            ,PackageUtils.getVersionName(),MmkvUtils.getString("android_os"));
                    break;

            }

            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * 执行完子线程，完成主线程要做的事
         *
         * @param aVoid
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }

    }

    private void loadYTXSplashAd() {
        //设置开屏广告尺寸
        int width = UIUtils.getScreenWidthPx(this);
        // Primary request. It queues report 4 for the YTX request, then asks the YTX SDK for a
        // splash ad with deep links allowed and the AD_TIME_OUT limit. Every failure path except
        // noAdView with status 0 falls through to loadSplashAd.
        int height = UIUtils.getHeightPx(this);

        YTXAdSlot adSlot = new YTXAdSlot.Builder()
                .setCodeId(ytxCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(height, width)
                .build();

        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
        adCustomAsyncTask.execute("4");

        ytxAdNative.loadSplashAd(adSlot, new YTXAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Failure sends two reports: report 8 with adStatus 0, and report 11 with
                        // label 3 and result 2. Then the TTAdNative request is posted to the UI
                        // thread through runOnUiThread.
                        KLog.e("ytx onError");
                        intoType = "1";
                        adStatus = 0;
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("8");
                        label = "3"; //ADX
                        adresult = "2"; //广告拉取失败
                        AdCustomAsyncTask resultTask = new AdCustomAsyncTask();
                        resultTask.execute("11");
                        AppSplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadSplashAd();
                            }
                        });

                    }

                    @Override
                    public void onTimeout() {
                        // Same as onError but with result 3 for the timeout.
                        KLog.e("ytx onTimeout");
                        intoType = "1";
                        adStatus = 0;
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("8");
                        label = "3"; //ADX
                        adresult = "3"; //广告拉取超时
                        AdCustomAsyncTask resultTask = new AdCustomAsyncTask();
                        resultTask.execute("11");
                        AppSplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadSplashAd();
                            }
                        });

                    }


                    @Override
                    public void onOtherAdServiceType(int adServiceType, int status, int mode) {
                        // The SDK points to another ad service. Status, mode and type are stored,
                        // and both branches switch to the TTAdNative request. For type 10,
                        // adStatus becomes 2 only when the posted runnable runs. Any other type
                        // sets adStatus to 0 at once and sends report 8 first. Reports 51 and 9
                        // are queued last in both cases.
                        KLog.e("-------------adServiceType==>>>>", adServiceType + "======deviceId" + adEquipmentInfo.getDeviceId());
                        adStatus=status;
                        adMode=mode;
                        adSdk=String.valueOf(adServiceType);
                        if (adServiceType==10){
                            AppSplashActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adStatus=2;
                                    loadSplashAd();
                                }
                            });
                        }else {
                            adStatus=0;
                            AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                            adCustomAsyncTask.execute("8");
                            AppSplashActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadSplashAd();
                                }
                            });
                        }
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("51");
                        AdCustomAsyncTask loadTask = new AdCustomAsyncTask();
                        loadTask.execute("9");

                    }

                    @Override
                    public void onSplashAdLoad(YTXSplashAd ad) {
                        KLog.d("ytx", "YTX开屏广告请求成功");
                        if (ad == null) {
                            return;
                        }
                        // Success sets adStatus to 2 and sends report 11 with label 3 and result
                        // 1. The YTX view then replaces the container's content unless the
                        // container is unbound or the activity is finishing.
                        adStatus = 2;
                        label = "3";
                        adresult = "1";
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("11");
                        //获取SplashView
                        View view = ad.getSplashView();
                        if (container != null && !AppSplashActivity.this.isFinishing()) {
                            container.removeAllViews();
                            //把SplashView 添加到ViewGroup中
                            container.addView(view);
                        } else {
                            defaultMainActivity();
                        }

                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new YTXSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                // A click sets adClick so navigation waits for onResume, and sends
                                // report 13. Report 10 follows with adStatus 1 for click type 3
                                // and 0 for any other type; it is queued after adStatus changes,
                                // so it sends the new value.
                                adClick = true;
                                label = "3";
                                final AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                adCustomAsyncTask.execute("13");
                                if (type == 3) {
                                    adStatus = 1;
                                } else {
                                    adStatus = 0;
                                }
                                final AdCustomAsyncTask downloadTask = new AdCustomAsyncTask();
                                downloadTask.execute("10");

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                KLog.d("onAdShow", "YTX开屏广告倒计时结束");
                                // Showing the YTX view sends report 12 with label 3.
                                label = "3";
                                AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                adCustomAsyncTask.execute("12");
                            }

                            @Override
                            public void onAdSkip() {
                                // Skip goes to the main screen unless adClick is set, then sends
                                // report 14.
                                label = "3";
                                defaultMainActivity();
                                AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                                adCustomAsyncTask.execute("14");

                            }

                            @Override
                            public void onAdTimeOver(int type) {
                                KLog.e("ytx", "YTX开屏广告倒计时结束");
                                // At the end of the countdown, type 3 clears adClick so
                                // defaultMainActivity can navigate even after a click. For other
                                // types, an earlier click still leaves navigation to onResume.
                                intoType = "0";
                                if (type == 3) {
                                    adClick = false;
                                }
                                defaultMainActivity();

                            }


                        });
                        //下载类广告
                        if (ad.getInteractionType() == 4) {
                            // As with the TTAdNative ad, only interaction type 4 gets this
                            // listener. onDownloadFinished logs the total byte count.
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
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    LogUtil.e("totalBytes==",totalBytes+"");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                }
                            });
                        }
                    }

                    @Override
                    public void noAdView(int status, int mode, int type) {
                        // No YTX view: status, mode and type are stored and report 51 is queued.
                        // Status 0 sends report 8 with adStatus 0 and goes straight to the main
                        // screen. Any other status sets adStatus to 1, sends report 8 and falls
                        // back to the TTAdNative request.
                        KLog.e("=====SDK ", "Status==" + status+"Mode===" + mode+"Type==" + type);
                        intoType = "1";
                        adStatus = status;
                        adMode = mode;
                        adSdk=String.valueOf(type);
                        AdCustomAsyncTask adCustomAsyncTask = new AdCustomAsyncTask();
                        adCustomAsyncTask.execute("51");
                        if (status == 0) { //显示默认广告
                            adStatus = 0;
                            AdCustomAsyncTask adCustomAsyncTask0 = new AdCustomAsyncTask();
                            adCustomAsyncTask0.execute("8");
                            defaultMainActivity();
                        } else {  //status 1
                            adStatus = 1;
                            AdCustomAsyncTask adCustomAsyncTask1 = new AdCustomAsyncTask();
                            adCustomAsyncTask1.execute("8");
                            AppSplashActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadSplashAd();
                                }
                            });

                        }
                    }


                },
                AD_TIME_OUT);

    }
}
