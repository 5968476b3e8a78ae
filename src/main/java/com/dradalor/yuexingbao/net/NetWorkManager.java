/*
 * Wraps one OkHttp/Retrofit client for the app's backend and exposes its endpoints as simple Java
 * calls. init() picks the base URL from the application's product level, builds the Retrofit
 * instance and creates the shared RequestInterface proxy, so init() must run before any request
 * method. Some methods return RxJava Observables composed with initNetworkThread(), and others
 * enqueue a Call<ResponseBody>, parse the raw JSON into a HashMap with Gson and answer through a
 * RequestCallBack. In that callback style, status_code 1000 goes to onSuccess and any other code
 * goes to onFailed with the server message. A parse or callback exception reports 99999, and a
 * transport failure reports 99998.
 */
package com.dradalor.yuexingbao.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dradalor.yuexingbao.model.ADInfoModel;
import com.dradalor.yuexingbao.model.AppBaseModel;
import com.dradalor.yuexingbao.model.BaseResultWrapper;
import com.dradalor.yuexingbao.utils.APPAplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description: 网络请求管理类
 */

public class NetWorkManager {
    /**
     * Proxy for RequestInterface, null until init() runs; every request method dereferences it, so
     * calling one before init() throws NullPointerException.
     */
    private static volatile RequestInterface request;
    /**
     * Rebuilt on each init() call, but only the first build is ever turned into the request proxy.
     */
    private static Retrofit retrofit;
    private static NetWorkManager mInstance;
    /**
     * Base URL chosen by product level in init(); Retrofit rejects a base URL that does not end in
     * '/', which each branch keeps.
     */
    private static String webHost;

