/*
 * A WebView subclass that keeps only the two-argument constructor, the one layout inflation calls,
 * so XML layouts can declare it.
 */
package com.dradalor.ytxads.ad.views.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The HTML ad's view.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
