/*
 * Logs each refreshed Firebase registration token at debug level under the tag new token; nothing
 * here stores the token or sends it anywhere.
 */
package com.welsaren.food.utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = "MyFirebaseInstanceIDService";
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("new token",token);
    }
}
