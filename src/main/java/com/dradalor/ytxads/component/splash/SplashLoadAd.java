/*
 * Loads a splash ad. It builds a request from the stored device info and the slot, posts it as
 * JSON, and routes the reply. Types below 100 are passed back to the listener for another ad
 * service. Higher types build a view on the UI thread, start a timeout timer and download the ad
 * file, retrying failed downloads until the timer fires. The inited flag lets only one of
 * onSplashAdLoad or onTimeout reach the listener per load. The context must be an Activity,
 * because it is cast for runOnUiThread.
 */
package com.dradalor.ytxads.component.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.dradalor.ytxads.YTXAdConfig;
import com.dradalor.ytxads.YTXAdEquipmentInfo;
import com.dradalor.ytxads.YTXAdManager;
import com.dradalor.ytxads.YTXAdNative;
import com.dradalor.ytxads.YTXAdSlot;
import com.dradalor.ytxads.ad.base.BaseResponse;
import com.dradalor.ytxads.ad.utils.ImageDownLoader;
import com.dradalor.ytxads.core.AdRequest;
import com.dradalor.ytxads.core.BaseRespModel;
import com.dradalor.ytxads.utils.APPUtil;
import com.dradalor.ytxads.utils.StringUtil;
import com.dradalor.ytxads.utils.YTXAdDeviceInfo;
import com.dradalor.ytxads.utils.network.NetHelper;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashLoadAd {

    /**
     * Download timeout in milliseconds, never below 3000 once loadSplashAd has run.
     */
    int timeOut;
    /**
     * Request attempts left for this load, shared by onFailed and onTimeOut.
     */
    int loadCountBackward;
    private SplashADImpl splashADImpl;
    private SplashRespModel respModel;
    private ADSplashView splashView;
    private Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * the timeout runnable runs on that thread.
     */
    Handler timeOutHandler = new Handler();

    ImageDownLoader downLoader;

    private YTXAdEquipmentInfo adEquipmentInfo;

    private YTXAdNative.SplashAdListener adListener;

    private YTXAdSlot adSlot;


    public SplashLoadAd(Context context) {
        this.context = context;
        // The equipment info is parsed once here from the manager's JSON string;
        // builderSplashRequestInfo only fills a request when this result is not empty.
        adEquipmentInfo = new Gson().fromJson(YTXAdManager.getInstance().getEquipmentInfo(), YTXAdEquipmentInfo.class);
        downLoader = new ImageDownLoader(context);
    }

    /**
     * Set by whichever of download success or the timeout runnable wins the compareAndSet, so the
     * listener gets exactly one of those two outcomes.
     */
    private AtomicBoolean inited = new AtomicBoolean(false);

    /**
     * Resets the per-load state before sending, so calling this again starts a fresh load with a
     * full attempt count and a cleared outcome flag.
     */
    public void loadSplashAd(YTXAdSlot adSlot, YTXAdNative.SplashAdListener listener, int timeOut) {
        this.adSlot = adSlot;
        this.adListener = listener;
        inited.set(false);
        splashADImpl = null;
        Log.d("splashLoadAd", "getSplashAd timeOut " + timeOut);
        // A floor of 3000 ms: a request for 1500 becomes 3000, while 5000 stays 5000.
        this.timeOut = timeOut > 3000 ? timeOut : 3000;
        // Three attempts in total: each failure or timeout decrements, retrying at 2 and 1 and
        // falling back at 0.
        this.loadCountBackward = 3;
        // The request is null when the equipment info is empty.
        AdRequest request = builderSplashRequestInfo(adSlot);
        loadAdsInfo(request);
    }

    private void loadAdsInfo(final AdRequest request) {
        NetHelper.getInstance().sendPostRequest(new Gson().toJson(request), new NetHelper.RequestCallBack() {

            @Override
            public void onSuccess(String t) {
                // Cancels any timeout still pending from an earlier load before this reply is
                // handled.
                timeOutHandler.removeCallbacks(downloadAdTimeOutRunnable);
                BaseResponse response = NetHelper.fromJsonObject(t, SplashRespModel.class);
                // A reply without data reports noAdView(0, -1, -1) without retrying.
                if (response.getData() != null) {

                    respModel = (SplashRespModel) response.getData();

                    switch (respModel.getType()) {
                        case BaseRespModel.AD_TYPE_BD_CSJ:
                            break;
                        case BaseRespModel.AD_TYPE_TC_GDT:
                            break;
                    }

                    // Both the envelope code 1000 and a model status of 1 are needed; anything
                    // else reports noAdView with the model's own status, mode and type.
                    if (response.getStatus_code() == 1000 && respModel.getStatus() == 1) {

                        if (respModel.getType() < 100) {  //走第三方逻辑
                            adListener.onOtherAdServiceType(respModel.getType(), respModel.getState(), respModel.getMode());

                        } else {   //native
                            // The timer starts before the download, so the timeout covers the
                            // first download and every retry.
                            timeOutHandler.postDelayed(downloadAdTimeOutRunnable, timeOut);
                            // Enables the retry in onDownloadFailed until success or the timeout
                            // clears it.
                            canDwonloadAdFile = true;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The view is created on the UI thread, and the download
                                    // success handler later fills this same splashView.
                                    splashADImpl = new SplashADImpl(context);
                                    splashADImpl.setClickParams(respModel.getHref(), respModel.getHref_type(),
                                            respModel.getSource_id(),respModel.getParam());
                                    splashView = splashADImpl.getSplashView();
                                    splashView.setSkipVisibility(View.VISIBLE);
                                    splashView.setCountDownVisibility(View.VISIBLE);
                                    splashView.setCountDownTime(6);
                                }
                            });
                            downloadAdFiles(respModel);
                        }
                    } else {
                        adListener.noAdView(respModel.getStatus(), respModel.getMode(), respModel.getType());
                    }
                } else {
                    adListener.noAdView(0, -1, -1);
                }
            }

            @Override
            public void onFailed(int errorcode, String errorMsg) {
                // Error code 10001 ends the load with noAdView, with no retry and no fallback.
                if (errorcode == 10001) {
                    adListener.noAdView(0, -1, -1);
                } else {
                    loadCountBackward--;
                    if (loadCountBackward > 0) {
                        loadAdsInfo(request);
                    } else {
                        //开始请求第三方广告
                        Log.d("SplashLoadAd", "errorCode: " + errorcode + "    errorMsg:" + errorMsg);
                        // Once retries run out, the listener is pointed to the AD_TYPE_BD_CSJ
                        // service with state and mode of -1.
                        adListener.onOtherAdServiceType(BaseRespModel.AD_TYPE_BD_CSJ, -1, -1);
                    }
                }
            }

            @Override
            public void onTimeOut() {
                // A network timeout spends an attempt just as a failure does.
                loadCountBackward--;
                if (loadCountBackward > 0) {
                    loadAdsInfo(request);
                } else {
                    //开始请求第三方广告
                    Log.d("SplashLoadAd", "onTimeOut: ");
                    adListener.onOtherAdServiceType(BaseRespModel.AD_TYPE_BD_CSJ, -1, -1);
                }

            }
        });
    }

    /**
     * True only while a native download may still retry; read from the download callback and the
     * timeout runnable.
     */
    boolean canDwonloadAdFile = false;

    /**
     * This fires at most once per scheduled post. It stops further download retries and tells the
     * listener the load timed out, unless the picture was shown first (inited).
     */
    Runnable downloadAdTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            canDwonloadAdFile = false;
            if (inited.compareAndSet(false, true)) {
                adListener.onTimeout();
            }
            timeOutHandler.removeCallbacks(downloadAdTimeOutRunnable);
        }
    };

    /**
     * A failed download calls this method again with the same model while canDwonloadAdFile is
     * true, so retries stop only on success or timeout.
     */
    private void downloadAdFiles(final SplashRespModel respModel) {
        downLoader.loadAdFile(respModel.getImg(), true, new ImageDownLoader.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final byte[] bytes, String filePath) {
                // A picture that comes after the timeout is not shown: the listener was told of the
                // timeout. Clearing the flag and the timer stops both retries and the timeout
                // callback once bytes have arrived.
                if (!inited.compareAndSet(false, true)) {
                    return;
                }
                canDwonloadAdFile = false;
                timeOutHandler.removeCallbacks(downloadAdTimeOutRunnable);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (respModel.getType() == BaseRespModel.AD_TYPE_YTX_AD_PNG) {

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first decode only reads the image size, so the sample size can
                            // be chosen before allocating pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            // Example: a 1920x1080 image for a slot that accepts 480 high and 540
                            // wide gives heightRatio 4 and widthRatio 2, so inSampleSize is 4.
                            // Scaling happens only when both ratios exceed 1.
                            int heightRatio = (int) Math.ceil(options.outHeight / adSlot.getImgAcceptedHeight());
                            int widthRatio = (int) Math.ceil(options.outWidth / adSlot.getImgAcceptedWidth());
                            if (heightRatio > 1 && widthRatio > 1) {
                                if (heightRatio > widthRatio) {
                                    options.inSampleSize = heightRatio;
                                } else {
                                    options.inSampleSize = widthRatio;
                                }
                            }
                            // The second decode loads the pixels using the chosen inSampleSize.
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            splashView.setDrawable(bitmap);
                        } else if (respModel.getType() == BaseRespModel.AD_TYPE_YTX_AD_GIF) {
                            // GIF bytes go to the view undecoded.
                            splashView.setGifView(bytes);
                        }

                        // The countdown starts only after the picture is set. The view is tagged
                        // with the source id before the listener receives the impl.
                        splashView.startCountDown();
                        splashView.setTag(respModel.getSource_id());
                        adListener.onSplashAdLoad(splashADImpl);
                    }
                });

            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Retries only while the timer has not fired and no download has succeeded.
                if (canDwonloadAdFile)
                    downloadAdFiles(respModel);
            }
        });
    }

    /**
     * Returns null when the equipment info is empty. The image height and width sent here are the
     * same slot values used for downsampling.
     */
    private AdRequest builderSplashRequestInfo(YTXAdSlot adSlot) {
        AdRequest request = null;
        if (StringUtil.isNotEmpty(adEquipmentInfo)) {
            YTXAdConfig config = YTXAdManager.getInstance().getConfig();
            request = new AdRequest();
            request.setId(adSlot.getAdId());  // ad位id
            request.setAppid(config.getAppId()); //appid
            request.setAdt(1);// 1: 启屏
            request.setDevice(adEquipmentInfo.getDeviceId()); //设备ID
            request.setAppname(URLEncoder.encode(config.getAppName()));// 应用名称 (URL 编码)
            request.setAppversion(adEquipmentInfo.getAppVersion()); // 应用版本号
            request.setPkgname(adEquipmentInfo.getAppPackage()); //应用包名
            request.setCarrier(YTXAdDeviceInfo.getCarrierType(adEquipmentInfo.getOperator())); //运营商
            request.setConn(APPUtil.getNetwork(adEquipmentInfo.getConnectionType()));//网络类型
            request.setImei(adEquipmentInfo.getImei());//设备IMEI
            request.setOsv(adEquipmentInfo.getSys()); //操作系统版本
            request.setMake(adEquipmentInfo.getBrand()); //Android 设备品牌
            request.setModel(adEquipmentInfo.getModel()); //Android 设备型号
            request.setDevicetype(YTXAdDeviceInfo.isPad(context)?2:1 ); // 1：phone 2：pad
            request.setHeight(adSlot.getImgAcceptedHeight());  // 广告图片高度
            request.setWidth(adSlot.getImgAcceptedWidth());   // 广告图片宽度
            request.setUa(URLEncoder.encode(adEquipmentInfo.getUa())); //应用User Agent信息
        }
        return request;
    }
}
