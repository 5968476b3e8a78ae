package com.dradalor.yuexingbao.model;

/**
 * One ad switch of the old API: status 1 is on, type picks the ad service.
 */
public class ADInfoModel {
    private String status;
    private String type;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
