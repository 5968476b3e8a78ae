/*
 * Gives Retrofit one response converter for every declared type: Gson's adapter for that type,
 * wrapped in BaseResponseBodyConverter. create() is the only way to build it and supplies a
 * default Gson.
 */
package com.telrivia.baselibrary.http.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every response through BaseResponseBodyConverter, which checks status_code first.
 */
public class BaseConverterFactory extends Converter.Factory {
    private final Gson gson;

    private BaseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static BaseConverterFactory create() {
        return new BaseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get(type) keeps generic arguments, so List<X> gets a list adapter.
        return new BaseResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }
}
