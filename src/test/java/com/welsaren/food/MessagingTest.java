/*
 * Robolectric tests of the app's push handling and token refresh. receive() fills a Bundle with a
 * sender, language, recipe id and title and hands it, as a RemoteMessage, to a freshly set-up
 * MyFirebaseMessagingService. It then reads back the notification posted under id 0 from the
 * shadow NotificationManager. The tests check that the language is saved under "langid" and that
 * the notification shows the right text. They also check that its content intent opens SubInfo
 * with the recipe's info_id.
 */
package com.welsaren.food;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.welsaren.food.utils.MyFirebaseInstanceIDService;
import com.welsaren.food.utils.MyFirebaseMessagingService;
import com.welsaren.food.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private static Notification receive(Bundle message) {
        message.putString("from", "recipes");
        message.putString("lang_id", "gu");
        // A caller's own info_id is kept and "5" is only the default, so a test can send a second
        // push with a different recipe.
        message.putString("info_id", message.getString("info_id", "5"));
        message.putString("title", "Rajma");
        // The RemoteMessage stub turns every string key except "from" and "notification.body" into
        // data, so body, lang_id, info_id and title all arrive through getData().
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        // Only the notification posted under id 0 is read, so a later push read here must have
        // replaced the earlier one under that id.
        return shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void pushMessageSavesLanguageAndNotifiesWithRecipe() {
        Bundle message = new Bundle();
        message.putString("body", "Try Rajma today");
        Notification notification = receive(message);
        // The data key is "lang_id" but the saved preference key is "langid".
        assertEquals("gu", PreferenceHelper.getString("langid", ""));
        assertEquals("Try Rajma today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent wrapped by the notification's PendingIntent, which is
        // what a tap would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SubInfo.class.getName(), opens.getComponent().getClassName());
        assertEquals("5", opens.getStringExtra("info_id"));
    }

    @Test
    public void messageWithNotificationPartShowsItsBody() {
        Bundle message = new Bundle();
        // This key becomes the message's notification part, not data, so the shown text must come
        // from getNotification().getBody().
        message.putString("notification.body", "New recipe: Rajma");
        Notification notification = receive(message);
        assertEquals("New recipe: Rajma", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // info_id still reaches the data through receive's default of "5", so the tap target is
        // kept even when the text comes from the notification part.
        assertEquals("5", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("info_id"));
    }

    @Test
    public void notificationWithoutDataKeepsSavedLanguage() {
        // A language is saved first, so the test can tell that a message without lang_id leaves it
        // alone rather than overwriting it.
        PreferenceHelper.putString("langid", "en");
        Bundle message = new Bundle();
        message.putString("from", "recipes");
        message.putString("notification.body", "New recipes");
        // receive() is bypassed on purpose, so getData() has no lang_id, info_id or title at all.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        assertEquals("en", PreferenceHelper.getString("langid", ""));
        Notification notification = shadowOf((NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("New recipes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void secondPushBeforeTheFirstIsTappedOpensItsOwnRecipe() {
        // The first push carries info_id "5" and the second "7". Both are posted under id 0, so
        // the assertion proves the intent read back holds the second recipe and not extras kept
        // from the first.
        receive(new Bundle());
        Bundle second = new Bundle();
        second.putString("info_id", "7");
        Notification notification = receive(second);
        assertEquals("7", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("info_id"));
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // The stub FirebaseInstanceId makes its token once and returns that same string
        // afterwards, so this call matches whatever token the service logged.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), ShadowLog.getLogsForTag("new token").get(0).msg);
    }
}
