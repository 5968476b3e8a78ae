/*
 * Drives the profile ("me") screen: it shows login and real-name status, routes menu taps to other
 * screens, and fills a bottom banner slot with either an SDK express ad or a server-supplied
 * image. Each time the screen becomes visible, onVisible asks MePresenter for user info and the
 * banner config. The presenter answers through the IMeView callbacks showUserInfo, showBanner,
 * showBannerFail and showFail. The banner type picks the ad path, and SDK listeners report loads,
 * clicks, downloads and closes through CustemADSAsyncTask. Login state lives in MMKV under
 * "user_token", and authStatus mirrors the server's flag status for the button and click logic.
 */
package com.dradalor.yuexingbao.ui.fragment;

import android.Manifest;
import android.graphics.Point;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hjq.toast.ToastUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.dradalor.ytxads.component.splash.SplashADImpl;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.HttpADUtils;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.presenter.MePresenter;
import com.dradalor.yuexingbao.utils.CommonUtils;
import com.dradalor.yuexingbao.utils.UIUtils;
import com.dradalor.yuexingbao.view.IMeView;
import com.dradalor.yuexingbao.widget.DislikeDialog;
import com.dradalor.yuexingbao.widget.LoginTipDialog;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseFragment;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.UserInfoBean;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.GlideUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PackageUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.utils.UserInfoUtils;
import com.telrivia.baselibrary.utils.log.KLog;
import com.telrivia.baselibrary.view.SettingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the UnifiedBannerADListener for the banner view built in getBanner, so the
 * onNoAD…onADLeftApplication callbacks below belong to that view.
 */
public class MeFragment extends BaseFragment<MePresenter> implements IMeView, UnifiedBannerADListener {

