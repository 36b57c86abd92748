/*
 * Turns incoming Firebase messages into a system notification that opens SubInfo for a given info
 * id. onMessageReceived copies lang_id, info_id and title from the data payload into
 * MainActivity's static language, the saved preference and this service's fields. It then calls
 * sendnotification, which reads those fields, so they must be set first. A message with both a
 * data and a notification part posts twice, and the fixed notification id makes the second post
 * replace the first.
 */
package com.welsaren.food.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welsaren.food.MainActivity;
import com.welsaren.food.R;
import com.welsaren.food.SubInfo;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Per-message state handed from onMessageReceived to sendnotification; a key absent from the
     * data payload sets the field to null.
     */
    String info_id="";
    String name ="";
    public static final String TAG = "MyFirebaseMessagingService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("From", remoteMessage.getFrom());

        if(remoteMessage.getData().size() > 0) {
            Log.d("Message Data", remoteMessage.getData().toString());
            // A missing lang_id stores null, which SharedPreferences treats like removing the key.
            MainActivity.lang_id = remoteMessage.getData().get("lang_id");
            info_id = remoteMessage.getData().get("info_id");
            name = remoteMessage.getData().get("title");
            PreferenceHelper.putString(Constants.Langid, MainActivity.lang_id);
            sendnotification(remoteMessage.getData().get("body"));
        }
        if(remoteMessage.getNotification() != null) {
            Log.d("Message Body", "" + remoteMessage.getNotification().getBody());
            // A notification part without data keeps the saved language.
            if (remoteMessage.getData().size() > 0) {
                MainActivity.lang_id = remoteMessage.getData().get("lang_id");
                info_id = remoteMessage.getData().get("info_id");
                name = remoteMessage.getData().get("title");
                PreferenceHelper.putString(Constants.Langid, MainActivity.lang_id);
            }
            sendnotification(remoteMessage.getNotification().getBody());
        }

    }

    private void sendnotification(String msgbdy) {
        Intent intent = new Intent(this, SubInfo.class);
        intent.putExtra("info_id", info_id);
        // With both flags, a SubInfo already at the top of the task gets the intent through
        // onNewIntent, and no new instance is created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once; FLAG_UPDATE_CURRENT gives a still
        // pending one this message's info id.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Stays null before Android O, where channels do not exist and createNotificationChannel
        // is not called.
        NotificationChannel mChannel = null;

        String CHANNEL_ID = "my_channel_01";// The id of the channel.
        // The user-visible name of the channel; a message without a title gives the app's name.
        CharSequence name = TextUtils.isEmpty(this.name) ? getString(R.string.app_name) : this.name;
        int importance = NotificationManager.IMPORTANCE_HIGH;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Vibration alternates off and on times: 500 ms wait, 1000 ms buzz, 500 ms pause, 1000 ms
        // buzz. The LED blinks red, 3000 ms on and 3000 ms off.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("You have new notification")
                .setContentText(msgbdy)
                .setChannelId(CHANNEL_ID)
                .setVibrate(new long[]{500, 1000, 500, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not fail and can update its name, so
        // each message's title renames the same channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mChannel);
        }
        // Fixed id 0 means each new notification replaces the one before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }
}
