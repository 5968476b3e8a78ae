/*
 * One banner slide: a FrameLayout wrapping a single full-size ImageView, stretched with FIT_XY,
 * that setImageView fills and clearView empties.
 */
package com.dradalor.ytxads.component.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BannerItemView extends FrameLayout {
    private Context context;
    private ImageView adItemView;

    public BannerItemView(Context context) {
        super(context);
        this.context = context;
        initAddView();
    }

    private void initAddView() {
        adItemView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adItemView.setLayoutParams(layoutParams);
        adItemView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(adItemView);
    }

    public void setImageView(Bitmap bitmap) {
        adItemView.setImageBitmap(bitmap);
    }

    /**
     * Drops both the bitmap and this item's own click listener, so a reused slot keeps neither the
     * previous image nor its click handling.
     */
    public void clearView() {
        adItemView.setImageBitmap(null);
        setOnClickListener(null);
    }
}
