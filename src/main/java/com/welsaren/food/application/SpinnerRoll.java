package com.welsaren.food.application;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps the application context for PreferenceHelper and the connectivity checks.
 */
public class SpinnerRoll extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
