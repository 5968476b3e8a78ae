/*
 * Builds and caches one Retrofit client for WAZApi; callers reach it through
 * getInstance().getApiService().
 */
package com.telrivia.baselibrary.http;

import com.telrivia.baselibrary.app.BaseApp;
import com.telrivia.baselibrary.http.cookie.CookiesManager;
import com.telrivia.baselibrary.http.gson.BaseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitService {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads; the inner null check stops two threads that both passed the outer check from each
     * building one.
     */
    private static volatile  RetrofitService apiRetrofit;
    private API.WAZApi apiServer;
    public static RetrofitService getInstance(){
        if (apiRetrofit == null){
            synchronized (RetrofitService.class){
                if (apiRetrofit == null){
                    apiRetrofit = new RetrofitService();
                }
            }
        }
        return apiRetrofit;
    }
    public API.WAZApi getApiService(){
        return apiServer;
    }
    private RetrofitService(){
      // Only the connect timeout is set, to 15 seconds; read and write timeouts keep OkHttp's
      // defaults. Cookies go through a CookiesManager built once with the application object.
      OkHttpClient httpClient= new OkHttpClient.Builder()
               .connectTimeout(15, TimeUnit.SECONDS)
               .cookieJar(new CookiesManager(BaseApp.getApplication()))
               .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(BaseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(API.BASE_URL).build();

        apiServer = retrofit.create(API.WAZApi.class);

    }
}
