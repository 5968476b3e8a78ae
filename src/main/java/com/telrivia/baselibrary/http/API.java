/*
 * Declares the server's HTTP endpoints as a Retrofit interface, plus the base address they resolve
 * against. RetrofitService builds the implementation with Retrofit.create, so every call here
 * returns an RxJava Observable that sends its request only when subscribed, once per subscription.
 * Form POSTs send each map entry as a form field, GETs send each map entry as a query parameter,
 * and multipart uploads send a list of parts with extra values in the query string. Most responses
 * are wrapped in BaseBean, but several endpoints return their bean directly, so the converter must
 * parse the whole body into that type.
 */
package com.telrivia.baselibrary.http;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.AppInfoBean;
import com.telrivia.baselibrary.bean.BindWechatPhoneBean;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.CategoryBean;
import com.telrivia.baselibrary.bean.CheckPassWordBean;
import com.telrivia.baselibrary.bean.FaceBean;
import com.telrivia.baselibrary.bean.FeedBackCommitBean;
import com.telrivia.baselibrary.bean.FeedHistoryBean;
import com.telrivia.baselibrary.bean.FindAccountBean;
import com.telrivia.baselibrary.bean.GraphBean;
import com.telrivia.baselibrary.bean.HealthBean;
import com.telrivia.baselibrary.bean.HistoryFirstBean;
import com.telrivia.baselibrary.bean.HistoryNewsBean;
import com.telrivia.baselibrary.bean.HomeBannerBean;
import com.telrivia.baselibrary.bean.JokeBean;
import com.telrivia.baselibrary.bean.LoginInfoBean;
import com.telrivia.baselibrary.bean.NetBean;
import com.telrivia.baselibrary.bean.NewsBean;
import com.telrivia.baselibrary.bean.NewsDetailBean;
import com.telrivia.baselibrary.bean.NewsReportBean;
import com.telrivia.baselibrary.bean.NoticeBean;
import com.telrivia.baselibrary.bean.NoticeDetailBean;
import com.telrivia.baselibrary.bean.PassWordBean;
import com.telrivia.baselibrary.bean.PassWordRealBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.bean.PrevalenceBean;
import com.telrivia.baselibrary.bean.PrivacyBean;
import com.telrivia.baselibrary.bean.PrivacyVersionBean;
import com.telrivia.baselibrary.bean.QuestionsBean;
import com.telrivia.baselibrary.bean.QuestionsDetailBean;
import com.telrivia.baselibrary.bean.RegisterBean;
import com.telrivia.baselibrary.bean.ScanQrcodeBean;
import com.telrivia.baselibrary.bean.SetPassWordBean;
import com.telrivia.baselibrary.bean.SystemSwitchBean;
import com.telrivia.baselibrary.bean.UserInfoBean;
import com.telrivia.baselibrary.bean.WeatherBean;
import com.telrivia.baselibrary.bean.WechatLoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class API {
    public static final String BASE_URL = "https://api.app.example/";//线上
    public static final String SMS_URL = "http://sms.app.example";//短信验证码


    public interface WAZApi {

        //--------------------------------------------新互联-----------------------------------------------------------
        /**
         * 获取系统开关接口
         */
        @GET("/index/index/sysconf")
        Observable<BaseBean<SystemSwitchBean>> getSystemSwtich();

        /**
         * 获取app更新信息
         */
        @GET("/index/index/version")
        Observable<BaseBean<AppInfoBean>> requestAppUpdate();

        /**
         * 获取app隐私协议最新版本
         */
        @GET("/index/index/privacypolicyver")
        Observable<BaseBean<PrivacyVersionBean>> requestPrivacyVersion();

        /**
         * 是否查看过版本 登陆后调用，未登录后不调用
         */
        @FormUrlEncoded
        @POST("/index/index/privacypolicy")
        Observable<BaseBean<PrivacyBean>> requestPrivacy(@FieldMap Map<String, Object> map);

        /**
         * 图形验证码
         */
        @GET("/v2/index/captcha")
        Observable<BaseBean<GraphBean>> requestGraph();

        /**
         * 校验备屏数据接口
         */
        @FormUrlEncoded
        @POST
        Observable<BaseBean<ScanQrcodeBean>> requestScan(@Url String url, @FieldMap Map<String, Object> map);


        /**
         * 发送验证码
         */
        @FormUrlEncoded
        @POST("/v2/index/sendcode")
        Observable<BaseBean> requestSmsCode(@FieldMap Map<String, Object> map);


        /**
         * 天气
         */
        @GET("/v2/index/weather")
        Observable<BaseBean<WeatherBean>> getWeather(@QueryMap Map<String, Object> map);

        /**
         * 首页数据接口
         */
        @GET("/v2/index/joke")
        Observable<BaseBean<WeatherBean>> getJoke(@QueryMap Map<String, Object> map);

        /**
         * 笑一笑
         */
        @GET("/v2/index/jokelist")
        Observable<BaseBean<JokeBean>> getJokeList(@QueryMap Map<String, Object> map);


        /**
         * 历史上的今天
         */
        @GET("/v2/index/historydetail")
        Observable<BaseBean> getHistoryDetail(@QueryMap Map<String, Object> map);

        /**
         * 历史上的今天
         */
        @GET("/v2/index/historynewsone")
        Observable<BaseBean<HistoryFirstBean>> getHistoryFirst(@QueryMap Map<String, Object> map);

        /**
         * 历史上的今天
         */
        @GET("/v2/index/historynews")
        Observable<HistoryNewsBean> getHistoryList(@QueryMap Map<String, Object> map);


        /**
         * 消息公告列表
         * /index/index/announcement
         */
        @POST("/index/index/announcement")
        Observable<BaseBean<NoticeBean>> requestNotcie();


        /**
         * 消息公告详情
         */
        @FormUrlEncoded
        @POST("/index/index/announcementdetail")
        Observable<BaseBean<NoticeDetailBean>> requestNotcieDetail(@FieldMap Map<String, Object> map);


        /**
         * 用户最新消息列表
         */
        @FormUrlEncoded
        @POST("/v2/user/usernotice")
        Observable<BaseBean<NewsBean>> requestNews(@FieldMap Map<String, Object> map);


        /**
         * 底部广告接口
         */
        @FormUrlEncoded
        @POST("/index/index/adinfonew")
        Observable<BaseBean<BottomBannerBean>> requestBanner(@FieldMap Map<String, Object> map);


        /**
         * 修改密码
         */
        @FormUrlEncoded
        @POST("/v2/user/editpass")
        Observable<BaseBean> requestChangePassWord(@FieldMap Map<String, Object> map);

        /**
         * 用户信息
         */
        @FormUrlEncoded
        @POST("/v2/user/userinfo")
        Observable<BaseBean<UserInfoBean>> requestUserInfo(@FieldMap Map<String, Object> map);

        /**
         * 新闻分类
         */
        @GET("/v2/news/category")
        Observable<CategoryBean> requestGetCategory(@QueryMap Map<String, Object> map);


        /**
         * 问题详情
         */
        @FormUrlEncoded
        @POST("/v2/index/questiondetail")
        Observable<BaseBean<QuestionsDetailBean>> requestQuestionsDetail(@FieldMap Map<String, Object> map);


        /**
         * 问题解答
         */
        @GET("/v2/index/questionlist")
        Observable<QuestionsBean> requestQuestions(@QueryMap Map<String, Object> map);


        /**
         * 问题类型
         */
        @POST("/v2/index/feedbackinfo")
        Observable<BaseBean<FeedBackCommitBean>> requestQuestionsType();

        /**
         * 意见反馈提交
         */
        @FormUrlEncoded
        @POST("/v2/index/feedback")
        Observable<BaseBean> requestQuestFeedBack(@FieldMap Map<String, Object> map);

        /**
         * 注销账号状态
         */
        @FormUrlEncoded
        @POST("/v2/user/getstate")
        Observable<BaseBean> requestQuestLogoutStatus(@FieldMap Map<String, Object> map);

        /**
         * 注销账号检查检查提交
         */
        @FormUrlEncoded
        @POST("/v2/user/checkinfo")
        Observable<BaseBean> requestQuestLogoutCheckInfo(@FieldMap Map<String, Object> map);


        /**
         * 意见反馈历史
         * /v2/user/userfeedback
         */
        @FormUrlEncoded
        @POST("/v2/user/userfeedback")
        Observable<BaseBean<FeedHistoryBean>> requestFeedHistory(@FieldMap Map<String, Object> map);

        /**
         * 新闻详情
         */
        @FormUrlEncoded
        @POST("/v2/news/detail")
        Observable<BaseBean<NewsDetailBean>> requestNewsDetail(@FieldMap Map<String, Object> map);

        /*
         * 新闻报道
         */
        @FormUrlEncoded
        @POST("/v2/news/index")
        Observable<BaseBean<NewsReportBean>> requestNewsReport(@FieldMap Map<String, Object> map);

        /**
         * 上传文件
         */
        @Multipart
        @POST("/v2/index/uploadfile")
        Observable<BaseBean<PictureBean>> upLoadFile(@Part List<MultipartBody.Part> parts);


        /**
         * 首页横屏轮播图 v2
         */
        @FormUrlEncoded
        @POST("/index/index/adinfonew")
        Observable<HomeBannerBean> requestListBanner(@FieldMap Map<String, Object> map);

        /**
         * 首页防疫数据 v2
         */
        @GET("/v2/index/yq")
        Observable<BaseBean<PrevalenceBean>> requestPrevalence(@QueryMap Map<String, Object> map);

        /**
         * 人脸识别 v2
         */
        @Multipart
        @POST("/v2/card/checkface")
        Observable<BaseBean<FaceBean>> upLoadFaceFile(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, Object> map);

        /**
         * 旧生成健康码 v2
         */
        @Multipart
        @POST("/v2/card/checktwoface")
        Observable<BaseBean<FaceBean>> upLoadNetFaceFile(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, Object> map);

        /**
         * 注销账号 v2
         */
        @Multipart
        @POST("/v2/user/clearaccount")
        Observable<BaseBean> upLoadFaceLogoutFile(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, Object> map);

        /**
         * 忘记密码人脸识别 v2
         */
        @Multipart
        @POST("/v2/user/checkcard")
        Observable<BaseBean<FaceBean>> upLoadForgetFaceFile(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, Object> map);

        /**
         * 忘记密码输入验证码 v2
         */
        @FormUrlEncoded
        @POST("/v2/user/phoverify")
        Observable<BaseBean<PassWordBean>> requestFindPassWord(@FieldMap Map<String, Object> map);


        /**
         * 忘记密码输入实名信息 v2
         */
        @FormUrlEncoded
        @POST("/v2/user/cardverify")
        Observable<BaseBean<PassWordRealBean>> requestFindPassWordReal(@FieldMap Map<String, Object> map);

        /**
         * 忘记密码设置新密码 v2
         */
        @FormUrlEncoded
        @POST("/v2/user/setpassword")
        Observable<BaseBean> requestFindPassWordSet(@FieldMap Map<String, Object> map);

        /**
         * 注册
         */
        @FormUrlEncoded
        @POST("/v2/user/phonereg")
        Observable<BaseBean<RegisterBean>> requestRegister(@FieldMap Map<String, Object> map);

        /**
         * 登陆
         */
        @FormUrlEncoded
        @POST("/v2/user/phonelogin")
        Observable<BaseBean<LoginInfoBean>> requestLoginInfo(@FieldMap Map<String, Object> map);

        /**
         * 获取微信登陆
         */
        @FormUrlEncoded
        @POST("/v2/user/otherlogin")
        Observable<BaseBean<WechatLoginBean>> requestWechatLogin(@FieldMap Map<String, Object> map);

        /**
         * 设置密码
         */
        @FormUrlEncoded
        @POST("/v2/user/setpwd")
        Observable<BaseBean<SetPassWordBean>> requestSetPassWord(@FieldMap Map<String, Object> map);

        /**
         * 设置手机号
         */
        @FormUrlEncoded
        @POST("/v2/user/setphone")
        Observable<BaseBean> requestSetPhone(@FieldMap Map<String, Object> map);


        /**
         * 修改手机号
         */
        @FormUrlEncoded
        @POST("/v2/user/updatephone")
        Observable<BaseBean> requestUpdatePhone(@FieldMap Map<String, Object> map);

        /**
         * 绑定手机号
         */
        @FormUrlEncoded
        @POST("/v2/user/bindphone")
        Observable<BaseBean<BindWechatPhoneBean>> requestBindPhone(@FieldMap Map<String, Object> map);


        /**
         * 检测用户密码
         */
        @FormUrlEncoded
        @POST("/v2/user/checkpassword")
        Observable<CheckPassWordBean> requestPassWord(@FieldMap Map<String, Object> map);

        /**
         * 健康码
         */
        @FormUrlEncoded
        @POST("/v2/index/healthcode")
        Observable<BaseBean<HealthBean>> requestHealthCode(@FieldMap Map<String, Object> map);

        /**
         * 网点数据
         */
        @FormUrlEncoded
        @POST("/index/index/nearby")
        Observable<NetBean> requestNearByNet(@FieldMap Map<String, Object> map);

        /*
         *实名认证
         * */
        @FormUrlEncoded
        @POST("/v2/card/uploadidcard")
        Observable<BaseBean> requestAuth(@FieldMap Map<String, Object> map);

        /*
         *实名认证
         * */
        @Multipart
        @POST("/v2/card/uploadidcard2")
        Observable<BaseBean> requestUploadAuth(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, Object> map);

        /*
         *申诉
         * */
        @FormUrlEncoded
        @POST("/v2/user/cardpho")
        Observable<BaseBean<FindAccountBean>> requestFindAccount(@FieldMap Map<String, Object> map);

        /*
         *清除实名信息
         * */
        @FormUrlEncoded
        @POST("/v2/user/clearidcard")
        Observable<BaseBean> requestClearName(@FieldMap Map<String, Object> map);

        /*
         *忘记密码验证码
         * */
        @FormUrlEncoded
        @POST("/v2/user/forgetpass")
        Observable<BaseBean> requestFindPassSMS(@FieldMap Map<String, Object> map);

        //--------------------------------------------新互联-----------------------------------------------------------

    }


}
