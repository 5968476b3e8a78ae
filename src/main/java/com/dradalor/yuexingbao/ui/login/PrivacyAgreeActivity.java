/*
 * Shows a privacy agreement page in a WebView under a title bar and records whether the user
 * accepts it. Accepting stores true under the agreePrivacy key through MmkvUtils and closes
 * through AppManager. Declining, the title bar's left button and the back key all shut the whole
 * app down through exit().
 */
package com.dradalor.yuexingbao.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;

public class PrivacyAgreeActivity extends BaseActivity {
    /**
     * Bound to the view whose id is Web, though the field is named x5Web.
     */
    @BindView(R.id.Web)
    WebView x5Web;
    @BindView(R.id.not_btn)
    Button notBtn;
    @BindView(R.id.agree_btn)
    Button agreeBtn;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        init(x5Web);

        getTitleBar().setLineVisible(false)
                .setTitle("用户隐私协议")
                .setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View view) {
                        PrivacyAgreeActivity.this.exit();
                    }

                    @Override
                    public void onTitleClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {

                    }
                });
    }

    /**
     * Configures the WebView before loading the page: no file access, no multiple windows, no
     * caching and no DOM storage, with JavaScript and geolocation switched on. It then loads the
     * agreement page with type=1 in its query.
     */
    private void init(WebView mWebView) {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        // 不允许弹出多个窗口 防弹框病毒
        mWebSettings.setSupportMultipleWindows(false);
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setDomStorageEnabled(false);
        // 允许使用 JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 允许使用定位
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        mWebView.loadUrl("https://www.app-info.example/info/protected.html?type=1");
    }

    /**
     * Both buttons share this handler, and the choice is persisted as a boolean under the
     * agreePrivacy key.
     */
    @OnClick({R.id.not_btn, R.id.agree_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_btn:
                // exit() runs first, so false is written only after AppManager has been asked to
                // finish all activities and exit.
                exit();
                MmkvUtils.put("agreePrivacy", false);
                break;
            case R.id.agree_btn:
                MmkvUtils.put("agreePrivacy", true);
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Finishes all activities tracked by AppManager before calling its AppExit.
     */
    private void exit() {
        AppManager.getAppManager().finishAllActivity();
        AppManager.getAppManager().AppExit();
    }

    //拦截回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does not return to a previous screen here. It exits the whole app, and
        // returning false skips the default handling, while other keys fall through to normal
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回执行的内容
            exit();

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
