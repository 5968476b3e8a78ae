/*
 * Loads a banner ad in two stages. loadBannerAd builds a request from the slot and from device
 * info parsed from the manager's JSON, then posts it through NetHelper, allowing three attempts in
 * all on failure or timeout before reporting an error. A response with type 100 or above arms a
 * download deadline, creates the BannerADImpl on the UI thread and downloads the image; failed
 * downloads are retried until the deadline passes. On success the image is decoded on the UI
 * thread, downsampled toward the slot's accepted size, placed in the current item, and the ad is
 * handed to the listener. The context must be an Activity, because it is cast for runOnUiThread.
 */
package com.dradalor.ytxads.component.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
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
import com.dradalor.ytxads.utils.APPUtil;
import com.dradalor.ytxads.utils.StringUtil;
import com.dradalor.ytxads.utils.YTXAdDeviceInfo;
import com.dradalor.ytxads.utils.network.NetHelper;

import java.net.URLEncoder;

public class BannerLoadAd {

    private Context context;
    private YTXAdEquipmentInfo adEquipmentInfo;
    private YTXAdSlot adSlot;
    private BannerADImpl bannerADImpl;
    private YTXAdNative.BannerAdListener adListener;
    ImageDownLoader downLoader;
    private ADBannerView bannerView;
    private BannerRespModel respModel;
    int loadCountBackward;
    int timeOut;

    public BannerLoadAd(Context context) {
        this.context = context;
        // The device info is parsed once per loader from the JSON string held by YTXAdManager.
        adEquipmentInfo = new Gson().fromJson(YTXAdManager.getInstance().getEquipmentInfo(), YTXAdEquipmentInfo.class);
        downLoader = new ImageDownLoader(context);
    }

    public void loadBannerAd(YTXAdSlot adSlot, YTXAdNative.BannerAdListener adListener) {
        this.adSlot = adSlot;
        this.adListener = adListener;
        // Cleared so an ad from an earlier load is not reused.
        bannerADImpl = null;
        Log.d("splashLoadAd", "getSplashAd timeOut " + timeOut);

        // A floor of 3000 ms: 0 or 2000 becomes 3000, while 5000 stays 5000.
        timeOut = timeOut <= 3000 ? 3000 : timeOut;
        // Three attempts in all: failures take the counter from 3 to 2 (retry), then to 1 (retry),
        // then to 0 (report the error).
        loadCountBackward = 3;
        AdRequest adRequestInfo = builderBannerRequestInfo(adSlot);
        loadAdsInfo(adRequestInfo);

    }

