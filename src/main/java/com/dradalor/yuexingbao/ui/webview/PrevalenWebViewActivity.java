/*
 * Shows one web page in a WebView under a title bar. initView sets up the bar, enables JavaScript
 * and DOM storage, installs a plain WebViewClient and loads YtxConstants.PREVALENCE_WEB_URL;
 * initData does nothing. The bar's left button calls AppManager.finishActivity().
 */
package com.dradalor.yuexingbao.ui.webview;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalor.yuexingbao.R;
import com.hjq.bar.OnTitleBarListener;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.YtxConstants;

import butterknife.BindView;

/**
 * The epidemic figures' web page (YtxConstants.PREVALENCE_WEB_URL).
 */
@Route(path = "/webview/PrevalenceWebViewActivity")
public class PrevalenWebViewActivity extends BaseActivity {
    /**
     * Bound to the view with id Web in activity_webview.
     */
    @BindView(R.id.Web)
    WebView x5Web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen loads a constant URL and needs no other data.
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("疫情查询").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        WebSettings settings = x5Web.getSettings();
        // JavaScript and DOM storage are switched on before loadUrl, so the page's scripts and web
        // storage work on the first load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        x5Web.setWebViewClient(new WebViewClient());
        x5Web.loadUrl(YtxConstants.PREVALENCE_WEB_URL);
    }

    @Override
    protected void initData() {
    }
}
