/*
 * Holds ten device and app strings, set once in the constructor and then exposed only through
 * getters, each returning its field unchanged.
 */
package com.dradalor.ytxads;

/**
 * The device facts an ad request carries (the JSON of YTXAdDeviceInfo.getADInfoString).
 */
public class YTXAdEquipmentInfo {
    private String deviceId;
    private String sys;
    private String appVersion;
    private String appPackage;
    private String operator;
    private String connectionType;
    private String imei;
    private String brand;
    private String model;
    private String ua;

    /**
     * Arguments are positional and all are Strings, so swapping two, such as brand and model,
     * still compiles and stores each under the other's name; null is stored as given.
     */
    public YTXAdEquipmentInfo(String deviceId, String sys, String appVersion, String appPackage, String operator,
                              String connectionType, String imei, String brand, String model, String ua) {
        this.deviceId = deviceId;
        this.sys = sys;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
        this.operator = operator;
        this.connectionType = connectionType;
        this.imei = imei;
        this.brand = brand;
        this.model = model;
        this.ua = ua;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSys() {
        return sys;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getOperator() {
        return operator;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getImei() {
        return imei;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getUa() {
        return ua;
    }
}
