/*
 * Stand-in for hjq TitleBar (not served here): a working title bar with only the members the app
 * calls: a left icon, a centred title, a right slot and a bottom line. The app calls setLeft(int),
 * which View declares final, so this TitleBar holds its bar view instead of being one.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBar {
    private final FrameLayout view;
    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;

    public TitleBar(Context context) {
        view = new FrameLayout(context);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        view.setMinimumHeight(height);
        leftView = new ImageView(context);
        view.addView(leftView, new FrameLayout.LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        view.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightView = new TextView(context);
        view.addView(rightView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        lineView = new View(context);
        lineView.setBackgroundColor(Color.LTGRAY);
        view.addView(lineView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    public View getView() {
        return view;
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeft(int drawableId) {
        leftView.setImageResource(drawableId);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        leftView.setOnClickListener(listener::onLeftClick);
        titleView.setOnClickListener(listener::onTitleClick);
        rightView.setOnClickListener(listener::onRightClick);
        return this;
    }
}
