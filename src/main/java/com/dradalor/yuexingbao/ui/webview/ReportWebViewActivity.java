/*
 * Shows a news report detail page. initView titles the bar with category_id, makes back close the
 * screen and calls init to configure the WebView. initData asks NewsDetailPresenter for the detail
 * of id. Only when the presenter reports success through showNewsDetail is the detail URL, built
 * from id alone, loaded. On failure, showFail toasts the server message and the WebView stays
 * empty.
 */
package com.dradalor.yuexingbao.ui.webview;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.NewsDetailPresenter;
import com.dradalor.yuexingbao.view.INewsDetailView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.NewsDetailBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.log.KLog;

public class ReportWebViewActivity extends BaseActivity<NewsDetailPresenter> implements INewsDetailView {
    /**
     * Joined as base host + this path + "?id=" + id, so id "7" gives a query ending
     * "newsdetail?id=7".
     */
    public static final String NEW_REPORT_DETAIL= "index/index/newsdetail";
    @BindView(R.id.Web)
    WebView x5Web;
    String id;
    String category_id;
    String url;
    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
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
        // category_id is used as display text here and is null when that extra was absent.
        getTitleBar().setTitle(category_id).setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        init();
    }

    @Override
    protected void initData() {
        // The result of this request decides whether showNewsDetail or showFail runs, and so
        // whether anything is displayed.
        presenter.requestNewsDetail(id);
    }


    private void init(){
        WebSettings webSetting = x5Web.getSettings();

        webSetting.setAllowFileAccess(true);
        // Replaced further down in both branches of the version check, by TEXT_AUTOSIZING on API
        // 19+ and NORMAL below, so NARROW_COLUMNS is never the final value.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAppCacheEnabled(false);
        // The setDomStorageEnabled(true) call near the end of init runs later, so storage ends up
        // enabled.
        webSetting.setDomStorageEnabled(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            //设置Webview的展示模式
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //https协议加载http资源
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启图片加载
        x5Web.getSettings().setBlockNetworkImage(false);
        //开启DOM storage API 功能打开
        x5Web.getSettings().setDomStorageEnabled(true);
        // Keeps navigation inside this WebView; loading itself waits for showNewsDetail.
        x5Web.setWebViewClient(new WebViewClient());
    }

    @Override
    public void showNewsDetail(BaseBean<NewsDetailBean> newsDetailBean) {

        // The response bean is not read; the successful response only gates the load. This relies
        // on init having already configured x5Web.
        x5Web.loadUrl("https://api.example/"+ ReportWebViewActivity.NEW_REPORT_DETAIL+"?id="+id);
        KLog.e("detail","https://api.example/"+ ReportWebViewActivity.NEW_REPORT_DETAIL+"?id="+id);
    }

    @Override
    public void showFail(BaseBean msg) {
        // Nothing is loaded on this path, so the user sees the toast over an empty page.
        ToastUtils.show(msg.getMessage());
    }
}
