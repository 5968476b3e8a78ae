/*
 * Shows the privacy policy from a bundled HTML asset in a Tencent X5 web view and records the
 * user's answer under the "agreePrivacy" key through MmkvUtils. onCreate binds the views, applies
 * the web settings in init, and only then loads the asset, so the page is rendered with those
 * settings. Declining, or pressing back, finishes every activity AppManager tracks and ends the
 * process. Agreeing closes only this screen and stores true.
 */
package com.dradalor.yuexingbao.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.dradalor.yuexingbao.utils.X5WebView;

public class PrivacyAgreementActivity extends AppCompatActivity {
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree_title)
    TextView tvAgreeTitle;
    @BindView(R.id.iv_storage)
    ImageView ivStorage;
    @BindView(R.id.tv_storage_title)
    TextView tvStorageTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.ll_permission)
    LinearLayout llPermission;
    @BindView(R.id.not_btn)
    Button notBtn;
    @BindView(R.id.agree_btn)
    Button agreeBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Of the bound views, only this web view is used by the activity's own code; the rest are
     * bound for the layout.
     */
    @BindView(R.id.full_web_webview)
    X5WebView x5Webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        ButterKnife.bind(this);
        init(x5Webview);
        x5Webview.loadUrl("file:android_asset/new_privacy.html");
    }

    /**
     * Both buttons are routed here, and the clicked view's id picks the branch. On decline, false
     * is written before System.exit(0) ends the process.
     */
    @OnClick({R.id.not_btn, R.id.agree_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.not_btn:
                MmkvUtils.put("agreePrivacy", false);
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
                break;
            case R.id.agree_btn:
                // finish() only schedules the close, so the flag write below still runs in this
                // call.
                finish();
                MmkvUtils.put("agreePrivacy", true);
                break;
        }
    }

    //加载tencent-x5webview配置
    private void init(X5WebView x5Webview) {
        WebSettings settings = x5Webview.getSettings();
        // 设置可以访问文件
        x5Webview.getSettings().setAllowFileAccess(true);
        // NARROW_COLUMNS makes the web view try to keep text columns no wider than the screen.
        x5Webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //大视图模式
        x5Webview.getSettings().setUseWideViewPort(true);

        //设置不允许弹窗
        x5Webview.getSettings().setSupportMultipleWindows(false);

        x5Webview.getSettings().setAppCacheEnabled(true);

        x5Webview.getSettings().setDomStorageEnabled(true);

        //开启JavaScript
        x5Webview.getSettings().setJavaScriptEnabled(true);
        x5Webview.getSettings().setGeolocationEnabled(true);
        // The largest long value is used as the app-cache size cap, so there is no practical
        // limit.
        x5Webview.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

    }

    //返回键直接退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches the default handling. It tears the app down the same way as
        // the decline button but leaves "agreePrivacy" unchanged, and the return after
        // System.exit(0) is not reached in practice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
            return false;
        }

        // Every other key keeps its normal handling.
        return super.onKeyDown(keyCode, event);
    }


}
