/*
 * Displays one of two agreement pages in a WebView and lets page script trigger account logout.
 * initView picks the title from the user and privacy extras and makes back close the screen.
 * initData configures the WebView, exposes an AndroidJs object to page script, and loads either a
 * bundled asset or a remote page. A loginout call from script with a stored token sends a
 * logout-status request through the presenter. On success it routes to the logout account screen;
 * on failure it toasts the server message.
 */
package com.dradalor.yuexingbao.ui.webview;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.LogoutStatusPresenter;
import com.dradalor.yuexingbao.view.ILogoutStatusView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.log.KLog;

public class WebViewActivity extends BaseActivity<LogoutStatusPresenter>  implements ILogoutStatusView {

@BindView(R.id.Web)
    WebView x5Web;
    String user;
    String privacy;

    @Override
    protected LogoutStatusPresenter createPresenter() {
        return new LogoutStatusPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
    @Override
    protected void initView() {
        // A user value of "userPrivacy" takes precedence over privacy; if neither value matches,
        // no title is set here.
        if ("userPrivacy".equals(user)){
            getTitleBar().setTitle("用户协议");
        }else if ("privacyAgree".equals(privacy)){
            getTitleBar().setTitle("隐私政策");
        }

        // Runs in every case, after the title choice, so the divider and back icon are set even
        // without a title.
        getTitleBar().setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {

        // Configuring and loading happen here, on the field bound from R.id.Web.
        init(x5Web);
    }

    private void init(WebView mWebView){
        // Passing true also deletes disk cache files, and together with LOAD_NO_CACHE below, each
        // visit fetches the page fresh.
        mWebView.clearCache(true);
        WebSettings webSetting = mWebView.getSettings();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(false);
        // Unlike the other web screens in this package, DOM storage stays off here because nothing
        // re-enables it later.
        webSetting.setDomStorageEnabled(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The custom client keeps navigation in this WebView and sets JavaScript on again after
        // every finished page.
        mWebView.setWebViewClient(new MyWebViewClient());
        // Page script reaches loginout through a global named "AndroidJs", for every page this
        // WebView loads.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJs");
        KLog.e("user==="+user);
        // Only user picks the page: "userPrivacy" loads the bundled asset. Any other value,
        // including null or a launch that set only privacy, loads the remote page.
        if ("userPrivacy".equals(user)){
            mWebView.loadUrl("file:///android_asset/user_privacy.html");
        }else{
           mWebView.loadUrl("https://www.portal.example/info/protected.html?type=1");
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default implementation returns false, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.getSettings().setJavaScriptEnabled(true);
        }
    }

    public class AndroidJs {
        @JavascriptInterface
        public void loginout() {
            // A missing or empty token shows a login prompt toast and sends no request.
            if (TextUtils.isEmpty(MmkvUtils.getString("user_token"))) {
                ToastUtils.show("请先登录");
            }else {
                // Read again only once the token is known to be non-empty, then passed to the
                // presenter unchanged.
                String token = MmkvUtils.getString("user_token");
                presenter.requestLogoutStatus(token);
            }
        }
    }


    @Override
    public void showLogoutStaus(BaseBean msg) {
        // Any success opens this route; the response bean itself is not inspected.
        ARouter.getInstance().build("/logout/LogoutAccountActivity").navigation();
    }

    @Override
    public void showFail(BaseBean msg) {
        // Shows the failure message from the response bean.
        ToastUtils.show(msg.getMessage());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
