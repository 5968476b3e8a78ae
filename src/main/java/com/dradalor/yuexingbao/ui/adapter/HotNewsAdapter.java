/*
 * Shows a RecyclerView list of news reports and, when showAd is set, fills row 1's ad container
 * with a template ad. Each bind of that row clears the container and requests one ad through
 * TTAdNative. The listeners are attached first, then the loaded ad is rendered, and
 * onRenderSuccess adds the rendered view to the container. Load results and clicks are reported
 * through HttpADUtils by CustemADSAsyncTask, which reads the shared fields adresult, statusCode
 * and label when it runs. Item taps go to OnItemClickListener with the bound position.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.utils.UIUtils;
import com.dradalor.yuexingbao.widget.DislikeDialog;
import com.telrivia.baselibrary.bean.NewsReportBean;
import com.telrivia.baselibrary.utils.GlideUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.util.List;

public class HotNewsAdapter extends RecyclerView.Adapter<HotNewsAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private List<NewsReportBean.DataDTO> hotList;
    private Context context;
    private TTAdNative mTTAdNative;
    /**
     * Starts as the ad given to the constructor and is replaced by each newly loaded ad.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Controls whether row 1 shows and loads an ad; setShowAd changes it later.
     */
    private boolean showAd = false;
    /**
     * Shared with CustemADSAsyncTask: adresult is "1" after a load and "2" after an error, and
     * statusCode holds the error text or null.
     */
    String adresult,statusCode,adStatus,label;

    /**
     * context must be an Activity, because bindDislike casts it when an ad loads.
     */
    public HotNewsAdapter(Context context, List<NewsReportBean.DataDTO> list, TTAdNative ttAdNative, TTNativeExpressAd ttAd, boolean showAd) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        hotList = list;
        mTTAdNative = ttAdNative;
        mTTAd = ttAd;
        this.showAd = showAd;
    }

    /**
     * The ad answer may come after the list: row 1 then gets its ad on the next bind.
     */
    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        notifyDataSetChanged();
    }

    @Override
    public HotNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotNewsAdapter.ViewHolder viewHolder = new HotNewsAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_hot_report, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final HotNewsAdapter.ViewHolder holder, final int position) {
        // Only row 1 gets an ad, and every other row hides its container so that a recycled holder
        // which once showed an ad does not keep showing it.
        if (position == 1&&showAd){
            holder.adFrl.setVisibility(View.VISIBLE);
            // A new ad request is made every time row 1 is bound, including after each setShowAd
            // call or any other refresh.
            loadExpressAd(holder);
        }else {
            holder.adFrl.setVisibility(View.GONE);
        }

        GlideUtils.loadRoundedCorners(context,hotList.get(position).getImg(),R.mipmap.zhanweitu,10,holder.ivUrl);
        holder.tv_title.setText(hotList.get(position).getTitle());
        holder.tv_form.setText(hotList.get(position).getFrom());
        holder.tv_time.setText(hotList.get(position).getShow_time());
        //点击时如果设置了监听器，则回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time and is not read again on click.
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotList == null ? 0 : hotList.size();
    }

    //加载模板广告方式
    private void loadExpressAd( HotNewsAdapter.ViewHolder holder) {
        //复用广告时，需要先将父布局清空
        holder.adFrl.removeAllViews();
        //获取参数，单位dp
         float expreessWidth = UIUtils.getScreenWidthDp(context);
         // Height is in dp; the width is the full screen width in dp, taken from UIUtils.
         float expressHeight = 150;

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(expreessWidth, expressHeight)//期望模板广告view的size,单位dp 用于模板渲染
                .build();
        //请求模板广告
        mTTAdNative.loadNativeExpressAd( adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.e("load error : " + code + ", " + message);
                // Clears any earlier ad from the container so that a failed load leaves it empty.
                holder.adFrl.removeAllViews();
                adresult = "2";
                // Code and message are joined with no separator; for example, code 5 and message
                // timeout give 5timeout.
                statusCode = code +""+ message;
                // Task code "11" runs loadReceiveAd, which sends adresult and statusCode.
                new CustemADSAsyncTask().execute("11");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns early, so nothing is reported and the container stays
                // cleared from the start of the load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Listeners are bound before render() so that onRenderSuccess can place the view.
                mTTAd = ads.get(0);
                bindAdListener(holder, mTTAd);
                mTTAd.render(); //调用render开始渲染广告,会回调onRenderSuccess或者onRenderFail获取渲染成功或者失败回调
                adresult = "1";
                // String.valueOf turns this null into the text null when loadReceiveAd sends it.
                statusCode = null;
                new CustemADSAsyncTask().execute("11");
            }
        });
    }

    private void bindAdListener(HotNewsAdapter.ViewHolder holder, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adStatus = "0";
                new CustemADSAsyncTask().execute("10");
                // Task code "13" runs clickAd in the background.
                new CustemADSAsyncTask().execute("13");
            }
            @Override
            public void onAdShow(View view, int type) {
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                //广告渲染失败
                KLog.e("load error : " + code + ", " + msg);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //渲染成功 移除其他View 避免广告不显示
                KLog.e("load error : " + "success" + ", ");
                // Clears the container before adding, so only the rendered ad view remains in it.
                if (holder.adFrl!=null) {
                    holder.adFrl.removeAllViews();
                    holder.adFrl.addView(view);
                }
                //根据personal_ads_type显示或隐藏广告标签
                if (!MmkvUtils.getBoolean("personal_ads_type")){
                    holder.ivHotAdTag.setVisibility(View.VISIBLE);
                }else {
                    holder.ivHotAdTag.setVisibility(View.GONE);
                }
            }
        });
        //dislike设置
        bindDislike(holder,ad, false);
        //仅下载类广告(交互类型4)设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }
    //个性化模板广告Dislike弹窗交互
    private void bindDislike(HotNewsAdapter.ViewHolder holder, TTNativeExpressAd ad, boolean customStyle) {
        // bindAdListener passes false, so the default-callback branch below is the one it uses.
        if (customStyle) {
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no filter words there is nothing to offer, so no dialog is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    holder.adFrl.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a reason removes the ad view, and the container stays empty until row 1
                // is bound again.
                holder.adFrl.removeAllViews();
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Holds the row's views; adFrl is the container that receives the ad view, and ivHotAdTag is
     * the ad label toggled in onRenderSuccess.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_form;
        public TextView tv_title;
        public ImageView ivUrl;
        public FrameLayout adFrl;
        public ImageView ivHotAdTag;

        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_new_report_time);
            tv_form = view.findViewById(R.id.tv_new_report_form);
            tv_title = view.findViewById(R.id.tv_news_report_title);
            ivUrl = view.findViewById(R.id.iv_new_report);
            adFrl =  view.findViewById(R.id.express_container);
            ivHotAdTag = view.findViewById(R.id.iv_hot_ad_tag);
        }
    }
    //声明自定义的接口
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    //定义一个私有的OnItemClickListener成员变量
    private OnItemClickListener mOnItemClickListener;
    //定义方法并传给外面的使用者
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**穿山甲后台统计 异步任务*/
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // 后台执行部分
        @Override
        protected Void doInBackground(String... params) {
            // params[0] must be a numeric string or Integer.valueOf throws; "39" runs adsClose,
            // "11" runs loadReceiveAd and "13" runs clickAd.
            int whichPost = Integer.valueOf(params[0]);
            switch (whichPost){
                case 39:
                    adsClose();
                    break;
                case 11:
                    loadReceiveAd();
                    break;
                case 13:
                    clickAd();
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Each of the three reporting methods sends the stored device_id and android_os values along
     * with the app version name.
     */
    private void adsClose() {
        HttpADUtils.adsClose("10026", "1", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
    }


    private void loadReceiveAd() {
        // Sends label, adresult and statusCode as they stand at the moment the task runs.
        HttpADUtils.receiveAdLoadAD(label,"10026", adresult, String.valueOf(statusCode), MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
    }

    private void clickAd() {
        HttpADUtils.statisticsClickAD("10026", "0", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
    }
}
