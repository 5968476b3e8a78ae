/*
 * Runs the home screen: it fills the date, weather, scan prompt and banners from presenter
 * callbacks, and it shows and reports on a bottom banner ad. initView registers for EventBus
 * events, creates the ad loader and sets the first texts from values stored in MMKV. Each
 * onVisible call asks the presenter for data, and the presenter answers through the show* methods,
 * which update views and write MMKV keys that later calls read again. A bottom banner of type 10
 * starts loadCsjBannerAd, whose load, click, download and dislike callbacks send statistics
 * through CustemADSAsyncTask using the shared fields label, adresult, statusCode and adStatus.
 * Sticky events and taps lead to weather reloads, user-info requests or ARouter navigation, and
 * the scan entry is gated on token, auth status and permissions.
 */
package com.dradalor.yuexingbao.ui.fragment;

import android.Manifest;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.presenter.HomePresenter;
import com.dradalor.yuexingbao.utils.UIUtils;
import com.dradalor.yuexingbao.view.IHomeView;
import com.dradalor.yuexingbao.widget.DislikeDialog;
import com.dradalor.yuexingbao.widget.LoginTipDialog;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseFragment;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.HistoryFirstBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;
import com.telrivia.baselibrary.bean.NoticeBean;
import com.telrivia.baselibrary.bean.SystemSwitchBean;
import com.telrivia.baselibrary.bean.UserInfoBean;
import com.telrivia.baselibrary.bean.WeatherBean;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.GlideUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.utils.log.KLog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter field comes from BaseFragment and is built by createPresenter, so every request
 * made here goes through that HomePresenter instance.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    /**
     * ButterKnife injects these views from fragment_home. Ad callbacks can arrive later, which is
     * why several of them null-check frlContainer and llBottomBanner before touching them.
     */
    @BindView(R.id.tv_home_gantan)
    TextView tvHomeGanTan;
    @BindView(R.id.tv_home_history_first)
    TextView tvHomeHistory;
    @BindView(R.id.tv_home_today)
    TextView tvHomeToday;
    @BindView(R.id.tv_home_city)
    TextView tvHomeCity;
    @BindView(R.id.tv_home_tianqi)
    TextView tvHomeTianqi;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.ll_yiqing)
    LinearLayout llYiqing;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.rel_scan)
    RelativeLayout relScan;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_home_bottom_banner)
    LinearLayout llBottomBanner;
    @BindView(R.id.iv_tianqi)
    ImageView ivTianqi;
    @BindView(R.id.iv_home_ad_tag)
    ImageView ivHomeAdTag;
    /**
     * Holds the rendered ad view. It is emptied before each ad load, on load error and on dislike,
     * so it never holds more than the last ad added.
     */
    @BindView(R.id.home_container)
    FrameLayout frlContainer;
    /**
     * Shown only for bottom banner type 100, where it shows a plain image with rounded corners
     * instead of an ad.
     */
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    /**
     * Created in initView and used by loadCsjBannerAd, so initView must run before any bottom
     * banner response of type 10 arrives.
     */
    private TTAdNative mTTAdNative;
    /**
     * Non-null while a login dialog built by showLoginTipDialog exists. Both of its buttons reset
     * it to null, and a new dialog is built only when the field is null.
     */
    private LoginTipDialog loginTipDialog;
    /**
     * The permission set passed to PermissionXUtils by both scan paths. Entries are appended at
     * each call.
     */
    List<String> permissionList = new ArrayList<>();
    /**
     * The first ad from the latest successful load. The SDK callbacks are bound to this ad.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Placement id given to AdSlot.setCodeId for the banner ad request.
     */
    private String csjCodeId = "YOUR_CSJ_CODE_ID";

    /**
     * Replaced with a new dialog on every showAuthDialog call.
     */
    private ShowMessageDialog showMessageDialog=null;

    /**
     * Sent as the placement id in the bottom banner request and in every statistics call made by
     * CustemADSAsyncTask.
     */
    private String adId="10018";

    String province;


    @Override
    public void showHomeTopBanner(HomeBannerBean homeBannerBean) {
        // The adapter is built over the data list of the response. Each page loads its image URL
        // with Glide, and FIT_XY stretches the image to fill the page whatever its aspect ratio.
        BannerImageAdapter<HomeBannerBean.DataDTO> bannerAdapter = new BannerImageAdapter<HomeBannerBean.DataDTO>(homeBannerBean.getData()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataDTO data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView).load(data.getImg()).into(holder.imageView);
            }
        };
        // Registering the fragment as a lifecycle observer lets the Banner library pause and
        // resume autoplay with the fragment. start() then begins the carousel.
        bannerTop.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
        bannerTop.start();
        bannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                //点击事件
            }
        });
    }

    @Override
    public void showBannerFail(BaseBean baseBean) {


    }

    /**
     * Acts only on a non-null payload whose status is 1. The type value then picks between an
     * image, an ad, or hiding the bottom area.
     */
    @Override
    public void showHomeBottomBanner(BaseBean<BottomBannerBean> homeBottomBannerBean) {
        if (homeBottomBannerBean.data == null) return;
        if (homeBottomBannerBean.data.getStatus() == 1) {
            // Storing this flag stops onVisible from requesting the bottom banner again. Once a
            // status-1 answer arrives, the bottom banner is fetched no more.
            MmkvUtils.put("home_banner_first", true);
            switch (homeBottomBannerBean.data.getType()) {
                // Type 100 shows the image view and hides the ad container. The image is loaded
                // with a corner radius argument of 20.
                case 100:
                    llBottomBanner.setVisibility(View.VISIBLE);
                    frlContainer.setVisibility(View.GONE);
                    ivBottom.setVisibility(View.VISIBLE);
                    GlideUtils.loadRoundedCorners(getContext(), homeBottomBannerBean.data.getImg(), 20, ivBottom);
                    break;
                case 10:
                    // ad_home_close is set true in the dislike callback, so an ad the user has
                    // dismissed is not loaded again even when type 10 comes back.
                    if (!MmkvUtils.getBoolean("ad_home_close")) {
                        loadCsjBannerAd();
                    }
                    break;
                case 11:
                    llBottomBanner.setVisibility(View.GONE);
                    break;
                default:
                    llBottomBanner.setVisibility(View.GONE);
                    break;
            }


        }
    }


    /**
     * Calendar.MONTH is zero-based, hence the +1: on the fifth of March it reads 2, and the label
     * becomes 3月5日.
     */
    @Override
    public void showWeather(BaseBean<WeatherBean> weatherBean) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH); //日
        tvHomeToday.setText(month + "月" + day + "日");
        // The temperature is cached under select_tianqi only when it is non-empty, so an empty
        // reply keeps the last good value.
        if (!TextUtils.isEmpty(weatherBean.data.getTem())) {
            MmkvUtils.put("select_tianqi", weatherBean.data.getTem());
        }
        // An empty city from the server falls back to the stored select_home_city. An empty
        // temperature shows a placeholder; otherwise ℃ is appended, so "25" becomes "25℃".
        tvHomeCity.setText(weatherBean.data.getCity().equals("") ? MmkvUtils.getString("select_home_city") : weatherBean.data.getCity());
        tvHomeTianqi.setText(weatherBean.data.getTem().equals("") ? "等待更新" : weatherBean.data.getTem() + "℃");
        tvHomeTianqi.setVisibility(View.VISIBLE);
        ivTianqi.setVisibility(View.VISIBLE);

        // The keywords are tested in order and the first match wins. A description containing both
        // 雨 and 云 gets the yu icon, because the 雨 test runs first. An empty string or one with no
        // keyword gets the weizhi icon.
        String weather = weatherBean.data.getWeather();
        if (TextUtils.isEmpty(weather)) {
            ivTianqi.setImageResource(R.mipmap.weizhi);
        } else if (weather.contains("雨")) {
            ivTianqi.setImageResource(R.mipmap.yu);
        } else if (weather.contains("雪")) {
            ivTianqi.setImageResource(R.mipmap.xue);
        } else if (weather.contains("晴")) {
            ivTianqi.setImageResource(R.mipmap.qing);
        } else if (weather.contains("云")) {
            ivTianqi.setImageResource(R.mipmap.duoyun);
        } else if (weather.contains("雾")) {
            ivTianqi.setImageResource(R.mipmap.wu);
        } else if (weather.contains("沙")) {
            ivTianqi.setImageResource(R.mipmap.sha);
        } else if (weather.contains("霾")) {
            ivTianqi.setImageResource(R.mipmap.mai);
        } else if (weather.contains("阴")) {
            ivTianqi.setImageResource(R.mipmap.yintian);
        } else if (weather.contains("尘")) {
            ivTianqi.setImageResource(R.mipmap.shachen);
        } else {
            ivTianqi.setImageResource(R.mipmap.weizhi);
        }
    }

    @Override
    public void showHistoryFirst(BaseBean<HistoryFirstBean> historyFirstBean) {
        // Puts the title of the first history entry into the history line.
        tvHomeHistory.setText(historyFirstBean.data.getTitle());
    }


    @Override
    public void showUserInfo(BaseBean<UserInfoBean> userInfoBean) {
        // Stores flag_status under user_auth_status, where initView and showLoginTipDialog read
        // it. The values 1 and 2 select the scan prompt; any other value selects the real-name
        // prompt.
        int auth_status = userInfoBean.data.getFlag_status();
        MmkvUtils.put("user_auth_status", auth_status);
        if (auth_status==1 || auth_status==2){
            tvHomeGanTan.setText("请扫描二维码，进行登记上机");
        }else {
            tvHomeGanTan.setText("请实名认证后，使用扫码上机");
        }
    }

    @Override
    public void showNotice(BaseBean<NoticeBean> noticeBean) {


    }

    @Override
    public void showFail(BaseBean baseBean) {
        // On failure the city line shows a prompt to set an address and the temperature is hidden.
        // The weather icon keeps whatever state it had before.
        tvHomeCity.setText("设置地址获取天气");
        tvHomeTianqi.setVisibility(View.GONE);
    }

    @Override
    public void showSystemSwitch(BaseBean<SystemSwitchBean> systemSwitchBean) {

    }

    @Override
    public void showHistoryFail(BaseBean baseBean) {

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Each call re-requests the top banner with the fixed id "10009", the notice, the first
     * history entry and the weather. The bottom banner is requested only until home_banner_first
     * is stored.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        KLog.e("lazyLoad");
        String token = MmkvUtils.getString("user_token");
        presenter.requestHomeBanner("10009", token);
        if (!MmkvUtils.getBoolean("home_banner_first")) {
            presenter.requestHomeBottomBanner(MmkvUtils.getString("user_token"), adId);
        }
        presenter.requestHomeNotice();
        presenter.requestHistoryFirst();
        // A city chosen through the search event, stored under select_home_city, takes priority
        // over default_city.
        if (TextUtils.isEmpty(MmkvUtils.getString("select_home_city"))) {
            presenter.requestWeather(MmkvUtils.getString("default_city"));
        } else {
            presenter.requestWeather(MmkvUtils.getString("select_home_city"));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        KLog.e("onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The subscriber is sticky, so a sticky event posted earlier is delivered during this
        // register call. refreshHomeFragment can therefore run before the rest of initView, using
        // only presenter and the bound views.
        EventBus.getDefault().register(this);
        //step1:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH); //日
        // Sets today's date at once, so it is filled before the first weather reply arrives. The
        // month is one-based, as in showWeather.
        tvHomeToday.setText(month + "月" + day + "日");

        // No token selects the login prompt. With a token, the stored auth status picks the
        // prompt, using the same 1-or-2 rule as showUserInfo.
        if (TextUtils.isEmpty(MmkvUtils.getString("user_token"))) {
            tvHomeGanTan.setText("请快去登录，体验扫码上机吧");
        } else {
            if (MmkvUtils.getInt("user_auth_status") == 1 || MmkvUtils.getInt("user_auth_status") == 2) {
                tvHomeGanTan.setText("请扫描二维码，进行登记上机");
            } else {
                tvHomeGanTan.setText("请实名认证后，使用扫码上机");
            }
        }
    }

    /**
     * The last city received from the search event. It is also persisted so that later onVisible
     * calls reuse it.
     */
    String city;

    /**
     * The first branch compares the event type, while the other two compare the event result. A
     * search event stores the city and reloads the weather; an auth-success result refetches the
     * user info, which rewrites the prompt; a logout result restores the login prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshHomeFragment(EvenBus event) {
        KLog.e(event.getType() + "=====" + event.getResult());
        if (event.getType().equals("evenbus_searchCity")) {
            city = event.getResult();
            MmkvUtils.put("select_home_city", city);
            presenter.requestWeather(city);
        } else if (event.getResult().equals("evenbus_auth_success")) {
            presenter.requestUserInfo(MmkvUtils.getString("user_token"));
        } else if (event.getResult().equals("evenbus_loginout")) {
            tvHomeGanTan.setText("请快去登录，体验扫码上机吧");
        }
    }

    @OnClick({R.id.ll_yiqing, R.id.ll_hot, R.id.ll_location, R.id.rel_scan, R.id.ll_today})
    public void onClick(View view) {
        // Four entries map to showActivity positions 3, 4, 5 and 0. The scan entry instead goes
        // through showLoginTipDialog with the stored token, which decides between login, auth and
        // scanning.
        switch (view.getId()) {
            case R.id.ll_yiqing:
                showActivity(3);
                break;
            case R.id.ll_hot:
                showActivity(4);
                break;
            case R.id.ll_location:
                showActivity(5);
                break;
            case R.id.rel_scan:
                String token = MmkvUtils.getString("user_token");
                showLoginTipDialog(token);
                break;
            case R.id.ll_today:
                showActivity(0);
                break;
        }
    }

    /**
     * The position selects an ARouter route, and a position with no case does nothing. Position 1
     * is used by the login dialog. Position 2 opens the scanner only when PermissionXUtils reports
     * that storage and camera permissions are granted.
     */
    private void showActivity(int position) {
        switch (position) {
            case 0:
                ARouter.getInstance().build("/home/HistoryTodayActivity").navigation();
                break;
            case 1:
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                break;
            case 2:
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                boolean iscamera = PermissionXUtils.isAllowPermission(getActivity(), permissionList, "相机和存储权限未开启,请到设置-应用-悦通行开启相关权限");
                if (iscamera) {
                    ARouter.getInstance().build("/qrcode/HwScanActivity").navigation();
                }

                break;
            case 3:
                // Passes the stored default_province as the "province" extra of the opened
                // activity.
                ARouter.getInstance().build("/home/PrevalenceActivity").withString("province", MmkvUtils.getString("default_province")).navigation();
                break;
            case 4:
                ARouter.getInstance().build("/home/HotNewsActivity").navigation();
                break;
            case 5:
                ARouter.getInstance().build("/home/SelectCityActivity").navigation();
                break;
        }
    }

    /**
     * Checks run in order: an empty token leads to the login dialog, an auth status other than 1
     * or 2 leads to the auth dialog, and otherwise the permission check decides whether the
     * scanner opens.
     */
    private void showLoginTipDialog(String token) {
        if (TextUtils.isEmpty(token)) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext(), true, true);
                loginTipDialog.setCancelable(false);
                // The dialog was just created, so this check passes on the first show. Cancel and
                // touch-outside are disabled, so only the two buttons can close it.
                if (!loginTipDialog.isShowing()) {
                    loginTipDialog.setCanceledOnTouchOutside(false);
                    loginTipDialog.setTitle(getString(R.string.login_all_funtion));
                    // Both buttons dismiss the dialog and clear the field so that the next tap can
                    // build a fresh one. The confirm button also opens the login route through
                    // showActivity(1).
                    loginTipDialog.setNoOnclickListener("暂不", () -> {
                        loginTipDialog.dismiss();
                        loginTipDialog = null;
                    });
                    loginTipDialog.setYesOnclickListener("立即登录", () -> {
                        loginTipDialog.dismiss();
                        showActivity(1);
                        loginTipDialog = null;
                    });
                    loginTipDialog.create();
                    loginTipDialog.show();
                }
            }
        } else {
            int auth_status = MmkvUtils.getInt("user_auth_status");
            if (auth_status != 1 && auth_status != 2) {
                showAuthDialog();
            } else {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                // If the permissions are not all granted, nothing navigates here; the message
                // string is handed to PermissionXUtils.
                boolean iscamera = PermissionXUtils.isAllowPermission(getActivity(), permissionList, "相机和存储权限未开启,请到设置-应用-悦通行开启相关权限");
                if (iscamera) {
                    ARouter.getInstance().build("/qrcode/HwScanActivity").navigation();
                }
            }
        }
    }


    /**
     * Builds a new dialog on every call. The confirm button dismisses it and opens the real-name
     * route; the other button only dismisses it.
     */
    private void showAuthDialog() {
        showMessageDialog = new ShowMessageDialog(getContext(), true);
        if (!showMessageDialog.isShowing()) {
            showMessageDialog.setTitle("提示");
            showMessageDialog.setMessage("您还未进行实名认证,是否先认证?");
            showMessageDialog.setNoOnclickListener("暂不", () -> {
                showMessageDialog.dismiss();

            });
            showMessageDialog.setYesOnclickListener("立即认证", () -> {
                showMessageDialog.dismiss();
                ARouter.getInstance().build("/realname/RealNameAuthenticationActivity").navigation();
            });
            showMessageDialog.create();
            showMessageDialog.show();
        }
    }

    /**
     * Sent as the first argument of the load report. It is set to "0" before each load and again
     * on dislike.
     */
    String label;

    private void loadCsjBannerAd() {
        label = "0";
        KLog.e("init==");
        // The slot width is the screen width in dp minus 44, at a fixed 150 dp height. A 360 dp
        // wide screen asks for 316 by 150.
        float pxWidth = UIUtils.getScreenWidthDp(getContext());
        if (frlContainer != null) {
            // Clears any earlier ad view before the new request, so a reload does not stack ads.
            frlContainer.removeAllViews();
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjCodeId) //广告位id
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(pxWidth - 44, 150) //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On error the ad area is hidden, adresult becomes "2" and statusCode joins the
                // code and message as text. Code 5 with message "x" gives "5x". A type 11 load
                // report then follows.
                KLog.e("load error : " + i + ", " + s);
                if (frlContainer != null && llBottomBanner != null) {
                    frlContainer.removeAllViews();
                    llBottomBanner.setVisibility(View.GONE);
                }
                adresult = "2";
                statusCode = i + s;
                new CustemADSAsyncTask().execute("11");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list returns without showing the area and without sending a
                // report.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (llBottomBanner != null) {
                    llBottomBanner.setVisibility(View.VISIBLE);
                }
                // Only the first ad is used, with a 30 s carousel interval. The view is added to
                // the container later, in onRenderSuccess, not here.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                KLog.e("load success!");
                if (mTTAd != null) {
                    mTTAd.render();
                }
                // statusCode is not reset on success. Before any error it is null, so
                // String.valueOf sends the text "null"; after an error it keeps that error's
                // value.
                adresult = "1";
                new CustemADSAsyncTask().execute("11");
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // A click sets adStatus to 0 and starts two reports, type 10 and type 13. Because
        // AsyncTask.execute runs tasks one after another, they are sent in that order.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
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
                // Replaces the container contents with the rendered view. The ad tag image is
                // shown only when personal_ads_type is false.
                if (frlContainer != null) {
                    frlContainer.removeAllViews();
                    frlContainer.addView(view);
                    KLog.e("adTag", MmkvUtils.getBoolean("personal_ads_type"));
                    if (!MmkvUtils.getBoolean("personal_ads_type")) {
                        ivHomeAdTag.setVisibility(View.VISIBLE);
                    } else {
                        ivHomeAdTag.setVisibility(View.GONE);
                    }
                }

            }
        });
        //dislike设置
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is download. Other
        // ads stop after the dislike setup.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                KLog.e("ExpressView startDownload");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Each active-download callback sets adStatus to 1 and starts a new type 10
                // report.
                adStatus = 1;
                new CustemADSAsyncTask().execute("10");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });

    }

    /**
     * This is called only with customStyle false, so the default SDK dislike path below is the one
     * used. The custom path also returns early when the ad has no filter words.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(getContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    if (frlContainer != null) {
                        frlContainer.removeAllViews();
                    }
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
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (frlContainer != null) {
                    frlContainer.removeAllViews();
                }
                KLog.e("====");
                label = "0";
                new CustemADSAsyncTask().execute("39");
                MmkvUtils.put("ad_home_close", true);
                llBottomBanner.setVisibility(View.GONE);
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
     * adStatus stays at -1 until a click or a download sets it. These fields are read inside
     * doInBackground, not captured at execute, so a task sends whatever values they hold when it
     * runs.
     */
    int adStatus = -1;
    String adresult, statusCode;

    /**
     * The first parameter is parsed as an int to pick the HttpADUtils call: 10 sends a download
     * statistic, 11 the load result, 13 a click and 39 a close. Other codes send nothing, and a
     * non-numeric string would throw. Each call also sends the stored device_id, android_os and
     * app version name.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            int status = Integer.valueOf(params[0]);
            switch (status) {
                case 10:
                    HttpADUtils.statisticsWithDownLoad(adId, String.valueOf(adStatus), MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 11:
                    HttpADUtils.receiveAdLoadAD(label, adId, adresult, String.valueOf(statusCode), MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 39:
                    HttpADUtils.adsClose(adId, "1", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 13:
                    HttpADUtils.statisticsClickAD(adId, "0", MmkvUtils.getString("device_id"), PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }


}