    /**
     * 获取单例模式对象
     * @return
     */
    public static NetWorkManager getInstance(){
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if(mInstance == null){
            synchronized (NetWorkManager.class){
                if(mInstance == null){
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Can be called more than once, but request is only assigned while null, so later calls
     * rebuild retrofit without changing which host the existing proxy talks to.
     */
    public void  init(){
        // These limits apply to every call made through the proxy, file uploads and downloads
        // included: 5 s to connect, 20 s between reads and 15 s between writes.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .writeTimeout(15,TimeUnit.SECONDS)
                .build();
        // UI_TEST and DEV_TEST share the development host, ONLINE_TEST uses the test host, and
        // ONLINE plus any unlisted level fall back to the production host; for production the log
        // prints a fixed text instead of the URL.
        switch (APPAplication.getApplication().getProductLevel()){
            case  ONLINE:
                webHost = "https://api.service-host.example/";
                Log.d("webHost","productLevel="+"is online");
                break;
            case UI_TEST:
                webHost = "http://dev.service-host.example/";
                Log.d("webHost","productLevel="+webHost);
                break;
            case DEV_TEST:
                webHost = "http://dev.service-host.example/";
                Log.d("webHost","productLevel="+webHost);
                break;
            case ONLINE_TEST:
                webHost = "https://test.service-host.example/";
                Log.d("webHost","productLevel="+webHost);
                break;
            default:
                webHost = "https://api.service-host.example/";
                Log.d("webHost","productLevel="+"is online");
                break;
        }
        // The RxJava2 adapter lets interface methods return Observable, and the Gson converter
        // maps JSON into types such as BaseResultWrapper; methods declared to return
        // Call<ResponseBody> get the raw body, which the callback methods parse by hand.
        retrofit = new Retrofit.Builder()
                .client(okClient)
                .baseUrl(webHost)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Runs only on the first init(); after that the proxy stays bound to the first retrofit
        // instance and its host.
        if(request == null){
            synchronized (RequestInterface.class){
                request = retrofit.create(RequestInterface.class);
            }
        }
    }

    /**
     * <在IO线程请求，在主线程回调>
     * @return
     */
    public <T> ObservableTransformer<T,T> initNetworkThread(){
        // A new transformer is built on every call. subscribeOn(io) runs the HTTP request on a
        // background thread, and observeOn(mainThread) delivers results and errors on the UI
        // thread, so subscribers may update views directly.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }



    public Observable<BaseResultWrapper<AppBaseModel>> getAppVersionInfo(){
       long currentMs = System.currentTimeMillis();
       // Integer division turns milliseconds into whole seconds, so 1234567 ms becomes "1234".
       String currentUnixTime = String.valueOf(currentMs/1000);
       // The signed text is "unix_time=" plus the seconds, followed directly by a fixed suffix,
       // then hashed to 32 hex characters. The same seconds string goes along with the hash so the
       // server can rebuild the identical input.
       String info = md5Str("unix_time="+currentUnixTime+"user-verify-app-v1");
       return request.getAppVersionInfo(info,currentUnixTime).compose(initNetworkThread());
    }

    public Observable<BaseResultWrapper<List<ADInfoModel>>> getAppBanners(String areaCode){
        long currentMs = System.currentTimeMillis();
        String currentUnixTime = String.valueOf(currentMs/1000);
        String info = md5Str("unix_time="+currentUnixTime+"user-verify-app-v1");
        // The first argument is the fixed value "1", and areaCode is passed through unchanged.
        return request.getAppADInfoInfo("1",areaCode).compose(initNetworkThread());
    }


    /**
     *  获取配置的用户反馈基本信息
     * @param callBack
     */
    public void getFeedBackBaseInfo(final RequestCallBack callBack){
        // The interface returns a raw ResponseBody, so the status check and the JSON parsing below
        // are done here instead of by the Gson converter.
        Call<ResponseBody> call = request.appFeedBackBaseInfo();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    // Retrofit gives a null body for non-2xx HTTP responses, so an HTTP error
                    // status ends in the catch as a NullPointerException and reports 99999, not
                    // the HTTP code.
                    String result = new String(response.body().bytes());
                    // Parsing into an untyped HashMap makes Gson deliver every JSON number as a
                    // Double. That is why the code goes through toString and parseDouble: 1000
                    // arrives as 1000.0, prints as "1000.0", parses back and casts to int 1000.
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    // If status_code is missing, get returns null and toString throws; the catch
                    // then reports 99999.
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        // The nested data object comes back from Gson as a map. A missing data
                        // passes null to onSuccess, and an array or scalar data throws
                        // ClassCastException, which is reported as 99999.
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        // If a failure response has no message, this throws, and the catch reports
                        // 99999 with the exception text instead of the server code.
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    // This also catches exceptions thrown by the callback itself, so a throwing
                    // onSuccess or onFailed is followed by a second call, onFailed(99999, ...).
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                // Reached for timeouts, refused connections and similar I/O errors.
                // getLocalizedMessage can be null, so callbacks should accept a null message.
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    /**
     * @param type
     * @param realName
     * @param idCard
     * @param callBack
     */
    public void checkIDCardInfo(String type,String realName,String idCard,final RequestCallBack callBack){
        // The token is read from the application at call time, so it reflects the current login.
        // All four values travel in one map whose placement in the request is set by the interface
        // method.
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",APPAplication.getApplication().getUserToken());
        headMap.put("name",realName);
        headMap.put("type",type);
        headMap.put("id_card",idCard);
        Call<ResponseBody> call = request.checkIDCardInfo(headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        // A success response's data is ignored, and the callback gets a fresh
                        // empty map, which only signals success.
                        Map<String,Object> data = new HashMap<>();
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    /***
     * 提交用户反馈
     * @param typeId
     * @param categoryID
     * @param fileId
     * @param content
     * @throws Exception
     */
    public Observable<BaseResultWrapper> submitFeedBackInfo(String typeId, String categoryID, String fileId,  String content) throws Exception{
        // file_id is added only when fileId is non-empty, so null or "" leaves the key out. The
        // other values are put even when null.
        Map<String, String> map = new HashMap<>();
        map.put("type_id", typeId);
        map.put("category_id", categoryID);
        if (!TextUtils.isEmpty(fileId)) {
            map.put("file_id",fileId);
        }
        String userToken = APPAplication.getApplication().getUserToken();
        map.put("token",userToken);
        map.put("content",content);
        // Errors, including a non-success status parsed into BaseResultWrapper, reach the
        // subscriber on the main thread through initNetworkThread.
        return request.submitFeedBackInfo(map).compose(initNetworkThread());
    }


    public Observable<BaseResultWrapper> scanQRCodeUnLook( String info,String areaCode, String latitude, String longitude) {
        Map<String,String> headMap = new HashMap<>();
        String userToken = APPAplication.getApplication().getUserToken();
        headMap.put("token",userToken);
        headMap.put("info",info);
        headMap.put("area_code", areaCode);
        headMap.put("latitude",latitude);
        headMap.put("longitude",longitude);
        // The coordinate system is fixed as BD09, so callers must pass latitude and longitude
        // already in that system.
        headMap.put("maptype","BD09");
        return request.qrCodeScan(headMap).compose(initNetworkThread());
    }



    /***
     * 上传文件
     * @param filePath
     * @param callBack
     */
    public void uploadFileInfo(String filePath,final RequestCallBack callBack) {
        // The suffix runs from the last '/' to the end with the slash kept, so
        // "/sdcard/a/photo.jpg" gives "/photo.jpg". A path with no '/' makes lastIndexOf return
        // -1, and substring throws before any request is made.
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        // The whole file becomes the part body. OkHttp reads it while writing the request, so a
        // missing file surfaces through onFailure as 99998, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        // The key carries its own quotes, so once written inside a form-data name="..." header it
        // reads as name="file"; filename="/photo.jpg" and gives the part a file name.
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        Call<ResponseBody> call = request.uploadFile(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    // Apart from the endpoint and the success payload, the upload methods below
                    // repeat this same parse-and-dispatch sequence.
                    if(code == 1000){
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    public void clearAccountUploadFace(String filePath,final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        // Same multipart upload as uploadFileInfo but sent to uploadClearFaceFile. On success any
        // response data is dropped and an empty map is passed.
        Call<ResponseBody> call = request.uploadClearFaceFile(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = new HashMap<>();
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    public void clearAuthUploadFace(String filePath,final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        // Same upload as clearAccountUploadFace, sent to clearAuthInfo, and success likewise
        // passes an empty map.
        Call<ResponseBody> call = request.clearAuthInfo(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = new HashMap<>();
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }

    /**
     * 上传人脸照片，成功时回调完整的响应数据
     * @param filePath
     * @param areaCode
     * @param callBack
     */
    public void faceCertificationWithIDCardV2(String filePath,String areaCode,final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        // area_code is sent only when non-empty; null or "" leaves the key out.
        if(!TextUtils.isEmpty(areaCode)){
            headMap.put("area_code",areaCode);
        }
        Call<ResponseBody> call = request.uploadFirstFaceFile(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        // Unlike the other callback methods, success passes the whole parsed
                        // response map (status_code as a Double, message and data), so callers
                        // must look inside data themselves.
                        callBack.onSuccess(resMap);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    /**
     * 人脸认证
     * @param filePath
     * @param areaCode
     * @param callBack
     */
    public void faceCertificationSurfedNetAuth(String filePath,String areaCode,final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        if(!TextUtils.isEmpty(areaCode)){
            headMap.put("area_code",areaCode);
        }
        // Same request shape as faceCertificationWithIDCardV2, but it goes to uploadUserFaceFile
        // and success passes only the data object.
        Call<ResponseBody> call = request.uploadUserFaceFile(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                // Logs the throwable under an empty tag before reporting 99998.
                Log.e("", "onFailure: ",t );
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }

    public void complaintFaceAuthen(String filePath,final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        // Sends only the token alongside the file; success passes the response's data object.
        Call<ResponseBody> call = request.complaintFaceAuthen(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }

    /**
     * 根据cardkey来修改手机号
     * @param cardKey
     * @param filePath
     * @param callBack
     */
    public void changeMobileByFace(String cardKey,String filePath,final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        Map<String,String> headMap = new HashMap<>();
        // The only extra value is card_key; no user token is added to this request.
        headMap.put("card_key",cardKey);
        Call<ResponseBody> call = request.changeMobileByFace(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }

    /***
     * 身份证认证,区分是人脸识别，还是身份证识别
     * @param filePath
     * @param type
     * @param uniqueId
     * @param callBack
     */
    public void idcardCertification(String filePath,String type, String uniqueId, final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        // type is always put, even when null, while unique_id is added only when non-empty.
        headMap.put("type", type);
        if(!TextUtils.isEmpty(uniqueId)){
            headMap.put("unique_id",uniqueId);
        }
        // Success passes the data object, so the callback's map holds whatever the server returns
        // under data for this type.
        Call<ResponseBody> call = request.uploadIdCardFileV2(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    /**
     * 上传身份证正面照片，成功时回调 null
     * @param filePath
     * @param callBack
     */
    public void idcardFrontCertification(String filePath, final RequestCallBack callBack){
        String suffix = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("file\"; filename=\"" + suffix + "\"", requestBody);
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        Call<ResponseBody> call = request.uploadIdCardFrontFile(map,headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        // Success passes null instead of a map, so a callback used here must not
                        // dereference its argument.
                        callBack.onSuccess(null);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }


    /**
     * <获取用户信息>
     * @param areaCode
     * @param callBack
     */
    public void getAndflushUserInfo(String areaCode, final RequestCallBack callBack){
        String userToken = APPAplication.getApplication().getUserToken();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("token",userToken);
        if(!TextUtils.isEmpty(areaCode)){
            headMap.put("area_code",areaCode);
        }
        // Success passes the data object, and a null data arrives as a null map.
        Call<ResponseBody> call = request.getUserIfo(headMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Nullable final Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    Gson gson = new Gson();
                    String result = new String(response.body().bytes());
                    HashMap resMap = gson.fromJson(result,HashMap.class);
                    int code = (int)Double.parseDouble(resMap.get("status_code").toString());
                    if(code == 1000){
                        Map<String,Object> data = (Map<String,Object>)resMap.get("data");
                        callBack.onSuccess(data);
                    }else{
                        callBack.onFailed(code,resMap.get("message").toString());
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                    callBack.onFailed(99999,e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(99998,t.getLocalizedMessage());
            }
        });
    }

    /**
     * 通过baseData 上报APP信息
     * @param baseData
     * @param token
     * @return
     */
    public Observable<BaseResultWrapper> uploadAppInfo(String baseData,String token) throws Exception{
        long currentMs = System.currentTimeMillis();
        String currentUnixTime = String.valueOf(currentMs/1000);
        // Keys are joined with no separators: baseData "abc", token "t1" and time "1234" hash the
        // text "info=abctoken=t1unix_time=1234" plus the fixed suffix. The call then passes token,
        // baseData, hash and time in that order.
        String info = md5Str("info="+baseData+"token="+token+"unix_time="+currentUnixTime+"user-verify-app-v1");
        return request.uploadAppInfo(token,baseData,info,currentUnixTime).compose(initNetworkThread());
    }

    /***
     * <下载文件>
     * @param filePath
     */
    public Call<ResponseBody> downloadFile(String filePath){
        // Returns the Call without running it, so the caller must execute or enqueue it and choose
        // the thread. No scheduler transform applies, and the body stays raw bytes.
        return request.downloadFile(filePath);
    }



    private String md5Str(String str) {
        // Null or empty input returns "" without hashing, so an empty value still gets a defined
        // result.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest messageDigest = null;
        String myInfo = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
            // input hashes its UTF-8 bytes.
            messageDigest.update(str.getBytes());
            byte[] byteArray = messageDigest.digest();
            StringBuffer md5StrBuff = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, and single-digit hex gets a
                // leading zero so every byte gives two characters. Byte 0x0A becomes "a" and then
                // "0a", so 16 digest bytes always make 32 lowercase hex characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
            myInfo = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return myInfo;
    }

    /**
     * File转换成Bytes
     * @param file
     * @return
     */
    public static byte[] File2Bytes(File file) {
        // The initial 1024-byte array serves only as the read buffer, and the output stream starts
        // at that capacity and grows as needed.
        int byte_size = 1024;
        byte[] b = new byte[byte_size];
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(byte_size);
            // read returns -1 at end of file. Each pass writes only the length bytes actually
            // read, so a final short chunk carries no stale bytes from the previous pass.
            for (int length; (length = fileInputStream.read(b)) != -1; ) {
                bos.write(b, 0, length);
            }
            fileInputStream.close();
            bos.close();
            // b is replaced by the collected contents, so the return value is the whole file, not
            // the scratch buffer; an empty file gives a zero-length array.
            b = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure, including a missing file, returns null, so callers must check for
            // null before using the result.
            return null;
        }
        return b;
    }

}
