/*
 * Builds a bottom-anchored dialog whose vertical list holds the caller's choices above a grey
 * cancel row. builder() must run first, because it creates the dialog and the list that
 * setCancelable, setCanceledOnTouchOutside, addSheetItem and show all use. Items are then added in
 * order, and show() displays the sheet. Tapping any row dismisses the dialog, and choice rows also
 * report their position to their own listener.
 */
package com.telrivia.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The cancel row is added before any choice, so it starts as the only child and stays
        // last.
        TextView cancel = item("取消", Color.GRAY);
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Counted before the insert, so which starts at 1. The first item sees one child (cancel),
        // gets which 1 and goes to index 0. The second gets which 2 at index 1, so each new item
        // lands just above cancel.
        final int which = content.getChildCount();
        TextView item = item(text, color.color);
        item.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(which);
        });
        content.addView(item, which - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView item(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setPadding(0, 32, 0, 32);
        return view;
    }

    public enum SheetItemColor {
        Blue(Color.parseColor("#037BFF")), Red(Color.parseColor("#FD4A2E"));

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
