package com.dradalor.yuexingbao.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dradalor.yuexingbao.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BigImgDialog extends Dialog {
    Context mContext;
    String imagePath;
    ImageView bigImageView;
    ImageView btClose;

    public BigImgDialog(Context context,String imagePath) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.imagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bigimage_dialog);
        setCanceledOnTouchOutside(true);
        bigImageView = findViewById(R.id.big_image);
        btClose = findViewById(R.id.bt_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bigImageView.setImageBitmap(getLoacalBitmap(imagePath));
    }

    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
