/*
 * Shows a modal dialog with an HTML-formatted title and body, both taken from string resources,
 * and a close button whose click behavior the caller supplies. The constructor only stores the
 * context and listener. The views are found and filled in onCreate, so they stay null until the
 * dialog is first shown. A static helper decodes an image file at a path into a Bitmap.
 */
package com.dradalor.yuexingbao.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradalor.yuexingbao.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class IDCardDemoDialog extends Dialog {

    Context mContext;
    TextView dialogTitle;
    TextView dialogContent;
    Button btClose;
    View.OnClickListener closeClickListener;

    /**
     * The listener is stored here and attached to the close button in onCreate. Clicking the
     * button runs only this listener, so the listener must call dismiss if the dialog should
     * close.
     */
    public IDCardDemoDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        closeClickListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_idcard_dialog);
        // Touching outside no longer cancels the dialog; the back key and the close button's
        // listener remain.
        setCanceledOnTouchOutside(false);

        dialogTitle = this.findViewById(R.id.dialog_title);
        dialogContent = this.findViewById(R.id.dialog_content);

        dialogTitle.setText(Html.fromHtml(mContext.getResources().getString(R.string.idcard_dialog_title)));
        dialogContent.setText(Html.fromHtml(mContext.getResources().getString(R.string.idcard_dialog_content)));


        btClose = this.findViewById(R.id.bt_close);
        btClose.setOnClickListener(closeClickListener);
    }

    /**
     * Returns null when the file is missing; BitmapFactory also returns null when the data cannot
     * be decoded.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);        //返回为bitmap
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
