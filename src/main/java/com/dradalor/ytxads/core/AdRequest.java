/*
 * Flat JSON body for an ad request, with setters only. Gson serializes the private fields by name,
 * so each field name is a wire key and renaming one changes the request. Unset strings stay null
 * and Gson leaves them out by default, while unset ints are sent as 0.
 */
package com.dradalor.ytxads.core;

/**
 * The body of an ad request, sent as JSON.
 */
public class AdRequest {
    private String id;
    private String appid;
    private int adt;
    private String device;
    private String appname;
    private String appversion;
    private String pkgname;
    /**
     * YTXAdDeviceInfo.getCarrierType yields 0 to 3 in this form, with 0 for an unknown operator.
     */
    private int carrier;
    /**
     * APPUtil.getNetwork yields 0 unknown, 1 wifi or 2 mobile in this form.
     */
    private int conn;
    private String imei;
    private String osv;
    private String make;
    private String model;
    private int devicetype;
    private int height;
    private int width;
    /**
     * YTXAdDeviceInfo reads a user agent from the http.agent system property and falls back to
     * "Android" when it is unset.
     */
    private String ua;

    public void setId(String id) {
        this.id = id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAdt(int adt) {
        this.adt = adt;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setCarrier(int carrier) {
        this.carrier = carrier;
    }

    public void setConn(int conn) {
        this.conn = conn;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
