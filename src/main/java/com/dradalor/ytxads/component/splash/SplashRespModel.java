/*
 * Splash ad answer that adds integer codes, an image and link, the link's type, a source id and a
 * string map of extra parameters to BaseRespModel. It has getters only, so values come from JSON
 * parsing, and field names such as href_type and source_id are the keys Gson matches.
 */
package com.dradalor.ytxads.component.splash;

import com.dradalor.ytxads.core.BaseRespModel;

import java.util.HashMap;

/**
 * The ad server's answer for a splash slot.
 */
public class SplashRespModel extends BaseRespModel {
    private int type;
    private int status;
    private int state;
    private int mode;
    private String img;
    private String href;
    private int href_type;
    private String source_id;
    /**
     * An absent "param" key leaves this null, not an empty map.
     */
    private HashMap<String, String> param;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public int getMode() {
        return mode;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public int getHref_type() {
        return href_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public HashMap<String, String> getParam() {
        return param;
    }
}
