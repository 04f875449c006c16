/*
 * Holds one Retrofit instance built by init() and hands out an ApiService generated from it.
 * init() assembles an OkHttpClient with 180-second connect, read and write timeouts, a
 * HeaderInterceptor and a body-level logging interceptor whose logger discards every line. It then
 * binds that client to the base URL, using RxJava2 call adapters and Gson conversion.
 * getApiService() dereferences the static retrofit field, so init() must have run on some instance
 * first, or it throws NullPointerException.
 */
package com.mg.app.network;

import api.ApiService;

import com.app.network.rxhttp.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient2 {
    /**
     * Created on the first getApiService call and reused afterwards, so it stays tied to the
     * Retrofit that existed then; a later init() does not replace it.
     */
    private static volatile ApiService apiService;
    private static Retrofit retrofit;
    private static volatile ApiClient2 instance;
    /**
     * Instance field read only by init(), so every Retrofit built here points at this URL.
     */
    String baseUrl = "https://service.example/";

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiService.class) {
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }


    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    public void init() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
            }
        });
        // BODY level makes the interceptor format full request and response bodies, although the
        // empty logger above prints none of them.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(interceptor);
        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
