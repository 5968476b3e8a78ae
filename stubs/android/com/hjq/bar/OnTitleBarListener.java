/*
 * Stand-in for hjq TitleBar (not served here): a working title bar with only the members the app
 * calls.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
