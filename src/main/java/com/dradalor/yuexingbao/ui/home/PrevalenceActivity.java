/*
 * Shows epidemic statistics fetched by the presenter, with three tabs, and may add a bottom banner
 * ad. initView creates the ad loader, and initData requests the statistics and the banner
 * settings. The presenter answers through showPrevalence, which stores the response and draws the
 * first tab, and through showYqBottomBanner, which decides whether to load the ad. Ad events are
 * reported by CustemADSAsyncTask. That task reads adresult, statusCode, label and adStatus, which
 * the ad callbacks set just before each report.
 */
package com.dradalor.yuexingbao.ui.home;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.presenter.PrevalencePresenter;
import com.dradalor.yuexingbao.utils.UIUtils;
import com.dradalor.yuexingbao.view.IPrevalenceView;
import com.dradalor.yuexingbao.widget.DislikeDialog;
import com.dradalor.yuexingbao.widget.PrevalenceDialog;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.PrevalenceBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.GlideUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.util.List;

/**
 * Implements the view interface so that presenter results arrive in showPrevalence,
 * showYqBottomBanner and showFail.
 */
public class PrevalenceActivity extends BaseActivity<PrevalencePresenter> implements IPrevalenceView {
    public String type;
    /**
     * province is sent with the statistics request, as an empty string when null. statusCode,
     * adresult and label are written by the ad callbacks and read later on a background thread by
     * report code 11, so they must be set before that task is executed.
     */
    String province, statusCode, adresult, label;
    @BindView(R.id.iv_yq_back)
    ImageView ivBack;
    @BindView(R.id.btn_data)
    Button btnData;
    @BindView(R.id.btn_fangyi)
    Button btnFangYi;
    @BindView(R.id.btn_internal)
    Button btnInternal;
    @BindView(R.id.btn_foreign)
    Button btnForeign;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_yesterday_sure)
    TextView tvYesterdaySure;
    @BindView(R.id.tv_number_sure)
    TextView tvNumberSure;
    @BindView(R.id.tv_lei_sure)
    TextView tvLeiSure;
    @BindView(R.id.tv_yesterday_die)
    TextView tvYesterdayDie;
    @BindView(R.id.tv_number_die)
    TextView tvNumberDie;
    @BindView(R.id.tv_lei_die)
    TextView tvLeiDie;
    @BindView(R.id.tv_yesterday_zhi)
    TextView tvYesterdayZhi;
    @BindView(R.id.tv_number_zhi)
    TextView tvNumberZhi;
    @BindView(R.id.tv_lei_zhi)
    TextView tvLeiZhi;
    @BindView(R.id.tv_two_number_sure)
    TextView tvTwoNumberSure;
    @BindView(R.id.tv_two_lei_sure)
    TextView tvTwoLeiSure;
    @BindView(R.id.tv_two_yesterday_sure)
    TextView tvTwoYesterdaySure;
    @BindView(R.id.tv_two_number_die)
    TextView tvTwoNumberDie;
    @BindView(R.id.tv_two_lei_die)
    TextView tvTwoLeiDie;
    @BindView(R.id.tv_two_yesterday_die)
    TextView tvTwoYesterdayDie;
    @BindView(R.id.tv_two_number_zhi)
    TextView tvTwoNumberZhi;
    @BindView(R.id.tv_two_lei_zhi)
    TextView tvTwoLeiZhi;
    @BindView(R.id.tv_two_yesterday_zhi)
    TextView tvTwoYesterdayZhi;
    @BindView(R.id.tv_data_source)
    TextView tvDataSource;
    @BindView(R.id.ll_fangyi)
    LinearLayout llFangyi;
    @BindView(R.id.ll_lei)
    LinearLayout llLei;
    @BindView(R.id.ll_yesterday)
    LinearLayout llYesterday;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_two_lei)
    LinearLayout llTwoLei;
    @BindView(R.id.ll_two_number)
    LinearLayout llTwoNumber;
    @BindView(R.id.ll_two_yesterday)
    LinearLayout llTwoYesterday;
    @BindView(R.id.scrollView_yq)
    ScrollView scrollView;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_map_titile)
    TextView tvMapTitile;
    /**
     * Replaced by a new dialog on every tap of the data button.
     */
    PrevalenceDialog prevalenceDialog;
    /**
     * Latest statistics response. It is null until showPrevalence runs, and while it is null
     * showStatus ignores tab taps.
     */
    BaseBean<PrevalenceBean> prevalenceBean;

    @BindView(R.id.iv_yq_ad_tag)
    ImageView ivYqAdTag;
    boolean mHasShowDownloadActive = false;
    @BindView(R.id.yq_container)
    FrameLayout ad_frl;
    /**
     * Starts at -1 and becomes 0 on the first ad click. It is sent as text with report 10.
     */
    int adStatus = -1;
    //底部广告
    private String adId = "10025";
    /**
     * Code id used only in the AdSlot. adId is a separate value, used for the banner settings
     * request and for every statistics report.
     */
    private String mcsjCodeId = "948639432"; //底部广告
    @BindView(R.id.map_line)
    View mapLine;
    @BindView(R.id.ll_yq_bottom_banner)
    LinearLayout llYq;
    /**
     * Created in initView, so it exists before loadCsjBannerAd runs; that call is reached only
     * after the banner settings response.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the first ad of the last successful load.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Passes this activity as the view, so presenter callbacks arrive in the show* methods below.
     */
    @Override
    protected PrevalencePresenter createPresenter() {
        return new PrevalencePresenter(this);
    }

    @Override
    protected void initView() {
        // The loader has to exist before the banner settings response can trigger loadCsjBannerAd.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    protected void initData() {
        // The response is delivered to showPrevalence. A null province is sent as an empty string.
        presenter.requestPrevalence(province == null ? "" : province);

        // The token comes from the key-value store. The banner settings reply is delivered to
        // showYqBottomBanner.
        String token = MmkvUtils.getString("user_token");
        presenter.requesYqBottomBanner(token, adId);
    }

    /**
     * Maps the tab buttons to showStatus modes: internal is 0, foreign is 1, fangyi is 2. The data
     * button opens a dialog instead.
     */
    @OnClick({R.id.btn_data, R.id.btn_fangyi, R.id.btn_foreign, R.id.btn_internal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_data:

                // A new dialog is built on every tap; create() is called before show().
                prevalenceDialog = new PrevalenceDialog(this);
                prevalenceDialog.create();
                prevalenceDialog.show();
                break;
            case R.id.btn_internal:
                showStatus(0);
                break;
            case R.id.btn_foreign:
                showStatus(1);
                break;
            case R.id.btn_fangyi:
                showStatus(2);
                break;
        }
    }

    /**
     * Redraws the card for a mode. Mode 0 uses china entries 0 to 5, so that list needs at least 6
     * entries. Mode 1 uses province entries 0 to 2, so it needs at least 3. Any other value takes
     * the else branch. With a shorter list, get() throws IndexOutOfBoundsException. Nothing
     * happens before the first response is stored.
     */
    private void showStatus(int postion) {
        if (prevalenceBean != null) {
            // The foreign button text is rebuilt on every call, so it follows the province name in
            // the latest response.
            btnForeign.setText(prevalenceBean.data.getProvince_name() + "疫情");
            // Mode 0 shows both rows of three cells and hides the prevention content.
            if (postion == 0) {
                llNumber.setVisibility(View.VISIBLE);
                llLei.setVisibility(View.VISIBLE);
                llYesterday.setVisibility(View.VISIBLE);
                llFangyi.setVisibility(View.GONE);
                llTwoLei.setVisibility(View.VISIBLE);
                llTwoNumber.setVisibility(View.VISIBLE);
                llTwoYesterday.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);

                // These colours are set again in each mode because mode 1 changes them.
                tvNumberSure.setTextColor(getResources().getColor(R.color.red_light));
                tvNumberDie.setTextColor(getResources().getColor(R.color.orange_light));
                tvNumberZhi.setTextColor(getResources().getColor(R.color.red_light));

                // The button backgrounds mark the selected tab. Each mode sets all three.
                btnForeign.setBackgroundResource(R.drawable.prevalence_right_top_bg);
                btnInternal.setBackgroundResource(R.drawable.prevalence_white_left_btn_bg);
                btnFangYi.setBackgroundResource(R.drawable.prevalence_right_top_bg);

                scrollView.setVisibility(View.GONE);
                llFangyi.setVisibility(View.GONE);

                // Each cell reads a fixed list position: entries 0 to 2 fill the top row and
                // entries 3 to 5 fill the second row.
                tvNumberSure.setText(prevalenceBean.data.getChina().get(0).getNum() + "");
                tvLeiSure.setText(prevalenceBean.data.getChina().get(0).getTitle() + "");
                // A non-negative delta gets a leading "+": a today_num of 12 shows "+12" and 0
                // shows "+0". A value of -3 shows "-3" because the number already carries its
                // sign. The value is wrapped in a font tag and turned into styled text by
                // Html.fromHtml.
                String todayNum = "较昨日<font color=\"#EF8275\">" + (prevalenceBean.data.getChina().get(0).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getChina().get(0).getToday_num()) : (prevalenceBean.data.getChina().get(0).getToday_num() + "")) + "</font>";
                tvYesterdaySure.setText(Html.fromHtml(todayNum));

                tvNumberDie.setText(prevalenceBean.data.getChina().get(1).getNum() + "");
                tvLeiDie.setText(prevalenceBean.data.getChina().get(1).getTitle() + "");
                String todayNumDie = "较昨日<font color=\"#ECC07E\">" + (prevalenceBean.data.getChina().get(1).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getChina().get(1).getToday_num()) : (prevalenceBean.data.getChina().get(1).getToday_num() + "")) + "</font>";
                tvYesterdayDie.setText(Html.fromHtml(todayNumDie));

                tvNumberZhi.setText(prevalenceBean.data.getChina().get(2).getNum() + "");
                tvLeiZhi.setText(prevalenceBean.data.getChina().get(2).getTitle() + "");
                String todayNumZhi = "较昨日<font color=\"#EF8275\">" + (prevalenceBean.data.getChina().get(2).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getChina().get(2).getToday_num()) : (prevalenceBean.data.getChina().get(2).getToday_num() + "")) + "</font>";
                tvYesterdayZhi.setText(Html.fromHtml(todayNumZhi));

                tvTwoNumberSure.setText(prevalenceBean.data.getChina().get(3).getNum() + "");
                tvTwoLeiSure.setText(prevalenceBean.data.getChina().get(3).getTitle() + "");
                String todayNumYangxing = "较昨日<font color=\"#667EE1\">" + (prevalenceBean.data.getChina().get(3).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getChina().get(3).getToday_num()) : (prevalenceBean.data.getChina().get(3).getToday_num() + "")) + "</font>";
                tvTwoYesterdaySure.setText(Html.fromHtml(todayNumYangxing));

                tvTwoNumberDie.setText(prevalenceBean.data.getChina().get(4).getNum() + "");
                tvTwoLeiDie.setText(prevalenceBean.data.getChina().get(4).getTitle());
                tvTwoYesterdayDie.setText("较昨日" + prevalenceBean.data.getChina().get(4).getToday_num());
                String todayNumSi = "较昨日<font color=\"#676767\">" + (prevalenceBean.data.getChina().get(4).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getChina().get(4).getToday_num()) : (prevalenceBean.data.getChina().get(4).getToday_num() + "")) + "</font>";
                // The styled text set here replaces the plain text set on the line above.
                tvTwoYesterdayDie.setText(Html.fromHtml(todayNumSi));

                tvTwoNumberZhi.setText(prevalenceBean.data.getChina().get(5).getNum() + "");
                tvTwoLeiZhi.setText(prevalenceBean.data.getChina().get(5).getTitle() + "");
                String todayNumYang = "较昨日<font color=\"#79D1A3\">" + (prevalenceBean.data.getChina().get(5).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getChina().get(5).getToday_num()) : (prevalenceBean.data.getChina().get(5).getToday_num() + "")) + "</font>";
                tvTwoYesterdayZhi.setText(Html.fromHtml(todayNumYang));

            } else if (postion == 1) {
                // Mode 1 fills only the top row, from the province list, and hides the second row.
                btnInternal.setBackgroundResource(R.drawable.prevalence_left_top_bg);
                btnForeign.setBackgroundResource(R.drawable.prevalence_white);
                btnFangYi.setBackgroundResource(R.drawable.prevalence_right_top_bg);
                llNumber.setVisibility(View.VISIBLE);
                llYesterday.setVisibility(View.VISIBLE);
                llLei.setVisibility(View.VISIBLE);
                llFangyi.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);

                llTwoLei.setVisibility(View.GONE);
                llTwoNumber.setVisibility(View.GONE);
                llTwoYesterday.setVisibility(View.GONE);

                tvNumberSure.setText(prevalenceBean.data.getProvince().get(0).getNum() + "");
                tvLeiSure.setText(prevalenceBean.data.getProvince().get(0).getTitle() + "");
                // These colours differ from mode 0. Switching back to mode 0 restores them.
                tvNumberSure.setTextColor(getResources().getColor(R.color.theme_color));
                tvNumberDie.setTextColor(getResources().getColor(R.color.black_light));
                tvTwoNumberZhi.setTextColor(getResources().getColor(R.color.green_light));
                tvNumberZhi.setTextColor(getResources().getColor(R.color.green_light));

                String todayNum = "较昨日<font color=\"#EF8275\">" + (prevalenceBean.data.getProvince().get(0).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getProvince().get(0).getToday_num()) : (prevalenceBean.data.getProvince().get(0).getToday_num() + "")) + "</font>";
                tvYesterdaySure.setText(Html.fromHtml(todayNum));

                tvNumberDie.setText(prevalenceBean.data.getProvince().get(1).getNum() + "");
                tvLeiDie.setText(prevalenceBean.data.getProvince().get(1).getTitle() + "");
                String todayNumDie = "较昨日<font color=\"#ECC07E\">" + (prevalenceBean.data.getProvince().get(1).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getProvince().get(1).getToday_num()) : (prevalenceBean.data.getProvince().get(1).getToday_num() + "")) + "</font>";
                tvYesterdayDie.setText(Html.fromHtml(todayNumDie));

                tvNumberZhi.setText(prevalenceBean.data.getProvince().get(2).getNum() + "");
                tvLeiZhi.setText(prevalenceBean.data.getProvince().get(2).getTitle() + "");
                String todayNumZhi = "较昨日<font color=\"#EF8275\">" + (prevalenceBean.data.getProvince().get(2).getToday_num() >= 0 ? ("+" + prevalenceBean.data.getProvince().get(2).getToday_num()) : (prevalenceBean.data.getProvince().get(2).getToday_num() + "")) + "</font>";
                tvYesterdayZhi.setText(Html.fromHtml(todayNumZhi));

            } else {
                // Mode 2 shows only the scroll view and hides every number row. Apart from the
                // button label, it reads no values from the response.
                scrollView.setVisibility(View.VISIBLE);

                btnFangYi.setBackgroundResource(R.drawable.prevalence_white_right_btn_bg);
                btnForeign.setBackgroundResource(R.drawable.prevalence_left_top_bg);
                btnInternal.setBackgroundResource(R.drawable.prevalence_left_top_bg);
                llNumber.setVisibility(View.GONE);
                llLei.setVisibility(View.GONE);
                llYesterday.setVisibility(View.GONE);
                llFangyi.setVisibility(View.VISIBLE);

                llTwoLei.setVisibility(View.GONE);
                llTwoNumber.setVisibility(View.GONE);
                llTwoYesterday.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Always resets the view to mode 0, whatever tab was selected before, so fresh data is first
     * shown in the first tab.
     */
    @Override
    public void showPrevalence(BaseBean<PrevalenceBean> prevalence) {
        prevalenceBean = prevalence;
        // The last-update time from the response is put in front of the fixed source note.
        tvDataSource.setText("截至" + prevalence.data.getLastUpdateTime() + " | 来源: 各地卫健委");
        showStatus(0);
        // The map image is loaded by the URL in the response.
        GlideUtils.loadImage(this, prevalenceBean.data.getMapImg(), ivMap);
    }

    @Override
    public void showYqBottomBanner(BaseBean<BottomBannerBean> homeBottomBannerBean) {
        // The ad is loaded only when data is present, its status is 1 and its type is 10. In every
        // other case nothing is loaded and the banner row keeps its layout visibility.
        if (homeBottomBannerBean.data != null && homeBottomBannerBean.data.getStatus() == 1 && homeBottomBannerBean.data.getType() == 10) {
            loadCsjBannerAd();
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Shows the server's message from the failed response as a toast.
        ToastUtils.show(baseBean.getMessage());
    }

    /**
     * Requests one express banner. The accepted width is the screen width in dp minus 44, and the
     * height is 150; a 360 dp screen gives 316 by 150. label is set to "0" so the load report
     * sends that value.
     */
    private void loadCsjBannerAd() {
        KLog.e("init==");
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = 150;
        label = "0";


        if (ad_frl != null) {
            // Removes any earlier ad view before a new load, so a reload never stacks two banners.
            ad_frl.removeAllViews();
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mcsjCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth - 44.0f, expressViewHeight)
                .build();
        // On error, the banner row is hidden and result "2" is reported. On success, the row is
        // shown, the first ad is rendered and result "1" is reported.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.e("load error : " + code + ", " + message);
                if (ad_frl != null && llYq != null) {
                    ad_frl.removeAllViews();
                    llYq.setVisibility(View.GONE);
                }
                adresult = "2";
                // Joins the code and the message with no separator: code 20 with the message "no
                // fill" becomes "20no fill".
                statusCode = code + message;
                // The task runs later on a background thread and reads adresult, statusCode and
                // label at that time, so they are assigned first.
                new CustemADSAsyncTask().execute("11");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list returns early. The row is not shown and no load report is
                // sent.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (llYq != null) {
                    llYq.setVisibility(View.VISIBLE);
                }
                mTTAd = ads.get(0);
                // The carousel interval is in milliseconds: 30 * 1000 is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so the render callbacks have a receiver.
                bindAdListener(mTTAd);
                KLog.e("load success!");

                if (mTTAd != null) {
                    mTTAd.render();
                }
                adresult = "1";
                new CustemADSAsyncTask().execute("11");
            }
        });
    }

    /**
     * Binds three things to the loaded ad: the interaction listener, the default dislike callback,
     * and, for download-type ads only, a download listener.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // adStatus is set before the tasks are queued because report 10 reads it. With
                // plain execute(), AsyncTask runs tasks one after another, so report 10 is sent
                // before report 13.
                adStatus = 0;

                new CustemADSAsyncTask().execute("10");
                new CustemADSAsyncTask().execute("13");

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                KLog.e("ExpressView", "render fail:" + msg + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view replaces anything in the container. The null check covers a
                // missing bound view.
                if (ad_frl != null) {
                    ad_frl.removeAllViews();
                    ad_frl.addView(view);
                }

                // The ad tag icon is shown when the stored personal_ads_type flag is false and
                // hidden when it is true.
                if (!MmkvUtils.getBoolean("personal_ads_type")) {
                    ivYqAdTag.setVisibility(View.VISIBLE);
                } else {
                    ivYqAdTag.setVisibility(View.GONE);
                }
            }
        });

        // Passing false selects the SDK's default dislike pop-up rather than the custom
        // DislikeDialog.
        bindDislike(ad, false);
        // Ads of any other interaction type return here without a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                KLog.e("ExpressView startDownload");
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

    /**
     * When customStyle is true, a DislikeDialog is attached, but only if the ad offers filter
     * words; choosing one clears the container. When it is false, the SDK callback is registered.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no dislike info or no filter words, the method returns before attaching any
            // dialog.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    if (ad_frl != null) {
                        ad_frl.removeAllViews();
                    }
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                }
            });
            // The return keeps the default callback below from also being registered for the
            // custom style.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            // Choosing a dislike reason clears the ad view, stores ad_home_close as true and hides
            // the whole banner row.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (ad_frl != null) {
                    ad_frl.removeAllViews();
                }
                KLog.e("====");
                MmkvUtils.put("ad_home_close", true);
                llYq.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the @BindView fields are bound to.
        return R.layout.activity_prevalence;
    }

    /**
     * Background reporter for ad events. The first string parameter is parsed into a code: 10
     * reports a download-type event with adStatus, 13 a click, 11 a load result with label,
     * adresult and statusCode, and 39 a close. Any other code sends nothing. Every report includes
     * the stored device id, the app version name and the stored OS value. As an inner class it
     * reads the activity's fields when it runs, not when it is queued.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Integer.valueOf throws NumberFormatException for text that is not a number, so
            // callers pass numeric strings such as "11".
            int type = Integer.valueOf(params[0]);
            switch (type) {
                case 10:
                    //下载类广告数据上报
                    HttpADUtils.statisticsWithDownLoad(adId, adStatus + "", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 39:
                    //广告关闭
                    HttpADUtils.adsClose(adId, "1", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 13:
                    //点击
                    HttpADUtils.statisticsClickAD(adId, "0", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 11:
                    //广告加载结果上报
                    HttpADUtils.receiveAdLoadAD(label, adId, adresult, statusCode + "", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
            }


            // The task has no result, and onPostExecute adds nothing beyond the superclass call.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
