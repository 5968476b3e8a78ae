/*
 * A VideoView subclass that adds only the constructor used when it is inflated from XML.
 */
package com.dradalor.ytxads.ad.views.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video ad's player.
 */
public class MyVideo extends VideoView {
    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
