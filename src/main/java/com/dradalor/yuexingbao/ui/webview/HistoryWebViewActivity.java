/*
 * Shows one history detail page in a WebView. initView sets the title bar from the injected title,
 * makes the back icon close the screen, and then calls init. init configures the WebView and loads
 * the detail endpoint with the injected id as its query parameter. The page content comes straight
 * from that URL. Of the presenter's view callbacks, only showHistoryDetailFail acts, by toasting
 * the server message.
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
import com.dradalor.yuexingbao.presenter.HistoryNewsPresenter;
import com.dradalor.yuexingbao.view.IHistoryNewsView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.HistoryNewsBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.log.KLog;

public class HistoryWebViewActivity extends BaseActivity<HistoryNewsPresenter> implements IHistoryNewsView {
    /**
     * init builds the request as base host + this path + "?id=" + id, so id "42" ends in
     * "v2/index/historydetail?id=42".
     */
    public static final String NEW_REPORT_DETAIL= "v2/index/historydetail";

    @BindView(R.id.Web)
    WebView x5Web;
    /**
     * Filled from the "id" extra; if it is never set, string concatenation writes the query as
     * "id=null".
     */
    String id;
    String title;
    @Override
    protected HistoryNewsPresenter createPresenter() {
        return new HistoryNewsPresenter(this);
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
        // The title may be null when the launch intent carried no "title" extra.
        getTitleBar().setTitle(title).setLineVisible(false).setLeft(R.mipmap.left_icon);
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

    private void init() {
        WebSettings settings = x5Web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            //设置Webview的展示模式
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //https协议加载http资源
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // This setter exists only from API 21, hence the version guard.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启图片加载
        x5Web.getSettings().setBlockNetworkImage(false);
        //开启DOM storage API 功能打开
        x5Web.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to an external browser.
        x5Web.setWebViewClient(new WebViewClient());
        x5Web.loadUrl("https://api.example/"+HistoryWebViewActivity.NEW_REPORT_DETAIL+"?id="+id);
        // Logs the exact URL just loaded, at error level, so it shows up in filtered logs.
        KLog.e("history===","https://api.example/"+ HistoryWebViewActivity.NEW_REPORT_DETAIL+"?id="+id);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showHistoryNews(HistoryNewsBean historyNewsBean) {

    }

    @Override
    public void showHistoryDetail(BaseBean historyDetailBean) {

    }

    @Override
    public void showHistoryDetailFail(BaseBean msg) {
        // Shows the message from the failed response bean as a toast.
        ToastUtils.show(msg.getMessage());
    }

    @Override
    public void showHistoryFail(BaseBean msg) {

    }
}
