/*
 * Express ad answer that adds four integer codes to BaseRespModel. It has getters only, because
 * Gson, which NetHelper uses for parsing, fills the private fields directly.
 */
package com.dradalor.ytxads.component.nativeexpress;

import com.dradalor.ytxads.core.BaseRespModel;

/**
 * The ad server's answer for an interstitial express slot.
 */
public class ExpressRespModel extends BaseRespModel {
    private int type;
    private int status;
    private int state;
    private int mode;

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
}
