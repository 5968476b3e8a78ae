/*
 * Full-screen splash view inflated from a layout that holds an image, a GIF, a web view, a skip
 * button and a tips text. A background thread counts down once per second and posts the seconds
 * left to the skip button label through a main-thread Handler. When the count runs out it notifies
 * the finish listener, unless stopCountDown was called first. The visibility setters accept only
 * VISIBLE, INVISIBLE or GONE and skip changes that would do nothing. The package-private setters
 * let SplashADImpl attach its click listeners.
 */
package com.dradalor.ytxads.component.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.ytxads.R;
import com.dradalor.ytxads.ad.views.gifview.GifView;
import com.dradalor.ytxads.ad.views.video.MyVideo;
import com.dradalor.ytxads.ad.views.webview.MyWebView;

public class ADSplashView extends FrameLayout {

    private MyWebView webView;
    private ImageView adImageView;
    private Button skipBtn;
    private GifView gifView;
    private TextView adsTips;

    private Context mContext;
    /**
     * Written by the countdown thread and read on the UI thread, so it is volatile. After each
     * countdown run it is set back to 5.
     */
    private volatile int countDownTime;
    /**
     * Set by stopCountDown and not cleared anywhere in this class. The countdown loop checks it
     * before each tick.
     */
    private volatile boolean needStopCountDown = false;
    /**
     * Bound to the constructing thread's looper. The countdown thread uses it to run label updates
     * and the finish callback on that thread.
     */
    private Handler mHandler = new Handler();
    private MyVideo videoView;


    public ADSplashView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(contentParams);
        // Passing this as the root attaches the layout to this view, so the lookups below find the
        // inflated children.
        View view = inflate(mContext, R.layout.ad_splash_view, this);
        gifView = view.findViewById(R.id.gif_view);
        adImageView = view.findViewById(R.id.native_image_view);
        webView = view.findViewById(R.id.web_view);
        skipBtn = view.findViewById(R.id.ad_skip_btn);
        adsTips = view.findViewById(R.id.ads_tips_text);
    }

    //设置倒计时时间
    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
        // Updates the label at once, so the new number shows before any countdown tick.
        if (skipBtn != null){
            skipBtn.setText(String.format(getResources()
                    .getString(R.string.ad_skip_format), countDownTime));
        }
    }

    OnCountDownListener finishListener;

    /**
     * 设置倒计时结束监听器
     */
    public void setOnFinishListener(OnCountDownListener onCountDownListener){
        // Only the first listener is kept, and later calls are ignored. SplashADImpl relies on
        // this when it registers its own.
        if (finishListener == null){
            this.finishListener = onCountDownListener;
        }
    }

    /**
     *  倒计时结束回调接口
     */
    public interface OnCountDownListener{
        void countDownFinished();
    }
    /**
     * 开启倒计时
     */
    public void startCountDown(){
        // Each call starts a new thread running MyCountDownTimer, and all such threads share
        // countDownTime.
        Thread thread = new Thread(new MyCountDownTimer());
        thread.start();
    }
    /**
     * 结束倒计时
     */
    public void stopCountDown(){
        // The flag makes the loop exit at its next check, which can be up to a second later while
        // the thread sleeps. The listener runs here on the calling thread, and the loop will not
        // post a second finish because the flag is set.
        this.needStopCountDown = true;
        if (finishListener != null){
            finishListener.countDownFinished();
        }
    }

    /**
     * 设置跳过按钮显示隐藏
     * @param visibility
     *                  VISIBLE, INVISIBLE, or GONE.
     */
    public void setSkipVisibility(int visibility){
        if (skipBtn != null){
            if (skipBtn.getVisibility() != visibility && controlStatus(visibility)){
                skipBtn.setVisibility(visibility);
            }
        }
    }

    /**
     * 设置倒计时按钮显示隐藏
     * @param visibility
     *                  VISIBLE, INVISIBLE, or GONE.
     */
    public void setCountDownVisibility(int visibility){

        // Acts on the skip button as well, because that button's label carries the countdown.
        if (skipBtn != null){
            if (skipBtn.getVisibility() != visibility && controlStatus(visibility)){
                skipBtn.setVisibility(visibility);
            }
        }
    }

    MyVideo getVideoContainer() {
        return videoView;
    }

    public void setVideoViewVisibility(int visibility){

        if (videoView != null){
            if (videoView.getVisibility() != visibility && controlStatus(visibility)){
                videoView.setVisibility(visibility);
            }
        }
    }

    /**
     * 设置显示的图片
     */
    public void setDrawable(Bitmap bitmap){
            adImageView.setVisibility(VISIBLE);
            if (adImageView != null){
                // FIT_XY stretches the bitmap to the view's bounds and ignores its aspect ratio.
                adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                adImageView.setImageBitmap(bitmap);
            }
    }

    /**
     * 设置显示的gif
     */
    public void setGifView(byte[] gifDrawable){
            gifView.setVisibility(VISIBLE);
            if (gifView != null){
                gifView.setScaleType(ImageView.ScaleType.FIT_XY);
                gifView.initWithBytes(gifDrawable, false);
            }
    }
    /**
     * 调用父类setOnTouchListener的包内方法。
     *
     */
    final void setOnTouchListenerInternal(OnTouchListener l) {
        super.setOnTouchListener(l);
    }
    /**
     * 调用父类setOnClickListener的包内方法。
     *
     */
    final void setOnClickListenerInternal(OnClickListener l) {
        super.setOnClickListener(l);
    }
    /**
     * 跳过按钮Listener
     */
    final void setSkipListener(OnClickListener l){
        if (skipBtn != null){
            skipBtn.setOnClickListener(l);
        }
    }
    /**
     * 广告界面Listener
     */
    final void setAdViewListener(OnClickListener l){
        if (adImageView != null){
            adImageView.setOnClickListener(l);
        }
    }

    /**
     * 设置广告图片资源
     */
    final void setVoiceViewImageResource(int resId){
        if (adImageView != null){
            adImageView.setImageResource(resId);
        }
    }

    /**
     * 控制View显示隐藏状态
     */
    boolean controlStatus(int visibility){
        // Used to filter the setters' argument, so any other int leaves the visibility unchanged.
        return visibility == View.VISIBLE || visibility == View.GONE
                || visibility == View.INVISIBLE;
    }

    /**
     * Trace with countDownTime 5: the labels show 5, 4, 3, 2, 1, 0, one per second. The value then
     * reaches -1, the loop ends after about 6 seconds, and the finish callback is posted. The
     * label runnable reads the field when it runs, not when it is posted.
     */
    class MyCountDownTimer implements Runnable{

        @Override
        public void run() {
            while (countDownTime >= 0 && !needStopCountDown){
                //倒计时
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        skipBtn.setText(String.format(getResources()
                                .getString(R.string.ad_skip_format), countDownTime));
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only shortens the wait. The tick still counts down.
                    e.printStackTrace();
                }
                countDownTime--;
            }
            // Skipped after stopCountDown, which has already called the listener itself.
            if (!needStopCountDown){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finishListener != null) {
                            finishListener.countDownFinished();
                        }
                    }
                });
            }
            // Ready for another run, whatever value setCountDownTime set before.
            countDownTime = 5;
        }
    }

}
