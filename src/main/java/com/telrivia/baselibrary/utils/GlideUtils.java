/*
 * Loads images from a URL into an ImageView with Glide. Both the memory and the disk cache are
 * skipped, so every call fetches the image again.
 */
package com.telrivia.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 功能描述: Glide工具类
 */

public class GlideUtils {
    /**
     * 加载圆角图片（带占位图，居中裁剪）
     * @param context
     * @param imgUrl
     * @param defaultImg
     * @param arcSize
     * @param imageView
     */
    public static void loadRoundedCorners(Context context, String imgUrl, int defaultImg, int arcSize, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the bitmap first fills the view, cropped, and
        // the corners are cut on that final shape. arcSize is the corner radius in pixels, and
        // defaultImg shows while loading.
        Glide.with(context).load(imgUrl).placeholder(defaultImg).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(arcSize)))
                .into(imageView);
    }
    /**
     * 加载圆角图片（居中适应）
     * @param context
     * @param imgUrl
     * @param arcSize
     * @param imageView
     */
    public static void loadRoundedCorners(Context context, String imgUrl, int arcSize, ImageView imageView) {
        // FitCenter keeps the whole picture inside the view, so the corners are rounded on the
        // scaled image's own edges, which may be smaller than the view; no placeholder is set.
        Glide.with(context).load(imgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions().transforms(new FitCenter(), new RoundedCorners(arcSize)))
                .into(imageView);
    }
    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
