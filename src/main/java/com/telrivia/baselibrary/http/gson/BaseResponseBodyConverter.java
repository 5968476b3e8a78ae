/*
 * Turns a Retrofit response body into the target type only when the JSON envelope's status_code is
 * the success code 1000; any other code becomes a BaseException. The whole body is read once as a
 * string and checked through JSONObject. The same string then goes to the Gson adapter, and the
 * body is closed in every case.
 */
package com.telrivia.baselibrary.http.gson;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.TypeAdapter;
import com.telrivia.baselibrary.base.BaseException;
import com.telrivia.baselibrary.utils.UserInfoUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class BaseResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    //根据服务器解析返回码
    private static final int STATUS_CODE = 1000;
    //token出错或失效，需要退出当前用户重新登录
    private static final int TOKEN_FAIL = 1011;
    //服务器接口出错
    private static final int NET_FAIL = 9998;
    private static final int PARMER_FAIL = 10001;
    private static final int LOG_OUT_TIME = 1011;
    private final TypeAdapter<T> adapter;

    BaseResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // status_code is read as a string and parsed at each comparison; a non-numeric value
            // throws NumberFormatException, which the JSONException handler below does not catch.
            String code = jsonObject.getString("status_code");
            if (STATUS_CODE != Integer.parseInt(code)) {
                String errorMsg;
                // Code 1011 also clears the stored user and opens the login screen before
                // throwing, so any call that gets this code logs the user out.
                if (Integer.parseInt(code) == TOKEN_FAIL) {
                    errorMsg = "登录失效，请重新登录";
                    UserInfoUtils.clearUserInfo();
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                } else {
                    // For every other failing code, the server's own message becomes the exception
                    // text, and a missing message field ends in the JSONException path.
                    errorMsg = jsonObject.getString("message");
                }
                throw new BaseException(code, errorMsg);
            }
            return adapter.fromJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BaseException("解析数据失败");
        } finally {
            value.close();
        }
    }

}