    /**
     * 发送请求请求广告信息
     */
    private void loadAdsInfo(final AdRequest adRequestInfo) {
        NetHelper.getInstance().sendPostRequest(new Gson().toJson(adRequestInfo), new NetHelper.RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                // The generic response's data is cast to BannerRespModel.
                BaseResponse response = NetHelper.fromJsonArray(data, BannerRespModel.class);
                respModel = (BannerRespModel) response.getData();
                // A response with a type below 100 ends here, and the listener is not called.
                if (respModel.getType() >= 100) {
                    // The deadline starts before the download; when it fires it clears
                    // canDwonloadAdFile, which stops retries in onDownloadFailed.
                    timeOutHandler.postDelayed(downloadAdTimeOutRunnable, timeOut);
                    canDwonloadAdFile = true;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerADImpl = new BannerADImpl(context, adSlot);
                            bannerView = bannerADImpl.getBannerView();
                        }
                    });
                    downloadAdFile(respModel);
                }
            }


            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Each retry resends the same request object.
                loadCountBackward--;
                if (loadCountBackward > 0) {
                    loadAdsInfo(adRequestInfo);
                } else {
                    Log.d("SplashLoadAd", "errorCode: " + errorCode + "    errorMsg:" + errorMsg);
                    adListener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onTimeOut() {
                loadCountBackward--;
                if (loadCountBackward > 0) {
                    loadAdsInfo(adRequestInfo);
                } else {
                    Log.d("SplashLoadAd", "onTimeOut: ");
                    adListener.onError(-1, "timeout");
                }
            }
        });
    }

    /**
     * 广告资源倒计时器
     */
    Handler timeOutHandler = new Handler();
    /**
     * Gates image download retries: set when the deadline is armed and cleared by the deadline
     * runnable or by a successful download.
     */
    boolean canDwonloadAdFile = false;
    /**
     * Runs on timeOutHandler, which is bound to the looper of the thread that built this loader.
     */
    Runnable downloadAdTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            canDwonloadAdFile = false;
            // Also removes any other pending posts of this same runnable.
            timeOutHandler.removeCallbacks(this);
        }
    };

    private void downloadAdFile(final BannerRespModel bannerRespModel) {
        downLoader.loadAdFile(bannerRespModel.getImg(), true, new ImageDownLoader.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final byte[] data, String path) {
                // Cleared on success, so a later failure callback starts no new download.
                canDwonloadAdFile = false;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode reads the image's dimensions without allocating its
                        // pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        // Downsampling applies only when both ratios exceed 1, and then the larger
                        // one is used; for example, a 1200x400 image with a 600x100 slot gives
                        // ratios 2 and 4, so inSampleSize is 4. Otherwise the image is decoded at
                        // full size.
                        int heightRatio = (int) Math.ceil(options.outHeight / adSlot.getImgAcceptedHeight());
                        int widthRatio = (int) Math.ceil(options.outWidth / adSlot.getImgAcceptedWidth());
                        if (heightRatio > 1 && widthRatio > 1) {
                            if (heightRatio <= widthRatio) {
                                options.inSampleSize = widthRatio;
                            } else {
                                options.inSampleSize = heightRatio;
                            }
                        }
                        options.inJustDecodeBounds = false;
                        // The full decode fills the current item, and only then does the listener
                        // receive the finished ad.
                        bannerView.getCurrentItem().setImageView(BitmapFactory.decodeByteArray(data, 0, data.length, options));
                        adListener.onBannerAdLoad(bannerADImpl);
                    }
                });

            }


            @Override
            public void onDownloadFailed(Exception e) {
                // Retries start at once, with no delay, for as long as the deadline has not
                // passed.
                if (canDwonloadAdFile) {
                    downloadAdFile(bannerRespModel);
                }
            }
        });
    }


    /**
     * 构建广告的请求参数
     */
    private AdRequest builderBannerRequestInfo(YTXAdSlot adSlot) {
        // Returns null when the device info check fails.
        if (StringUtil.isNotEmpty(adEquipmentInfo)) {
            YTXAdConfig adConfig = YTXAdManager.getInstance().getConfig();
            AdRequest adRequest = new AdRequest();
            adRequest.setId(adSlot.getAdId());
            adRequest.setAppid(adConfig.getAppId());
            adRequest.setAdt(2);
            adRequest.setDevice(adEquipmentInfo.getDeviceId());
            // The one-argument URLEncoder.encode uses the platform default charset; the user agent
            // below is encoded the same way.
            adRequest.setAppname(URLEncoder.encode(adConfig.getAppName()));
            adRequest.setAppversion(adEquipmentInfo.getAppVersion());
            adRequest.setPkgname(adEquipmentInfo.getAppPackage());
            adRequest.setCarrier(YTXAdDeviceInfo.getCarrierType(adEquipmentInfo.getOperator()));
            adRequest.setConn(APPUtil.getNetwork(adEquipmentInfo.getConnectionType()));
            adRequest.setImei(adEquipmentInfo.getImei());
            adRequest.setOsv(adEquipmentInfo.getSys());
            adRequest.setMake(adEquipmentInfo.getBrand());
            adRequest.setModel(adEquipmentInfo.getModel());
            adRequest.setDevicetype(YTXAdDeviceInfo.isPad(context) ? 2 : 1);
            // Asks for the slot's accepted image size, which the decode step later also uses to
            // pick the downsampling ratio.
            adRequest.setHeight(adSlot.getImgAcceptedHeight());
            adRequest.setWidth(adSlot.getImgAcceptedWidth());
            adRequest.setUa(URLEncoder.encode(adEquipmentInfo.getUa()));
            return adRequest;
        }

        return null;
    }
}