    @BindView(R.id.me_head)
    ImageView meHead;
    @BindView(R.id.tv_not_login)
    TextView tvNotLogin;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.iv_real_icon)
    ImageView ivRealIcon;
    @BindView(R.id.tv_real)
    TextView tvReal;
    @BindView(R.id.rel_real)
    RelativeLayout relReal;
    @BindView(R.id.set_help)
    SettingView setHelp;
    @BindView(R.id.set_news)
    SettingView setNews;
    @BindView(R.id.set_service)
    SettingView setService;
    @BindView(R.id.set_us)
    SettingView setUs;
    @BindView(R.id.set_setting)
    SettingView setSetting;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_experience_auth)
    Button tvExperienceAuth;
    @BindView(R.id.tv_experience_now)
    Button tvExperienceNow;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rel_top)
    RelativeLayout relTop;
    @BindView(R.id.iv_me_bottom)
    ImageView iv_bottom;
    @BindView(R.id.iv_me_ad_tag)
    ImageView ivMeAdTag;
    /**
     * -1 while logged out (set by getPhone("")), otherwise the flag status from showUserInfo;
     * getAuthStatus and onClick treat 1 and 2 as authenticated states.
     */
    private int authStatus;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private TTAdNative mTTAdNative;

    /**
     * Value reported by the code-10 statistic: 0 when an ad or file link is clicked, 1 once a
     * download starts; it stays -1 until one of those happens.
     */
    int adStatus = -1;//广告下载状态
    private TTNativeExpressAd mTTAd;
    /**
     * adresult, label and statusCode are read by the code-11 statistic in CustemADSAsyncTask, so
     * each must be set before that task is executed.
     */
    String adresult;
    String label;
    String statusCode;
    /**
     * Non-null only while a login prompt is showing; showLoginTipDialog uses this to avoid
     * stacking a second prompt.
     */
    LoginTipDialog loginTipDialog;

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.e("me", "111");
        // Refreshes user info and the banner on every resume, not just the first display.
        onVisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // With a token the header is filled later by showUserInfo; without one getPhone("") resets
        // it straight away to the logged-out layout.
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_token"))) {
            presenter.requestUserInfo(MmkvUtils.getString("user_token"));
        } else {
            getPhone("");
        }
        String token = MmkvUtils.getString("user_token");
        //底部广告
        KLog.e("me", MmkvUtils.getBoolean("me_banner_first"));
        //获取底部banner广告
        if (!MmkvUtils.getBoolean("me_banner_first")) {
            // Only requested while "me_banner_first" is false; showBanner sets it true after a
            // config with status 1, so later visits skip this request.
            presenter.requestMeBanner(token, adId);
        }
    }

    /**
     * Sticky MAIN-thread subscriber, so an auth-success event posted sticky before registration is
     * delivered as soon as initView registers, and the screen refreshes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshMeFragment(EvenBus evenBus) {
        KLog.e(evenBus.getType() + "=====" + evenBus.getResult());
        if ("evenbus_auth_success".equals(evenBus.getResult())) {
            onVisible();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView, so every view creation registers exactly
        // once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registration happens before the ad setup and listeners, so a pending sticky event can
        // already call onVisible during initView.
        EventBus.getDefault().register(this);
        //初始化广告
        initAdConfig();
        setNews.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                // News requires login: with no token a login prompt appears, otherwise
                // showActivity(4) opens the news screen.
                showLoginTipDialog(MmkvUtils.getString("user_token"), 4);
            }

            @Override
            public void switchClick(boolean isCheck) {

            }
        });
        setHelp.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                showLoginTipDialog(MmkvUtils.getString("user_token"), 5);
            }

            @Override
            public void switchClick(boolean isCheck) {
            }
        });
        setUs.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                // About-us opens directly without a token check.
                showActivity(6);
            }

            @Override
            public void switchClick(boolean isCheck) {
            }
        });
        setService.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                // Customer service needs both a token and the storage and phone-state permissions;
                // the chat starts only when isAllowPermission reports all granted.
                if (!TextUtils.isEmpty(MmkvUtils.getString("user_token"))) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_PHONE_STATE);
                    if (PermissionXUtils.isAllowPermission(getActivity(), permissionList, "手机状态和存储权限未开启,请到设置-应用-悦通行开启相关权限")) {
                        //调用在线客服
                        String phone = MmkvUtils.getString("user_phone"); //注：此处phone为用户的真实手机号码
                        // The stored phone number is passed both as display name and as user id.
                        initKeFuSdk(phone, phone);
                    }
                } else {
                    showLoginTipDialog(MmkvUtils.getString("user_token"), 1);
                }

            }

            @Override
            public void switchClick(boolean isCheck) {
            }
        });
        setSetting.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void itemClick() {
                showLoginTipDialog(MmkvUtils.getString("user_token"), 8);

            }

            @Override
            public void switchClick(boolean isCheck) {
            }
        });
    }

    /**
     * 获取穿山甲广告实例
     */
    void initAdConfig() {
        // Creates the native ad loader from the shared TTAdManager using this fragment's context.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getContext());
    }

    /**
     * 显示登录提示框
     *
     * @param token
     */
    private void showLoginTipDialog(String token, int type) {
        // Empty token shows a one-off login prompt; a non-empty token goes straight to
        // showActivity(type).
        if (TextUtils.isEmpty(token)) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(getContext(), true, true);
                loginTipDialog.setCancelable(false);
                loginTipDialog.setCanceledOnTouchOutside(false);
                loginTipDialog.setTitle(getString(R.string.login_all_funtion));
                loginTipDialog.setNoOnclickListener("暂不", new LoginTipDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        loginTipDialog.dismiss();
                        // Clearing the field lets the next call build a new dialog, because the
                        // null check above otherwise blocks a second prompt.
                        loginTipDialog = null;
                    }
                });
                loginTipDialog.setYesOnclickListener("立即登录", new LoginTipDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        loginTipDialog.dismiss();
                        // Routes to the login screen (type 1) no matter which type triggered the
                        // prompt.
                        showActivity(1);
                        loginTipDialog = null;
                    }
                });
                loginTipDialog.create();
                loginTipDialog.show();
            }
        } else {
            showActivity(type);
        }
    }

    /**
     * 获取电话号码
     *
     * @param phone
     */
    private void getPhone(String phone) {
        // Empty input means logged out: hide the phone and logout button, show the login texts,
        // and force authStatus to -1 so the experience buttons fall back to the unauthenticated
        // layout.
        if (TextUtils.isEmpty(phone)) {
            setNews.setVisibility(View.VISIBLE);
            setService.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvPhone.setEnabled(false);
            tvNotLogin.setVisibility(View.VISIBLE);
            tvLoginTip.setVisibility(View.VISIBLE);
            authStatus = -1;
            getAuthStatus(-1);
        } else {
            tvNotLogin.setVisibility(View.INVISIBLE);
            tvLoginTip.setVisibility(View.INVISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            setNews.setVisibility(View.VISIBLE);
            setService.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            tvPhone.setText(phone);
            // Uses the authStatus already stored by showUserInfo, which runs just before this
            // call.
            getAuthStatus(authStatus);
        }
    }

    private void initKeFuSdk(String name, String uid) {
        KfStartHelper helper = new KfStartHelper(getActivity());
        // Starts the customer-service chat SDK with the given access id, name and user id.
        helper.initSdkChat("YOUR_KEFU_ACCESS_ID", name, uid);
    }

    /**
     * 获取认证状态
     *
     * @param auth_status
     */
    private void getAuthStatus(int auth_status) {
        // Statuses 1 and 2 show only tvExperienceAuth; every other value, including -1, shows only
        // tvExperienceNow, so exactly one of the two is visible and enabled.
        if (auth_status == 1 || auth_status == 2) {
            tvExperienceAuth.setVisibility(View.VISIBLE);
            tvExperienceAuth.setEnabled(true);
            tvExperienceNow.setVisibility(View.GONE);
            tvExperienceNow.setEnabled(false);
        } else {
            tvExperienceNow.setVisibility(View.VISIBLE);
            tvExperienceNow.setEnabled(true);
            tvExperienceAuth.setEnabled(false);
            tvExperienceAuth.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_not_login, R.id.tv_login_tip, R.id.tv_experience_now, R.id.tv_experience_auth, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_login:
            case R.id.tv_login_tip:
                showActivity(1);
                break;
            case R.id.tv_experience_now:
                // Only status 1 goes straight to the experience screen; otherwise type 3 opens
                // real-name auth when logged in, or a login prompt when not.
                if (authStatus != 1) {
                    //未认证
                    showLoginTipDialog(MmkvUtils.getString("user_token"), 3);
                } else {
                    showActivity(9);
                }
                break;
            case R.id.tv_experience_auth:
                // Status 2 also reaches the experience screen here, unlike the tv_experience_now
                // branch, which requires 1.
                if (authStatus == 1 || authStatus == 2) {
                    showActivity(9);
                } else {
                    showLoginTipDialog(MmkvUtils.getString("user_token"), 3);
                }
                break;
            case R.id.btn_login://退出登录
                // Type 2 is the logout path in showActivity, not a navigation.
                showActivity(2);
                break;
        }
    }


    /**
     * 显示Activity
     *
     * @param type
     */
    private void showActivity(int type) {
        // Types 1 and 3–9 open ARouter paths, except 7, which has no case; unknown types do
        // nothing.
        switch (type) {
            case 1://登录
                ARouter.getInstance().build("/login/LoginActivity").withBoolean("clickLogin", true).navigation();
                break;
            case 2:
                //退出登录
                UserInfoUtils.clearUserInfo();
                getPhone("");
                iv_bottom.setVisibility(View.GONE);
                mExpressContainer.setVisibility(View.GONE);
                EventBus.getDefault().post(new EvenBus("", "evenbus_loginout"));
                break;
            case 3://实名认证
                ARouter.getInstance().build("/realname/RealNameAuthenticationActivity").navigation();
                break;
            case 4://最新消息
                ARouter.getInstance().build("/other/NewsActivity").navigation();
                break;
            case 5://常见问题
                ARouter.getInstance().build("/other/QuestionsActivity").navigation();
                break;
            case 6://关于我们
                ARouter.getInstance().build("/other/AboutUsActivity").navigation();
                break;
            case 8:
                //设置
                ARouter.getInstance().build("/safe/SafeSettingActivity").navigation();
                break;
            case 9://体验检测
                ARouter.getInstance().build("/auth/AuthQrcodeActivity").navigation();
                break;
        }
    }

    @Override
    public void showUserInfo(BaseBean<UserInfoBean> userInfoBean) {
        // Flag status drives the buttons through authStatus and is also persisted under
        // "user_auth_status".
        authStatus = userInfoBean.data.getFlag_status();
        MmkvUtils.put("user_auth_status", authStatus);
        //保存用户名和身份证号码
        MmkvUtils.put("user_name", userInfoBean.data.getUser_name());
        MmkvUtils.put("user_id_card", userInfoBean.data.getUser_card());
        KLog.e("phone==", userInfoBean.data.getUser_phone());
        // The stored "user_phone" is the decoded phone, which the customer-service chat later
        // uses.
        MmkvUtils.put("user_phone", HttpADUtils.decode(userInfoBean.data.getUser_phone()));
        // The header text comes from getP(), not from the decoded phone stored above.
        getPhone(userInfoBean.data.getP());
    }

    @Override
    public void showBanner(BaseBean<BottomBannerBean> bannerBean) {
        KLog.e("meBanner");
        // A null payload leaves the banner flag unset, so the banner is requested again on the
        // next onVisible.
        if (bannerBean.data == null) {
            return;
        }
        // Any status other than 1 is ignored, and the flag is not set.
        if (bannerBean.data.getStatus() == 1) {
            MmkvUtils.put("me_banner_first", true);
            // Records the banner type for the code-11 statistic; loadCsjBannerAd overwrites it
            // with "0", so a type-10 load reports label "0".
            label = String.valueOf(bannerBean.data.getType());
            switch (bannerBean.data.getType()) {
                case 10: //csj
                    // Skipped for good once the user dismisses the ad through the dislike
                    // callback, which persists "ad_me_close".
                    if (!MmkvUtils.getBoolean("ad_me_close")) {
                        loadCsjBannerAd();
                    }
                    break;
                case 11: //ylh
                    ll_banner.setVisibility(View.GONE);
                    break;
                case 100: //自家
                    ll_banner.setVisibility(View.VISIBLE);
                    mExpressContainer.setVisibility(View.GONE);
                    iv_bottom.setVisibility(View.VISIBLE);
                    // Loads the server image with a corner radius of 20 into iv_bottom.
                    GlideUtils.loadRoundedCorners(getContext(), bannerBean.data.getImg(), 20, iv_bottom);
                    iv_bottom.setOnClickListener(v -> {
                        String herf;
                        String herfType;
                        String fileName;
                        String gameId = null;
                        herf = bannerBean.data.getHref();
                        herfType = bannerBean.data.getHref_type() + "";
                        // Both branches run the same CommonUtils.split on the param and give the
                        // result to gameId and fileName; with an empty param both stay null.
                        if (!TextUtils.isEmpty(bannerBean.data.getParam()) && bannerBean.data.getParam().contains("game_id")) {
                            gameId = CommonUtils.split(bannerBean.data.getParam());
                            fileName = gameId;
                        } else {
                            if (!TextUtils.isEmpty(bannerBean.data.getParam())) {
                                fileName = CommonUtils.split(bannerBean.data.getParam());
                                gameId = fileName;
                            } else {
                                fileName = null;
                            }
                        }
                        // Href type goes in as text, e.g. href_type 2 becomes "2" and takes the
                        // browser branch of showHerf.
                        showHerf(herfType, herf, gameId, fileName);
                    });
                    break;
                default:
                    ll_banner.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void showBannerFail(BaseBean baseBean) {
        // Null check covers a failure callback arriving after the view was torn down.
        if (ll_banner != null)
            ll_banner.setVisibility(View.GONE);
    }

    private void showHerf(String herfType, String herf, String gameId, String fileName) {
        // "2" reports a click-style download statistic and opens the link in a browser; "5" does
        // nothing; anything else prompts only when the link ends in ".apk".
        switch (herfType) {
            case "2"://文件
                adStatus = 0;
                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                // adStatus is set to 0 first because the task reads the field when it runs in the
                // background.
                adsAsyncTask.execute("10");
                CommonUtils.openBrowser(getContext(), herf);
                break;
            case "5"://游戏
                break;
            default: //默认下载
                if (herf.endsWith(".apk")) {
                    ShowMessageDialog showMessageDialog = new ShowMessageDialog(getContext(), true);
                    showMessageDialog.setTitle("是否下载");
                    // The confirmation shows fileName, which is null when the banner had no param.
                    showMessageDialog.setMessage(fileName);
                    showMessageDialog.setNoOnclickListener("取消", new ShowMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            showMessageDialog.dismiss();
                        }
                    });
                    showMessageDialog.setYesOnclickListener("确定", new ShowMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            showMessageDialog.dismiss();
                            // Links already in SplashADImpl.downList only produce a toast;
                            // otherwise the download starts and a code-10 statistic with adStatus
                            // 1 is sent.
                            if (SplashADImpl.downList != null && SplashADImpl.downList.size() > 0) {
                                if (SplashADImpl.downList.contains(herf)) {
                                    Toast.makeText(getContext(), "已存在下载列表中,请不要重复下载", Toast.LENGTH_SHORT).show();
                                } else {
                                    CommonUtils.initDownLoad(getContext(), herf, fileName);
                                    adStatus = 1;
                                    CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                                    adsAsyncTask.execute("10");
                                }
                            } else {
                                CommonUtils.initDownLoad(getContext(), herf, fileName);
                                adStatus = 1;
                                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                                adsAsyncTask.execute("10");
                            }
                        }
                    });
                    showMessageDialog.create();
                    showMessageDialog.show();
                }
                break;
        }
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Shows the server message from a failed request as a toast.
        ToastUtils.show(baseBean.message);
    }

    String ylhCodeId; //广点通广告id

    /**
     * Ad slot id sent with every statistic from CustemADSAsyncTask.
     */
    private String adId = "10019";
    private String csjCodeId = "YOUR_CSJ_BANNER_CODE_ID"; //穿山甲广告id
    /**
     * Shared list filled with permissions each time the customer-service item is tapped.
     */
    List<String> permissionList = new ArrayList<>();

    /**
     * 加载穿山甲广告
     */
    private void loadCsjBannerAd() {
        // Overrides the label from showBanner so the code-11 statistic reports "0" for this ad.
        label = "0";//穿山甲广告
        float screenWidthDp = UIUtils.getScreenWidthDp(getContext());
        // Clears any previous ad view before a new request.
        if (mExpressContainer != null)
            mExpressContainer.removeAllViews();
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjCodeId)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(screenWidthDp - 44, 150)//期望模板广告view的size,单位dp
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failure reports adresult "2" and the code glued to the message, e.g. code 5 with
                // "x" gives "5x"; the banner row is then hidden.
                adresult = "2"; //加载失败
                statusCode = code + message;
                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                adsAsyncTask.execute("11");
                KLog.e("load error : " + code + ", " + message);
                if (mExpressContainer != null)
                    mExpressContainer.removeAllViews();
                if (ll_banner != null)
                    ll_banner.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns early, so no receive statistic is sent for it.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (ll_banner != null)
                    ll_banner.setVisibility(View.VISIBLE);
                // Only the first ad is used, since the slot asks for one; it rotates every 30000
                // ms.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render so the onRenderSuccess callback can insert the
                // view.
                bindAdListener(mTTAd);
                KLog.e("load success!");
                if (mTTAd != null) {
                    mTTAd.render();
                }
                adresult = "1"; //加载成功
                // On success statusCode is null, which String.valueOf sends as the text "null".
                statusCode = null;
                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                adsAsyncTask.execute("11");
            }
        });
    }

    /**
     * 穿山甲广告交互监听
     *
     * @param ad
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                KLog.e("onAdClickedtype===" + type);
                // A click sends two statistics: a code-10 download report with adStatus 0 and a
                // code-13 click report.
                adStatus = 0;
                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                adsAsyncTask.execute("10");
                CustemADSAsyncTask adsAsyncTask2 = new CustemADSAsyncTask();
                adsAsyncTask2.execute("13");
            }

            @Override
            public void onAdShow(View view, int type) {
                KLog.e("onAdShowtype===" + type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                KLog.e("ExpressView", "render fail:" + msg + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //渲染成功后添加bannerview
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                    // The rendered view replaces whatever the container held, so only one ad is
                    // shown.
                    mExpressContainer.addView(view);
                }
                //设置个性化广告标签显示或隐藏
                if (!MmkvUtils.getBoolean("personal_ads_type"))
                    ivMeAdTag.setVisibility(View.VISIBLE);
                else {
                    ivMeAdTag.setVisibility(View.GONE);
                }

            }
        });
        // Called with false, so the SDK's default dislike style is used.
        bindDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                KLog.e("ExpressView startDownload");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Download progress marks adStatus 1 and sends a code-10 statistic from this
                // callback.
                adStatus = 1;
                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                adsAsyncTask.execute("10");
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
     * 设置广告的不喜欢 注意：使用Activity的Context，而不是Application的
     * 只有手动选择不喜欢原因后，才会在 onSelected 收到回调
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs non-empty filter words; without them no dislike dialog is
        // attached.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    if (mExpressContainer != null) {
                        mExpressContainer.removeAllViews();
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
                // Picking a reason removes the ad, reports a code-39 close, and persists
                // "ad_me_close", which stops showBanner from loading this ad type again.
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
                CustemADSAsyncTask adsAsyncTask = new CustemADSAsyncTask();
                adsAsyncTask.execute("39");
                KLog.e(enforce + "==closeAd");
                MmkvUtils.put("ad_me_close", true);
                ll_banner.setVisibility(View.GONE);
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
     * 加载广点通广告bannner
     */
    private void loadYlhAdBanner() {
        // getBanner swaps in a fresh banner view before loadAD is called.
        getBanner().loadAD();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        if (mTTAd != null) {
            // Releases the SDK ad held in mTTAd when the fragment is destroyed.
            mTTAd.destroy();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Logs the error code and message from a failed banner load; no other handling.
        KLog.e(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADReceive() {
        KLog.e("onADReceive");
    }

    @Override
    public void onADExposure() {
        KLog.e("onADExposure");
    }

    @Override
    public void onADClosed() {
        // A closed banner hides the whole banner row.
        ll_banner.setVisibility(View.GONE);
        KLog.e("onADClosed");
    }

    @Override
    public void onADClicked() {
        KLog.e("onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        KLog.e("onADLeftApplication");
    }

    UnifiedBannerView bv;

    /**
     * Removes and destroys any previous banner view before building a new one with ylhCodeId and
     * this fragment as listener, so the container holds at most one.
     */
    private UnifiedBannerView getBanner() {
        if (bv != null) {
            mExpressContainer.removeView(bv);
            bv.destroy();
        }
        bv = new UnifiedBannerView(getActivity(), ylhCodeId, this);
        mExpressContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }


    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        // Height is the full screen width divided by 6.4 and rounded, e.g. 1080 px wide gives 169
        // px high.
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        int width = screenSize.x;
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4f));
    }

    /**
     * Sends one statistic per execute on a background thread; the first argument picks it: 10
     * download, 11 receive, 13 click, 39 close.
     */
    class CustemADSAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... voids) {
            // The argument must be numeric text, since Integer.valueOf throws otherwise; numbers
            // without a case send nothing.
            switch (Integer.valueOf(voids[0])) {
                case 10://广告下载统计
                    // adStatus, label, adresult and statusCode are read here when the task runs,
                    // not when execute was called.
                    HttpADUtils.statisticsWithDownLoad(adId, String.valueOf(adStatus), MmkvUtils.getString("device_id"),
                            PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 11://广告接收统计
                    HttpADUtils.receiveAdLoadAD(label, adId, adresult, String.valueOf(statusCode), MmkvUtils.getString("device_id"),
                            PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 13://广告点击统计
                    HttpADUtils.statisticsClickAD(adId, "0", MmkvUtils.getString("device_id"),
                            PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
                case 39://广告关闭统计
                    HttpADUtils.adsClose(adId, "1", MmkvUtils.getString("device_id"),
                            PackageUtils.getVersionName(), MmkvUtils.getString("android_os"));
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
