package com.dradalor.ytxads.component.banner;

import com.dradalor.ytxads.core.BaseRespModel;

/**
 * The ad server's answer for a banner slot.
 */
public class BannerRespModel extends BaseRespModel {
    private int type;
    private String img;

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
