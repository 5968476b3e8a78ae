/*
 * Declares the Retrofit endpoints of the older API, one method per request, so the service built
 * from the interface issues each call against the client's base URL. The one exception is
 * downloadFile, whose @Url parameter supplies the whole address. Methods returning
 * Observable<BaseResultWrapper> deliver a parsed status-and-data wrapper, which
 * SimpleWrapperObserver can split. Methods returning Call<ResponseBody> hand back the raw body for
 * the caller to read and parse. Multipart uploads carry the file in the PartMap and the plain
 * values in the QueryMap, so those values travel in the URL rather than in the body.
 */
package com.dradalor.yuexingbao.net;

import com.dradalor.yuexingbao.model.ADInfoModel;
import com.dradalor.yuexingbao.model.AppBaseModel;
import com.dradalor.yuexingbao.model.BaseResultWrapper;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The old API (NetWorkManager's Retrofit service). Uploads send the file as a part and the other
 * values (token, area code...) in the query; the rest are form posts.
 */
public interface RequestInterface {

    /**
     * The signature and the Unix time travel as query parameters of a GET, so the request has no
     * body.
     */
    @GET("v1/app/version")
    Observable<BaseResultWrapper<AppBaseModel>> getAppVersionInfo(@Query("sign") String sign, @Query("unix_time") String unixTime);

    @GET("v1/app/adinfo")
    Observable<BaseResultWrapper<List<ADInfoModel>>> getAppADInfoInfo(@Query("type") String type, @Query("area_code") String areaCode);

    /**
     * Only the path identifies this request; it sends no parameters, and the caller reads the raw
     * body.
     */
    @GET("v1/feedback/info")
    Call<ResponseBody> appFeedBackBaseInfo();

    @FormUrlEncoded
    @POST("v1/card/checkinfo")
    Call<ResponseBody> checkIDCardInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/feedback/submit")
    Observable<BaseResultWrapper> submitFeedBackInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/card/scan")
    Observable<BaseResultWrapper> qrCodeScan(@FieldMap Map<String, String> map);

    /**
     * The PartMap keys become the part names of the multipart body, while the QueryMap entries are
     * appended to the URL query string.
     */
    @Multipart
    @POST("v1/upload/file")
    Call<ResponseBody> uploadFile(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v1/account/clearface")
    Call<ResponseBody> uploadClearFaceFile(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v1/card/clearface")
    Call<ResponseBody> clearAuthInfo(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v2/face/first")
    Call<ResponseBody> uploadFirstFaceFile(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v1/face/verify")
    Call<ResponseBody> uploadUserFaceFile(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v1/face/complaint")
    Call<ResponseBody> complaintFaceAuthen(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v1/face/changemobile")
    Call<ResponseBody> changeMobileByFace(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v2/card/upload")
    Call<ResponseBody> uploadIdCardFileV2(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @Multipart
    @POST("v1/card/front")
    Call<ResponseBody> uploadIdCardFrontFile(@PartMap Map<String, RequestBody> file, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/user/info")
    Call<ResponseBody> getUserIfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/app/info")
    Observable<BaseResultWrapper> uploadAppInfo(@Field("token") String token, @Field("info") String baseData,
                                                @Field("sign") String sign, @Field("unix_time") String unixTime);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
