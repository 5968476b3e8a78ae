/*
 * A process-wide singleton that holds the state the ad SDK shares: the application context, the
 * config, cached device info and device id, per-package install listeners, and a download map
 * keyed by URL. setContext must run before prepareAdInfo, getADDeviceId or saveApkDownloadMap,
 * because each of them reads the stored context. notifyApkInstalled is where install results are
 * routed to listeners and where finished URLs are cleared from the map.
 */
package com.dradalor.ytxads;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dradalor.ytxads.ad.DownloadTask;
import com.dradalor.ytxads.ad.base.IPrepareCompleteCallBack;
import com.dradalor.ytxads.ad.base.IPullAppEventListener;
import com.dradalor.ytxads.ad.base.PullAppEventListenerFactory;
import com.dradalor.ytxads.utils.SharedPreferencesUtil;
import com.dradalor.ytxads.utils.SystemUtils;
import com.dradalor.ytxads.utils.YTXAdDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description： 广告分发管理器
 */
public class YTXAdManager {

    private static YTXAdManager mInstance;

    private Context mContext;

    //获取设备信息
    YTXAdDeviceInfo deviceInfo;
    //广告设备标识
    private String ytxADDeviceId;
    //设备信息
    private String adEquipmentInfo;
    YTXAdConfig config;
    //广告任务仓库
    private Map<String, Integer> apkDownloadMap;
    /**
     * Declared volatile so that writes from one thread are seen by others. No method shown here
     * reads or writes it.
     */
    private volatile int mAllReadyADCount;
    //优先级
    private List<Integer> priority = new ArrayList<>();
    //预加载回调
    private IPrepareCompleteCallBack mPrepareCompleteCallback = null;
    //当前正在展示的广告id
    private int currentShowAdTaskId;
    //按包名区分的安装事件监听
    private Map<String, IPullAppEventListener> pullEventListeners = new HashMap<>();

    /**
     * Created lazily. The method is synchronized so that two threads calling it for the first time
     * still get a single instance.
     */
    public static synchronized YTXAdManager getInstance() {
        if (mInstance == null) {
            mInstance = new YTXAdManager();
        }
        return mInstance;
    }

    /**
     * Returns the process-wide YTXAdNativeImpl, which loads with the context given last
     * (the screen that shows the ad).
     */
    public YTXAdNative createAdNative(Context context) {
        return YTXAdNativeImpl.getInstance(context);
    }

    /**
     * 设置全局context
     *
     * @param context
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 获取全局context
     *
     * @return
     */
    public Context getContext() {
        return this.mContext;
    }

    /**
     * 获取设备信息
     *
     * @return
     */
    public String getEquipmentInfo() {
        return adEquipmentInfo;
    }

    /**
     * 准备广告
     */
    public void PrepareAD() {

    }

    /**
     * 广告关闭回调
     */
    public void onADClose(boolean showexciting) {

    }


    /**
     * 设备信息
     *
     * @param config
     */
    public String prepareAdInfo(YTXAdConfig config) {
        // Builds a new YTXAdDeviceInfo on every call and caches its string for getEquipmentInfo.
        // That getter returns null until this method has run once.
        deviceInfo = new YTXAdDeviceInfo(mContext);
        this.config = config;
        adEquipmentInfo = deviceInfo.getADInfoString();
        return adEquipmentInfo;
    }


    /**
     * 获取广告请求的设备id
     */
    public String getADDeviceId() {
        // The device id is fetched lazily and then cached. A null or empty result is treated as
        // missing, so the next call asks SystemUtils again.
        if (TextUtils.isEmpty(ytxADDeviceId)) {
            ytxADDeviceId = SystemUtils.getDeviceId(mContext);
        }
        return ytxADDeviceId;
    }

    /**
     * 获取配置
     *
     * @return
     */
    public YTXAdConfig getConfig() {
        return config;
    }


    /**
     * 获取仓库存储map
     *
     * @return
     */
    public Map<String, Integer> getApkDownloadMap() {
        return apkDownloadMap;
    }

    /**
     * 数据持久化到本地
     */
    private void saveApkDownloadMap() {
        // Serializes the map to JSON with Gson. A null map serializes as the JSON literal null.
        Gson gson = new Gson();
        String jsonStrings = gson.toJson(apkDownloadMap);
        // Gets the context through the singleton, which is the same object as mContext.
        SharedPreferencesUtil.putStringValue(YTXAdManager.getInstance().getContext(), "", "apk_download_map", jsonStrings);
    }


    /**
     * 获取安装事件监听集合
     *
     * @return
     */
    public Map<String, IPullAppEventListener> getPullEventListeners() {
        return pullEventListeners;
    }

    /**
     * Replacing the map changes which listeners notifyApkInstalled can find. A null or empty map
     * turns install notification off completely, including the factory fallback.
     */
    public void setPullEventListeners(Map<String, IPullAppEventListener> pullEventListeners) {
        this.pullEventListeners = pullEventListeners;
    }


    /**
     * 监听安装
     *
     * @param pkgName
     * @param downloadTask
     */
    public void notifyApkInstalled(final String pkgName, final DownloadTask downloadTask) {
        // 通知安装事件
        if (pullEventListeners != null && pullEventListeners.size() > 0) {
            // A listener registered for the package takes priority. For example, with listeners
            // for "a" and "b", an install of "c" goes to the factory instead. The factory is used
            // only when the map holds at least one entry.
            IPullAppEventListener pullEventListener = pullEventListeners.get(pkgName);
            if (pullEventListener != null) {
                pullEventListener.onInstallSuccess(downloadTask);
            } else {
                PullAppEventListenerFactory.getInstance().onInstallSuccess(downloadTask);
            }
        }
        //从缓存列表中移除该url
        if (apkDownloadMap != null) {
            // The URL is removed whether or not any listener was notified.
            apkDownloadMap.remove(downloadTask.getUrl());
        }
    }

}
