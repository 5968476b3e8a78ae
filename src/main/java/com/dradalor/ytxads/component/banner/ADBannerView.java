/*
 * Banner container that stacks item views under two overlay images, an ad tag and a close button.
 * The constructor adds the current item, then the tag and the close button; every addView overload
 * re-raises both overlays, so any child added later, such as the cache item, stays beneath them.
 * startBannerView slides the current item out to the left while the cache item slides in from the
 * right, and changeBannerItem swaps the two roles and clears the item that left. initCacheView has
 * to run before startBannerView, since the animation targets cacheItem, which only initCacheView
 * creates.
 */
package com.dradalor.ytxads.component.banner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradalor.ytxads.utils.DisplayUtils;

public class ADBannerView extends FrameLayout {
    private final Context context;
    /**
     * currentItem is the slide on screen; cacheItem holds the next slide and stays hidden until it
     * is animated in.
     */
    private BannerItemView currentItem;//当前
    private BannerItemView cacheItem;
    /**
     * Length of the slide animation, handed to AnimatorSet.setDuration in milliseconds.
     */
    private int duration;
    private ImageView closeImageView;
    private ImageView adTagImageView;
    /**
     * Guards that keep each build method from adding a second image; onDetachedFromWindow clears
     * them.
     */
    private boolean initedAdTag;
    private boolean initedClose;
    boolean isPlaying;

    public ADBannerView(Context context) {
        super(context);
        this.context = context;
        initAddView();
    }

    /**
     * The add order matters: each build call's addView raises the overlays, and after both calls
     * the ad tag ends up topmost.
     */
    public void initAddView() {
        currentItem = new BannerItemView(context);
        addView(currentItem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buildAdTagView();
        buildCloseView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the guards lets a later initAddView call build fresh overlay images after the
        // view is re-attached.
        initedClose = false;
        initedAdTag = false;
    }

    /**
     * 关闭按钮
     */
    private void buildCloseView() {
        if (initedClose) return;
        initedClose = true;
        closeImageView = new ImageView(context);
        closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The same converted closeSize is used for width and height, so the button is square.
        int closeSize = 15;
        int margin = DisplayUtils.px2dp(context, 10);
        LayoutParams layoutParams = new LayoutParams(DisplayUtils.px2dp(context, closeSize), DisplayUtils.px2dp(context, closeSize));
        // Pins the button to the top-right corner, inset by the converted margin on both sides.
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        layoutParams.topMargin = margin;
        layoutParams.rightMargin = margin;
        addView(closeImageView, layoutParams);
    }

    /**
     * 广告标识
     */
    private void buildAdTagView() {
        if (initedAdTag) return;
        initedAdTag = true;
        adTagImageView = new ImageView(context);
        adTagImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int margin = DisplayUtils.px2dp(context, 10);
        // Unlike the close button, the tag's 20 by 20 size is used as raw pixels, without
        // DisplayUtils conversion.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(20, 20);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.topMargin = margin;
        layoutParams.rightMargin = margin;
        addView(adTagImageView, layoutParams);
    }

    public void initCacheView() {
        cacheItem = new BannerItemView(context);
        // Kept GONE so it takes no visible space until it is used.
        cacheItem.setVisibility(GONE);
        addView(cacheItem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    /**
     * 将关闭按钮和广告标识置于最上层
     */
    private void frontImageView() {
        // Both checks are needed because addView runs while the overlays are still being built:
        // the tag is added before the close button exists.
        if (closeImageView != null) {
            bringChildToFront(closeImageView);
        }
        if (adTagImageView != null) {
            bringChildToFront(adTagImageView);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        frontImageView();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        frontImageView();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        frontImageView();
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        frontImageView();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        frontImageView();
    }

    public BannerItemView getCurrentItem() {
        return currentItem;
    }

    public BannerItemView getCacheItem() {
        return cacheItem;
    }

    public ImageView getCloseView() {
        return closeImageView;
    }

    /**
     * 左出滑动
     */
    private ObjectAnimator bindAnimaToLeft(BannerItemView view) {
        // getWidth is 0 before layout, so no movement happens then; with a width of 1080 the item
        // moves from 0 to -1080, fully off the left edge.
        float width = getWidth();
        return ObjectAnimator.ofFloat(view, "translationX", 0.0f, -width);
    }

    /**
     * 右入向画面中央滑动
     */
    private ObjectAnimator bindAnimaToRight(final BannerItemView view) {
        float width = getWidth();
        // Starts one full width to the right, just off screen, and ends at the normal position.
        ObjectAnimator translateRightAnim = ObjectAnimator.ofFloat(view, "translationX", width, 0.0f);
        translateRightAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.d("YTXBannerAd", "slide start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("YTXBannerAd", "slide end");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return translateRightAnim;
    }

    public void startBannerView() {
        // Once isPlaying is set, later calls do nothing; nothing in this class resets it.
        if (!isPlaying) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Both animators are in one set, so the outgoing and incoming items move together and
            // stay edge to edge.
            animatorSet.play(bindAnimaToLeft(currentItem)).with(bindAnimaToRight(cacheItem));
            animatorSet.setDuration(duration).start();
            currentItem.setVisibility(VISIBLE);
            isPlaying = true;
        }
    }

    public boolean canShow() {
        // True whenever an item is in the current slot, which the constructor always fills.
        if (currentItem != null) {
            return true;
        }
        return false;
    }

    /**
     * 展示完成后交换当前项与缓存项，并清空换下的一项
     */
    private void changeBannerItem() {
        // After the swap the item that just left becomes the cache, and its image and click
        // listener are cleared so it can be refilled.
        BannerItemView temp = currentItem;
        currentItem = cacheItem;
        cacheItem = temp;
        cacheItem.clearView();
    }
}
