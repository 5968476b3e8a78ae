/*
 * Banner ad object handed back to callers. It builds and owns one ADBannerView at construction and
 * stores the interaction listener, download listener and slide interval that callers set. The
 * interaction type is fixed at 0, and the media extra info is always null.
 */
package com.dradalor.ytxads.component.banner;

import android.content.Context;
import android.graphics.Bitmap;

import com.dradalor.ytxads.YTXAdSlot;
import com.dradalor.ytxads.YTXAppDownloadListener;
import com.dradalor.ytxads.YTXBannerAd;

import java.util.Map;

public class BannerADImpl implements YTXBannerAd {
    /**
     * Final, so every getBannerView call returns the same view that the loader fills with the
     * decoded image.
     */
    private final ADBannerView bannerView;
    private Context mContext;
    private YTXAdSlot adSlot;
    private String tag = "banner_ad";
    private int intervalTime;
    private AdInteractionListener adInteractionListener;
    private YTXAppDownloadListener downloadListener;
    private Bitmap adBitmap;

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    /**
     * Builds the banner view at once; BannerLoadAd constructs this inside runOnUiThread.
     */
    public BannerADImpl(Context context, YTXAdSlot adSlot) {
        mContext = context;
        this.adSlot = adSlot;
        bannerView = new ADBannerView(mContext);
    }

    @Override
    public ADBannerView getBannerView() {
        return bannerView;
    }

    @Override
    public void setBannerInteractionListener(AdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }

    @Override
    public void setDownloadListener(YTXAppDownloadListener dlListener) {
        this.downloadListener = dlListener;
    }

    @Override
    public void setSlideIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
