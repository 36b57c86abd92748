package com.welsaren.food;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.welsaren.food.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import recipeapi.RecipeApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The device's part of a run: the stand-in API, permissions, an IMEI, the launcher and waiting. */
final class AppRun {
    static final String IMEI = "356938035643809";
    private static RecipeApiServer api;

    /** The stand-in recipe API on the proxy port, which the JVM's http.proxyPort names. */
    static synchronized RecipeApiServer api() throws IOException {
        if (api == null) {
            api = RecipeApiServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        }
        api.data.getAsJsonObject("settings").addProperty("app_ads_type", "google");
        return api;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the step with the app's requests sent to a closed port, where each one fails. */
    static void unreachable(Runnable step) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            step.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
    }

    /** Starts the activity that the manifest names as the launcher, as a user's tap on its icon would. */
    static ActivityController<Activity> launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Runs the main looper, where the app's callbacks arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Grants the permissions, saves the language and starts the app until its first page shows. */
    static ActivityController<Activity> startMain(String langid) throws ClassNotFoundException {
        grantPermissions();
        PreferenceHelper.putString("langid", langid);
        ActivityController<Activity> main = launch();
        waitFor(() -> list(main.get(), R.id.rec2).getAdapter() != null && list(main.get(), R.id.rec2).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Starts the app, taps the recipe row at the position and starts the screen that the tap asked for. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, int position) throws ClassNotFoundException {
        Activity main = startMain("en").get();
        View row = row(list(main, R.id.rec2), position);
        tap(row.findViewById(R.id.cv));
        return Robolectric.buildActivity(screen, shadowOf(app()).getNextStartedActivity()).setup();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(Object screen, int id) {
        if (screen instanceof Activity) {
            return ((Activity) screen).findViewById(id);
        }
        return screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    static RecyclerView list(Object screen, int id) {
        return find(screen, id);
    }

    /** The row at the position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean languageDialogShowing() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.recyclerView_language) != null) {
                return true;
            }
        }
        return false;
    }

    /** The message of the latest dialog. */
    static String dialogMessage() {
        waitFor(() -> dialog() != null && dialog().isShowing());
        return text(dialog(), android.R.id.message);
    }
}
