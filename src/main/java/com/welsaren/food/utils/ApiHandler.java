package com.welsaren.food.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the WebServices client for a base URL. Callbacks run on the main thread, since the
 * screens touch their views in them.
 */
public class ApiHandler {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static WebServices getApiService(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(WebServices.class);
    }
}
