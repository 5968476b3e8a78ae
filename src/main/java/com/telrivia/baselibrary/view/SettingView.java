/*
 * Lays out a horizontal row in code: a title read from android:text that takes the free width,
 * then a text and an icon at the end. The row and the icon each have a click listener, and both
 * report to one optional OnItemViewClick. The icon also flips its selected state, so it acts as a
 * switch.
 */
package com.telrivia.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its title (android:text), a text and an icon at the end. A tap on the row is
 * itemClick; a tap on the icon flips it and is switchClick.
 */
public class SettingView extends LinearLayout {
    private final TextView rightText;
    private final ImageView rightIcon;
    private OnItemViewClick onItemViewClick;

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels for this screen's density.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Only android:text is requested, so index 0 is the title; the TypedArray is recycled once
        // read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(array.getText(0));
        array.recycle();
        // Width 0 with weight 1 lets the title fill the space left by the text and icon.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
        rightIcon = new ImageView(context);
        addView(rightIcon);
        setOnClickListener(v -> {
            if (onItemViewClick != null) {
                onItemViewClick.itemClick();
            }
        });
        rightIcon.setOnClickListener(v -> {
            // The state flips before switchClick, so the listener receives the new state.
            rightIcon.setSelected(!rightIcon.isSelected());
            if (onItemViewClick != null) {
                onItemViewClick.switchClick(rightIcon.isSelected());
            }
        });
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    public interface OnItemViewClick {
        void itemClick();

        void switchClick(boolean isChecked);
    }
}
