/*
 * Lazily created holder of the Retrofit instance and its ApiService proxy. getInstance builds it
 * once under a lock, using OkHttp with a 15 s connect timeout and a 30 s read timeout, Gson for
 * bodies and RxJava2 call adapters. The base URL is resolved only at that first construction, so
 * later changes to the system property affect getBaseUrl but not the existing client.
 */
package com.scanner.photo.app.shared.net;

import java.util.concurrent.TimeUnit;

import cn.albevo.photo.scanner.rai.app.App;

import okhttp3.OkHttpClient;

import pic.shartine.mobile.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例。后台地址是一项设置：系统属性 app.base.url，没有时取资源 base_url
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    public final Retrofit retrofit;
    public final ApiService api;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL that does not end with '/', and the web page links built
        // elsewhere append paths straight onto it, so the configured value must end with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(ApiService.class);
    }

    public static String getBaseUrl() {
        // The resource default is loaded even when the system property is set, so App.context must
        // already be available.
        return System.getProperty("app.base.url", App.context.getString(R.string.base_url));
    }

    /**
     * synchronized makes concurrent first calls build one instance between them.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
