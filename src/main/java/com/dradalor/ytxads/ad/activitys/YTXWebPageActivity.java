/*
 * Shows an ad landing page in a WebView and lets the page's script drive app downloads through a
 * JavaScript bridge. onCreate reads the URL, ad id and JSON parameters from the launching intent,
 * builds the views, starts and binds the download service, and only then loads the page. The
 * bridge can queue a download, report whether a package is installed, or launch an installed app.
 * Links to the landing page's own host stay in the view, while other http(s) hosts go to an
 * external app. Progress callbacks from the download service are only logged.
 */
package com.dradalor.ytxads.ad.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dradalor.ytxads.R;
import com.dradalor.ytxads.core.download.DownLoadBean;
import com.dradalor.ytxads.core.download.DownloadManager;
import com.dradalor.ytxads.core.download.YTXAdDownLoadService;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class YTXWebPageActivity extends AppCompatActivity {
    /**
     * Read from the "adsUrl" extra; its host is also the reference that shouldOverrideUrlLoading
     * compares every http(s) link against.
     */
    private String adUrlStr;
    /**
     * Starts as the "adid" extra and is replaced by the first bridge argument on each "dlapp"
     * call.
     */
    private String taskId;
    private Boolean firstPage = false;
    private WebView webView;
    private ImageView backImage, closeImage;
    private TextView titleTextView, disLikeView, devName, appName, appDetail, appPrivacy;
    private LinearLayout detailLayout;
    private ProgressBar downloadProgress;
    /**
     * Map parsed from the "jsonParams" extra; it stays null if parsing throws.
     */
    private HashMap<String, String> params;
    /**
     * Set only once the service connects, so it is null while the first page may already be
     * loading.
     */
    private YTXAdDownLoadService.DownloadBinder mDownloadBinder;
    private YTXAdDownLoadService downloadService;
    //绑定下载服务
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mDownloadBinder = (YTXAdDownLoadService.DownloadBinder) service;
            downloadService = mDownloadBinder.getService();
            // The service gets only a soft reference, so the strong reference in the callBack
            // field keeps the callback reachable while the activity lives.
            downloadService.registerCallBack("", new SoftReference<YTXAdDownLoadService.DownloadCallBack>(callBack));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (downloadService != null) {
                downloadService.unRegisterCallBack("");
            }
        }
    };
    /**
     * Result of bindService; onDestroy unbinds only when this is true.
     */
    private boolean bindService;
    /**
     * Receives progress and completion for registered tasks and only writes them to the log.
     */
    private YTXAdDownLoadService.DownloadCallBack callBack = new YTXAdDownLoadService.DownloadCallBack() {
        @Override
        public void updateProgress(int taskId, final int progress) {
            Log.d("YTXWebPageActivity", "updateProgress taskId: " + taskId + "   progress: " + progress);
        }

        @Override
        public void downloadComplated(int taskId) {
            Log.d("YTXWebPageActivity", "downloadComplated taskId: " + taskId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, asks for dark status bar icons over a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.ad_activity_ytxlandingpage);
        adUrlStr = getIntent().getStringExtra("adsUrl");
        taskId = getIntent().getStringExtra("adid");
        Log.e("adUrlStr", adUrlStr);
        String jsonParams = getIntent().getStringExtra("jsonParams");
        try {
            Gson gson = new GsonBuilder().create();
            // The TypeToken keeps the generic type, so Gson builds a HashMap<String, String>
            // rather than a raw map.
            params = gson.fromJson(jsonParams, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must run before initData, because initData uses webView. BIND_AUTO_CREATE
        // creates the service if needed, and the connection arrives asynchronously after this
        // method returns.
        initView();
        DownloadManager.getInstance().startService(this);
        bindService = bindService(new Intent(this, YTXAdDownLoadService.class), mConnection, BIND_AUTO_CREATE);
        initData(adUrlStr);
    }

    private void initView() {
        backImage = findViewById(R.id.ytx_titlebar_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the page history first and closes the screen only when no
                // history is left.
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
            }
        });
        closeImage = findViewById(R.id.ytx_titlebar_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTextView = findViewById(R.id.ytx_titlebar_title);
        disLikeView = findViewById(R.id.ytx_titlebar_dislike);
        detailLayout = findViewById(R.id.ytx_titlebar_detail_layout);
        devName = findViewById(R.id.ytx_titlebar_developer);
        appName = findViewById(R.id.ytx_titlebar_app_name);
        appDetail = findViewById(R.id.ytx_titlebar_app_detail);
        appPrivacy = findViewById(R.id.ytx_titlebar_app_privacy);
        webView = findViewById(R.id.ytx_browser_webview);
        downloadProgress = findViewById(R.id.ytx_browser_progress);

        //webview设置
        webView = findViewById(R.id.ytx_browser_webview);
        WebSettings webviewSet = webView.getSettings();
        webviewSet.setAllowFileAccess(true);
        webviewSet.setDatabaseEnabled(true);
        webviewSet.setBlockNetworkImage(false);
        // JavaScript must be on for the page to reach the AndroidJS bridge. LOAD_NO_CACHE fetches
        // every load from the network.
        webviewSet.setJavaScriptEnabled(true); // 允许使用js
        webviewSet.setAllowContentAccess(true);
        webviewSet.setBuiltInZoomControls(true); // 设置支持缩放
        webviewSet.setUseWideViewPort(true);
        webviewSet.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webviewSet.setAppCacheEnabled(true);
        webviewSet.setDomStorageEnabled(true); // 开启DOM storage API 功能
        webviewSet.setCacheMode(WebSettings.LOAD_NO_CACHE); //不缓存，只从网络获取数据。
        webviewSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Page script calls this object as AndroidJS.ytxadscall(type, args).
        webView.addJavascriptInterface(new AndroidYXJAdJS(), "AndroidJS"); // 提供 js 调用的类

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            webviewSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new HelloWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 while a page loads.
                downloadProgress.setProgress(newProgress);
            }
        });

    }

    /**
     * Bridge methods run on a WebView background thread, not the UI thread, which is why the
     * "checkinstall" branch switches threads before touching the view.
     */
    class AndroidYXJAdJS {
        @JavascriptInterface
        public void ytxadscall(String calltype, final String[] params) {
            switch (calltype) {
                case "dlapp": {
                    try {
                        DownLoadBean bean = new DownLoadBean();
                        // The first argument serves as both the bean's id and adid, and below it
                        // also becomes taskId and the callback key.
                        bean.id = params[0];
                        bean.adid = params[0];
                        bean.appName = params[1];
                        bean.pkgName = params[2];
                        bean.url = params[3];
                        DownloadManager.getInstance().addTask(bean);
                        // Registers the logging callback for this task with DownloadManager's
                        // service. A short args array, a failed cast or any other exception is
                        // caught and printed, so the page gets no reply.
                        taskId = params[0];
                        ((YTXAdDownLoadService) DownloadManager.getInstance().getService()).registerCallBack(taskId, new SoftReference<YTXAdDownLoadService.DownloadCallBack>(callBack));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "checkinstall": {
                    // the page is answered on the UI thread, where the web view lives
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // getApplicationInfo throws NameNotFoundException when the package
                                // is absent. The page's ytxadCheckAppInstalled function receives 1
                                // when the package is found and 0 otherwise.
                                getApplication().getPackageManager().getApplicationInfo(params[0], PackageManager.GET_UNINSTALLED_PACKAGES);
                                webView.loadUrl("javascript:ytxadCheckAppInstalled(1)");
                            } catch (PackageManager.NameNotFoundException e) {
                                webView.loadUrl("javascript:ytxadCheckAppInstalled(0)");
                            }
                        }
                    });
                }
                break;
                case "openapp": {
                    String packageName = params[0];
                    // The launch intent is null when the package is missing or has no launchable
                    // activity; nothing then starts and the page gets no answer.
                    Intent localIntent = getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
                    if (localIntent != null) {
                        startActivity(localIntent);
                    }
                }
                break;
            }

        }


    }

    private void initData(String url) {
        // Focus from touch lets inputs in the page take the keyboard.
        webView.requestFocusFromTouch();
        // 开始下载
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only shows a notice, and only once the service is bound; this listener does not
                // queue the file at url itself.
                if (mDownloadBinder != null) {
                    Toast.makeText(YTXWebPageActivity.this, "应用将在通知栏查进行下载,请确保读取已安装应用列表权限打开", Toast.LENGTH_LONG).show();
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Unbinding without a successful bind would throw, so the flag guards it.
        if (bindService && mConnection != null) {
            unbindService(mConnection);
        }
        super.onDestroy();
    }

    private class HelloWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is never shown over a failing
            // certificate.
            handler.cancel(); // 证书无效时停止加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url="";
            // From API 21 the target comes from the request's Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }
            if (url.startsWith("http:") || url.startsWith("https:") ) {
                // another site's page opens in the browser: only the landing page's site gets the bridge
                if (!Uri.parse(adUrlStr).getHost().equals(Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return false;
            }
            // Non-http(s) schemes return false, so the WebView handles them itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is visible only from page start until page finish.
            downloadProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            downloadProgress.setVisibility(View.GONE);
            if (firstPage) {
                firstPage = false;
            }
        }
    }
}
