/*
 * Application subclass that, at process start, records itself in a static field and then
 * initialises MMKV, ARouter, ToastUtils, TTAdManagerHolder and NetWorkManager in that order, after
 * BaseApp's own onCreate. The rest is plain in-memory state: token, data mark, device id, system,
 * coordinates and version numbers. Screens read and write it through getters and setters on the
 * shared instance from getApplication(). Nothing here persists those values, so a new process
 * starts with them null or 0.
 */
package com.dradalor.yuexingbao.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.app.BaseApp;
import com.tencent.mmkv.MMKV;

/**
 * The app: sets up storage, routing, toasts, the Pangle ad SDK and the old API at start. It also
 * keeps what the H5 shell's screens share (token, QR mark, device, location, versions).
 */
public class APPAplication extends BaseApp {

    /** Which server the old API talks to (NetWorkManager). */
    public enum ProductLevel { ONLINE, UI_TEST, DEV_TEST, ONLINE_TEST }

    /**
     * Set in onCreate; getApplication returns null if called before that runs.
     */
    private static APPAplication application;

    /**
     * These fields stay null, or 0 for the ints, until a setter is called. The getters do no
     * checking or defaulting.
     */
    private String userToken;
    private String dataMark;
    private String deviceId;
    private String sys;
    private String longitude;
    private String latitude;
    private int appVersionCode;
    private String appVersionName;
    private int appResVersionCode;
    private String localVersionCode;
    private String localVersionName;
    private String resVersionCode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK setup, so any of the init calls below that reach
        // getApplication() already find the instance.
        application = this;
        // MMKV has to be initialised before any MMKV storage is opened.
        MMKV.initialize(this);
        ARouter.init(this);
        ToastUtils.init(this);
        TTAdManagerHolder.init(this);
        NetWorkManager.getInstance().init();
    }

    public static APPAplication getApplication() {
        return application;
    }

    /**
     * Hard-wired to ONLINE, so isTestUI always returns false.
     */
    public ProductLevel getProductLevel() {
        return ProductLevel.ONLINE;
    }

    public boolean isTestUI() {
        return getProductLevel() == ProductLevel.UI_TEST;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getDataMark() {
        return dataMark;
    }

    public void setDataMark(String dataMark) {
        this.dataMark = dataMark;
    }

    /**
     * Returns the deviceId field that setDeviceId stores.
     */
    public String getDeviceId_2() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getAppResVersionCode() {
        return appResVersionCode;
    }

    public void setAppResVersionCode(int appResVersionCode) {
        this.appResVersionCode = appResVersionCode;
    }

    public String getLocalVersionCode() {
        return localVersionCode;
    }

    public void setLocalVersionCode(String localVersionCode) {
        this.localVersionCode = localVersionCode;
    }

    public void setLocalVersionName(String localVersionName) {
        this.localVersionName = localVersionName;
    }

    public void setResVersionCode(String resVersionCode) {
        this.resVersionCode = resVersionCode;
    }
}
