/*
 * Shows a cancelable, centered dialog holding one banner image and a small close button. onCreate
 * starts an asynchronous Glide load of the banner image, and only when the bitmap arrives does
 * calculateHeightAndWidth size it to the screen and call initAdView, which adds the image and
 * close views to rl_ad. Tapping the image reads the banner's href, href type and param and hands
 * them to showHerf. Depending on the type, showHerf opens a browser, does nothing, or asks before
 * downloading an .apk.
 */
package com.dradalor.yuexingbao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradalor.ytxads.component.splash.SplashADImpl;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.utils.CommonUtils;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.utils.GlideUtils;

public class AdDialog extends Dialog {
    private Context context;
    private int picHeight = 0;
    private int picWidth = 0;
    private float finalWidth;
    private float finalHeight;
    ImageView ivAd;
    ImageView ivDel;
    /**
     * Applied as raw pixels, not dp, on each side of the fitted image.
     */
    private int padding = 50;//与屏幕边距

    BaseBean<BottomBannerBean> bannerBean;

    public AdDialog(Context context, BaseBean<BottomBannerBean> bannerBean) {
        super(context, R.style.MessageDialog);
        this.context = context;
        this.bannerBean = bannerBean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Nothing is added to the layout here; the views appear once Glide delivers the bitmap, so
        // the dialog shows empty until then.
        calculateHeightAndWidth();
        initLayoutParams();

    }


    private void initLayoutParams() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    //计算合适的图片的宽高
    private void calculateHeightAndWidth() {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;//屏幕的宽
        final int screenHeight = dm.heightPixels;//屏幕的高

        Glide.with(context)
                .asBitmap()
                .load(bannerBean.data.getImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //获取图片的宽高
                        picWidth = resource.getWidth();
                        picHeight = resource.getHeight();
                        // Portrait images fit the height, others (square included) fit the width.
                        // The ratio is integer-divided to a whole percent first: a 300x600 image
                        // on a 1080x1920 screen gives 1820 high, 300*100/600=50, so
                        // 50*1820/100=910 wide.
                        if (picHeight > picWidth) {
                            finalHeight = screenHeight - padding * 2;
                            finalWidth = picWidth * 100 / picHeight * finalHeight / 100;
                        } else {
                            finalWidth = screenWidth - padding * 2;
                            finalHeight = picHeight * 100 / picWidth * finalWidth / 100;
                        }
                        //如果计算结果超出屏幕，直接使用原图的宽高
                        if ((int) finalWidth > screenWidth || (int) finalHeight > screenHeight) {
                            finalWidth = picWidth;
                            finalHeight = picHeight;
                        }
                        initAdView(finalWidth, finalHeight);//初始化布局
                    }
                });
    }

    //初始化广告布局
    private void initAdView(float finalWidth, float finalHeight) {
        RelativeLayout rlAd = findViewById(R.id.rl_ad);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This fixed id lets the close button align to this image's right edge.
        imageView.setId(9527);
        imageView.setOnClickListener(view -> {

            String herf = bannerBean.data.getHref();
            // Appending "" turns the type into a String for the switch in showHerf.
            String href_type = bannerBean.data.getHref_type() + "";

            String openId = null;
            String downloadUrl = null;
            // Both branches set openId and downloadUrl to the same CommonUtils.split result, so
            // both stay null only when param is empty.
            if (!TextUtils.isEmpty(bannerBean.data.getParam()) && bannerBean.data.getParam().contains("game_id")) {
                openId = CommonUtils.split(bannerBean.data.getParam());
                downloadUrl = CommonUtils.split(bannerBean.data.getParam());
            } else if (!TextUtils.isEmpty(bannerBean.data.getParam())) {
                openId = CommonUtils.split(bannerBean.data.getParam());
                downloadUrl = CommonUtils.split(bannerBean.data.getParam());
            }

            //downloadUrl 为下载的应用名

            showHerf(href_type, herf, openId, downloadUrl);
        });
        GlideUtils.loadImage(context,bannerBean.data.getImg(),imageView);
        // Float sizes are truncated to whole pixels, and FIT_XY stretches the image to exactly
        // this box.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) finalWidth, (int) finalHeight);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 20dp top gap is where the 20dp close button sits, pinned to the parent's top and the
        // image's right edge.
        params.setMargins(0, dp2Px(20), 0, 0);
        rlAd.addView(imageView, params);

        ImageView imageViewDel = new ImageView(context);

        imageViewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imageViewDel.setImageResource(R.mipmap.ad_del);
        RelativeLayout.LayoutParams paramsDel = new RelativeLayout.LayoutParams(
                dp2Px(20), dp2Px(20));
        paramsDel.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramsDel.addRule(RelativeLayout.ALIGN_RIGHT, 9527);
        rlAd.addView(imageViewDel, paramsDel);

    }

    public int dp2Px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 20dp at density 2.625 is 52.5, giving 53.
        return (int) (dp * density + 0.5F);
    }


    //根据不同的跳转去掉用不同的回调
    private void showHerf(String hrefType, String href, String openId, String downloadUrl) {

        // Type "5" is accepted but ignored; any other type acts only when href ends in .apk.
        switch (hrefType) {

            case "2":
                //打开网页
                CommonUtils.openBrowser(getContext(), href);
                break;
            case "5":
                break;
            default:
                if (href.endsWith(".apk")) {
                    ShowMessageDialog showMessageDialog = new ShowMessageDialog(getContext(), true);
                    showMessageDialog.setTitle("是否下载");
                    showMessageDialog.setMessage(downloadUrl);
                    showMessageDialog.setNoOnclickListener("取消", () -> showMessageDialog.dismiss());
                    showMessageDialog.setYesOnclickListener("确定", () -> {
                        showMessageDialog.dismiss();
                        // The href is handed to initDownLoad only if the static
                        // SplashADImpl.downList doesn't already hold it; a null or empty list
                        // starts the download directly, otherwise a toast reports the duplicate.
                        if (SplashADImpl.downList != null && SplashADImpl.downList.size() > 0) {
                            if (SplashADImpl.downList.contains(href)) {
                                Toast.makeText(getContext(), "已存在下载列表中,请不要重复下载", Toast.LENGTH_SHORT).show();
                            } else {
                                CommonUtils.initDownLoad(getContext(), href, downloadUrl);
                            }
                        } else {
                            CommonUtils.initDownLoad(getContext(), href, downloadUrl);
                        }
                    });
                    showMessageDialog.create();
                    showMessageDialog.show();
                }
                break;
        }
    }
}
