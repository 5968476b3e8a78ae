/*
 * Implements YTXSplashAd around one ADSplashView and turns its skip, click and countdown events
 * into calls on the app's AdInteractionListener. setClickParams must run before a click, because
 * the click handler branches on targetType. Type 2 opens the URL with a VIEW intent, type 3 asks
 * before downloading an APK, and any other type opens YTXWebPageActivity. The static downList
 * records URLs already passed to the download manager, so later clicks on any instance show a
 * toast instead of another prompt.
 */
package com.dradalor.ytxads.component.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dradalor.ytxads.ShowMessageDialog;
import com.dradalor.ytxads.YTXAppDownloadListener;
import com.dradalor.ytxads.YTXSplashAd;
import com.dradalor.ytxads.ad.activitys.YTXWebPageActivity;
import com.dradalor.ytxads.core.download.DownLoadBean;
import com.dradalor.ytxads.core.download.MultipleDownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashADImpl implements YTXSplashAd {

    private Context context;
    private boolean isClicked;
    private YTXSplashAd.AdInteractionListener adInteractionListener;
    private ADSplashView splashView;
    private String taskId;
    private int targetType;
    private String targetUrl;
    private HashMap<String,String> adParams;
    private YTXAppDownloadListener appDownloadListener;
    /**
     * Static, so it is shared by every instance. URLs are added in initDownLoad and never removed
     * in this class.
     */
    public static List<String> downList = new ArrayList<>();
    /**
     * Set by the skip button. The countdown keeps running after a skip, and this flag makes its
     * finish callback do nothing.
     */
    private boolean skipped;
    /**
     * The most recent download prompt, kept so the end of the countdown can dismiss it.
     */
    ShowMessageDialog showMessageDialog;

    public SplashADImpl(Context context) {
        this.context = context;
        isClicked = false;
        initView();
    }

    void initView() {
        splashView = new ADSplashView(context);
    }

    /**
     * 获取开屏广告view
     */
    @Override
    public ADSplashView getSplashView() {
        return splashView;
    }

    /**
     * 设置点击事件的参数
     */
    public void setClickParams(String targetUrl,int targetUrlType, String taskId, HashMap<String, String> adParams) {
        this.targetType = targetUrlType;
        this.targetUrl = targetUrl;
        this.taskId = taskId;
        this.adParams = adParams;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener interactionListener) {
        this.adInteractionListener = interactionListener;
        splashView.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClicked = true;
                skipped = true;
                adInteractionListener.onAdSkip();
            }
        });

        splashView.setAdViewListener(v -> {
            // The app hears every click before the handler branches on its type.
            adInteractionListener.onAdClicked(v,targetType);
            switch (targetType) {
                case 2://浏览器打开链接
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(targetUrl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                    break;
                case 3://下载apk
                    DownLoadBean entity = new DownLoadBean();
                    entity.url = targetUrl;

                    // Without params the file takes its name from the address.
                    String fileName = adParams != null ? adParams.get("app_name") + ".apk" : Uri.parse(targetUrl).getLastPathSegment();
                    // A URL already listed gets a toast instead of a second prompt.
                    if (downList != null && downList.size() > 0){
                        if (downList.contains(targetUrl)){
                            Toast.makeText(context,"已存在下载列表中,请不要重复下载", Toast.LENGTH_SHORT).show();
                        }else {
                            showDialog(context, targetUrl, fileName);
                        }
                    }else {
                        showDialog(context, targetUrl, fileName);
                    }

                    break;
                default:
                    isClicked = true;
                    // stopCountDown calls the finish listener directly, so opening the web page
                    // also reports onAdTimeOver right away, unless the ad was skipped.
                    splashView.stopCountDown();
                    Intent i = new Intent(context, YTXWebPageActivity.class);
                    i.putExtra("adsUrl", targetUrl);
                    i.putExtra("adid", taskId);
                    if (adParams != null) {
                        i.putExtra("jsonParams", adParams.get("ad_jsonParams"));
                    }
                    context.startActivity(i);
            }
        });
        splashView.setOnFinishListener(new ADSplashView.OnCountDownListener() {
            @Override
            public void countDownFinished() {
                // A skipped ad has ended already: its countdown reports no time-over.
                if (skipped) {
                    return;
                }

                // Closes an open download prompt when the splash ends, so the prompt does not
                // outlive the ad.
                if (showMessageDialog != null){
                    showMessageDialog.dismiss();
                }
                //代理方倒计时结束
                adInteractionListener.onAdTimeOver(targetType);
            }
        });

        adInteractionListener.onAdShow(splashView, 1);
    }

    /**
     * 设置广告的下载监听器，暂时不用
     */
    @Override
    public void setDownloadListener(YTXAppDownloadListener downloadListener) {
        this.appDownloadListener = downloadListener;
    }

    /**
     * 设置不允许sdk倒计时
     */
    @Override
    public void setNotAllowSdkCountdown() {
        if (splashView != null) {
            // Only hides the skip button that shows the count. The countdown thread and its finish
            // callback still run.
            splashView.setCountDownVisibility(View.GONE);
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    /**
     * Stores the dialog in a field so the countdown end can close it. The download starts only
     * when the user confirms.
     */
    private void showDialog(Context context, String downloadUrl, String fileName){
        showMessageDialog = new ShowMessageDialog(context,true);
        showMessageDialog.setTitle("是否下载");
        showMessageDialog.setMessage(fileName);
        showMessageDialog.setNoOnclickListener("取消", () -> showMessageDialog.dismiss());
        showMessageDialog.setYesOnclickListener("确定", () -> {
            showMessageDialog.dismiss();
            initDownLoad(context,downloadUrl,fileName);
        });
        showMessageDialog.create();
        showMessageDialog.show();
    }

    /**
     * 初始化和调用下载的操作
     */
    public static void initDownLoad(Context context, String url, String fileName) {
        // The URL is recorded before the download is created, and it stays recorded even if
        // creation throws DownLoadException, which is only printed. Roaming downloads are
        // disallowed.
        downList.add(url);
        try {
            new MultipleDownloadManager.Builder()
                    .setAllowedOverRoaming(false)
                    .setFileName(fileName)
                    .setFileUrl(url)
                    .setNotificationTitle(fileName)
                    .setNotificationShowText("下载中")
                    .create(context)
                    .createDownload();

        } catch (MultipleDownloadManager.DownLoadException e) {
            e.printStackTrace();
        }
    }
}
