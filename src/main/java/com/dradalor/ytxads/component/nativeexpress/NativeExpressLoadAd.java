/*
 * Requests a native express ad description from the server and reports one outcome per load to an
 * InteractionExpressAdListener. loadNativeExpressLoadAd builds the request from the slot and the
 * stored device info, arms a timer of at least 3000 ms, and sends the POST through loadAdsInfo.
 * Network failures and network timeouts retry the same request for up to three attempts in total.
 * The inited flag decides whether the server answer, the timer or the final fallback calls the
 * listener, so at most one of them does.
 */
package com.dradalor.ytxads.component.nativeexpress;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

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

public class NativeExpressLoadAd {
    private YTXAdNative.InteractionExpressAdListener adListener;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this object, and the timeout runs on that thread.
     */
    Handler timeOutHandler = new Handler();
    private YTXAdSlot adSlot;
    private Context context;
    private ExpressRespModel respModel;
    private YTXAdEquipmentInfo adEquipmentInfo;

    ImageDownLoader downLoader;

    /**
     * Attempts left for the current load, reset to 3. Each failed or timed-out attempt takes one
     * off, and a retry is sent only while it stays above 0: 3 → 2 retry, 2 → 1 retry, 1 → 0
     * fallback, so three attempts in all.
     */
    int loadCountBackward;//开屏 重复加载减值
    int timeOut;
    boolean canDwonloadAdFile = false;
    /**
     * When run, this stops further ad file downloads and reports a timeout to the listener, unless
     * the answer was reported first (inited).
     */
    Runnable downloadAdTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            canDwonloadAdFile = false;
            if (inited.compareAndSet(false, true)) {
                adListener.onTimeout();
            }
            // Also drops any other pending post of this same runnable, so a repeated arming cannot
            // fire twice.
            timeOutHandler.removeCallbacks(downloadAdTimeOutRunnable);
        }
    };

    /**
     * One-shot gate shared by the timer and every network callback. Only the caller whose
     * compareAndSet(false, true) succeeds may call the listener. It is reset at the start of each
     * load.
     */
    private AtomicBoolean inited = new AtomicBoolean(false);

    public NativeExpressLoadAd(Context context) {
        this.context = context;
        // The device info JSON is parsed once, here, and every later request uses this snapshot.
        adEquipmentInfo = new Gson().fromJson(YTXAdManager.getInstance().getEquipmentInfo(), YTXAdEquipmentInfo.class);

        downLoader = new ImageDownLoader(context);
    }

    public void loadNativeExpressLoadAd(YTXAdSlot adSlot, YTXAdNative.InteractionExpressAdListener listener, int timeOut) {
        this.adSlot = adSlot;
        adListener = listener;

        // The gate must be reopened before the timer is armed, or a second load on the same
        // instance could never report.
        inited.set(false);
        AdRequest request = builderNativeExpressRequestInfo(adSlot);
        Log.d("splashLoadAd", "getSplashAd timeOut " + timeOut);
        // The stored timeout is never below 3000 ms: 2000 becomes 3000 and 5000 stays 5000. The
        // log above prints the value as passed in.
        this.timeOut = timeOut <= 3000 ? 3000 : timeOut;
        loadCountBackward = 3;
        // The timer is armed once, before the first attempt, so it covers every retry. onFailed
        // and onTimeOut do not cancel it, so it can still win while retries are running.
        timeOutHandler.postDelayed(downloadAdTimeOutRunnable, this.timeOut);
        loadAdsInfo(request);
    }

    /**
     * Sends one attempt. Each callback either reports through the inited gate or calls itself
     * again with the same request object.
     */
    private void loadAdsInfo(final AdRequest request) {
        NetHelper.getInstance().sendPostRequest(new Gson().toJson(request), new NetHelper.RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                // Cancels any pending timeout callback before the response is handled; an answer
                // after the timeout is not reported.
                timeOutHandler.removeCallbacks(downloadAdTimeOutRunnable);
                if (!inited.compareAndSet(false, true)) {
                    return;
                }
                // The response body is parsed into a BaseResponse whose data is an
                // ExpressRespModel, and that model is kept in respModel.
                BaseResponse baseResponse = NetHelper.fromJsonObject(response, ExpressRespModel.class);
                respModel = (ExpressRespModel) baseResponse.getData();
                if (respModel.getType() == BaseRespModel.AD_TYPE_BD_CSJ || respModel.getType() == BaseRespModel.AD_TYPE_TC_GDT) {
                } else if (respModel.getType() == 12) {
                }
                // With status 1, a type below 100 is handed over as another ad service (type 12
                // goes to onOtherAdServiceType). Type 100 or above is reported as no ad with state
                // -1. Any other status reports no ad with the server's own state.
                if (respModel.getStatus() == 1) {
                    //可以访问
                    //判断是不是其他sdk的广告
                    if (respModel.getType() < 100) {
                        adListener.onOtherAdServiceType(respModel.getType(), respModel.getState(), respModel.getMode());
                    } else {

                        adListener.noAdView(-1, respModel.getMode(), respModel.getType());
                    }
                } else {
                    //不可以访问
                    adListener.noAdView(respModel.getState(), respModel.getMode(), respModel.getType());
                }
            }


            @Override
            public void onFailed(int statusCode, String message) {
                // Retries only from the network callbacks. The server answer in onSuccess is never
                // retried.
                loadCountBackward--;
                if (loadCountBackward > 0) {
                    loadAdsInfo(request);
                } else if (inited.compareAndSet(false, true)) {
                    Log.d("SplashLoadAd", "errorCode: " + statusCode + "    errorMsg:" + message);
                    // When all attempts have failed, falls back to AD_TYPE_BD_CSJ with state and mode
                    // set to -1.
                    adListener.onOtherAdServiceType(BaseRespModel.AD_TYPE_BD_CSJ, -1, -1);
                }

            }

            @Override
            public void onTimeOut() {
                loadCountBackward--;
                if (loadCountBackward > 0) {
                    loadAdsInfo(request);
                } else if (inited.compareAndSet(false, true)) {
                    Log.d("SplashLoadAd", "onTimeOut: ");
                    adListener.onOtherAdServiceType(BaseRespModel.AD_TYPE_BD_CSJ, -1, -1);
                }
            }
        });

    }

    /**
     * Returns null when no device info was parsed. Otherwise it fills every request field from the
     * slot id and image size, the manager's config and the device info snapshot.
     */
    private AdRequest builderNativeExpressRequestInfo(YTXAdSlot adSlot) {
        if (StringUtil.isNotEmpty(adEquipmentInfo)) {
            YTXAdConfig adConfig = YTXAdManager.getInstance().getConfig();

            AdRequest ad_request = new AdRequest();
            ad_request.setId(adSlot.getAdId());
            ad_request.setAppid(adConfig.getAppId());
            ad_request.setAdt(3);
            ad_request.setDevice(adEquipmentInfo.getDeviceId());
            // The one-argument URLEncoder.encode uses the platform default charset. The user agent
            // below is encoded the same way.
            ad_request.setAppname(URLEncoder.encode(adConfig.getAppName()));
            ad_request.setAppversion(adEquipmentInfo.getAppVersion());
            ad_request.setPkgname(adEquipmentInfo.getAppPackage());
            ad_request.setCarrier(YTXAdDeviceInfo.getCarrierType(adEquipmentInfo.getOperator()));
            ad_request.setConn(APPUtil.getNetwork(adEquipmentInfo.getConnectionType()));
            ad_request.setImei(adEquipmentInfo.getImei());
            ad_request.setOsv(adEquipmentInfo.getSys());
            ad_request.setMake(adEquipmentInfo.getBrand());
            ad_request.setModel(adEquipmentInfo.getModel());
            // Device type is 2 when YTXAdDeviceInfo.isPad reports a tablet, and 1 otherwise.
            ad_request.setDevicetype(YTXAdDeviceInfo.isPad(context) ? 2 : 1);
            ad_request.setHeight(adSlot.getImgAcceptedHeight());
            ad_request.setWidth(adSlot.getImgAcceptedWidth());
            ad_request.setUa(URLEncoder.encode(adEquipmentInfo.getUa()));
            return ad_request;
        }
        return null;
    }
}
