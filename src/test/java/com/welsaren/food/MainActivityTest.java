package com.welsaren.food;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.welsaren.food.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import recipeapi.RecipeApiServer;

import static com.welsaren.food.AppRun.dialog;
import static com.welsaren.food.AppRun.dialogMessage;
import static com.welsaren.food.AppRun.find;
import static com.welsaren.food.AppRun.list;
import static com.welsaren.food.AppRun.row;
import static com.welsaren.food.AppRun.tap;
import static com.welsaren.food.AppRun.text;
import static com.welsaren.food.AppRun.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store link appended after a blank line to each share text; AboutUsTest reuses it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.welsaren.food";
    RecipeApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppRun.api();
        MainActivity.category_id = "";
    }

    @Test
    public void startWithoutPermissionsAsksThenOpensSettingsUntilGranted() throws Exception {
        // Launched without granting anything, so the screen asks for both permissions in one
        // request.
        Activity main = AppRun.launch().get();
        ShadowActivity shadow = shadowOf(main);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);
        // Request code 0 with both results denied stands for the user refusing, which brings up
        // the Must Give Permission alert.
        main.onRequestPermissionsResult(0, shadow.getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog refused = (AlertDialog) dialog();
        assertTrue(refused.isShowing());
        assertEquals("Must Give Permission", text(refused, android.support.v7.appcompat.R.id.alertTitle));

        // Drops the queued request so the next read returns the settings intent.
        shadow.getNextStartedActivityForResult(); // the permission request itself
        // The positive button opens the app's details page in system settings for a result.
        tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.welsaren.food", settings.intent.getDataString());

        // Granted before the result returns, so on return the screen reads and saves the IMEI and
        // goes on to the language dialog.
        AppRun.grantPermissions();
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(AppRun.IMEI, PreferenceHelper.getString("imei_no", ""));
        // The language dialog replaces the permission alert and fills once the languages answer
        // arrives.
        waitFor(() -> dialog() != refused && list(dialog(), R.id.recyclerView_language).getAdapter() != null);
    }

    @Test
    public void grantingAskedPermissionsClosesMustGivePermission() throws Exception {
        // The latest dialog right after launch is kept to check that granting both permissions
        // closes it.
        Activity main = AppRun.launch().get();
        Dialog mustGive = dialog();
        AppRun.grantPermissions();
        main.onRequestPermissionsResult(0, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(mustGive.isShowing());
        assertEquals(AppRun.IMEI, PreferenceHelper.getString("imei_no", ""));
        waitFor(() -> list(dialog(), R.id.recyclerView_language).getAdapter() != null);
    }

    @Test
    public void startRegistersReadsSettingsAndListsFirstPageOfFirstCategory() throws Exception {
        // startMain has waited for the first recipe page, so registration and settings have
        // already been answered.
        Activity main = AppRun.startMain("en").get();
        Map<String, String> device = api.devices.get(AppRun.IMEI);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.get("device_id"));
        // The settings answer is copied into preferences: the banner and full ad ids and the ad
        // type.
        assertEquals("stand-in-banner", PreferenceHelper.getString("banner", ""));
        assertEquals("stand-in-full", PreferenceHelper.getString("full", ""));
        assertEquals("google", PreferenceHelper.getString("app_ads", ""));
        assertEquals("Indian Food Recipe", text(main, R.id.tv_title));

        RecyclerView categories = list(main, R.id.rec1);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) categories.getLayoutManager()).getOrientation());
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("Main Course", text(row(categories, 0), R.id.imgname));
        assertEquals("1", MainActivity.category_id);

        RecyclerView recipes = list(main, R.id.rec2);
        // Ten recipes plus one footer row: position 10 has view type 1, the loading row.
        assertEquals(11, recipes.getAdapter().getItemCount());
        assertEquals("Dal Tadka", text(row(recipes, 0), R.id.title));
        assertEquals(1, recipes.getAdapter().getItemViewType(10));
    }

    @Test
    public void firstStartLanguageDialogListsLanguagesAndTapRebuildsScreenInHindi() throws Exception {
        // No language is saved, so the app opens the language dialog itself once permissions are
        // granted.
        AppRun.grantPermissions();
        ActivityController<Activity> main = AppRun.launch();
        Activity first = main.get();
        RecyclerView languages = list(dialog(), R.id.recyclerView_language);
        waitFor(() -> languages.getAdapter() != null);
        assertEquals(3, languages.getAdapter().getItemCount());
        // With no language saved the titles are in Gujarati script, while the English start in
        // another test shows them in English.
        assertEquals("ગુજરાતી", text(row(languages, 0), R.id.title));
        assertEquals("અંગ્રેજી", text(row(languages, 2), R.id.title));
        // Row 1 is Hindi, whose flag is the hin drawable.
        assertEquals(R.drawable.hin, shadowOf(((ImageView) find(row(languages, 1), R.id.image)).getDrawable()).getCreatedFromResId());

        tap(row(languages, 1));
        assertEquals("hi", PreferenceHelper.getString("langid", ""));
        // Choosing a language recreates the activity, so the test waits for a new instance whose
        // list has rows.
        waitFor(() -> main.get() != first && list(main.get(), R.id.rec2).getAdapter().getItemCount() > 0);
        assertEquals("भारतीय खाद्य रेसिपी", text(main.get(), R.id.tv_title));
        tap(main.get().findViewById(R.id.iv_menu));
        assertEquals("शेयर", text(dialog(), R.id.tv_share));
        assertEquals("भाषा", text(dialog(), R.id.tv_lang));
        // lv2 is the rate entry; its title and message follow the chosen language.
        tap(find(dialog(), R.id.lv2));
        assertEquals("हमें रेटिंग दें", text(dialog(), android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(main.get().getString(R.string.rateusmsghi), dialogMessage());
    }

    @Test
    public void languageIconSwitchesToGujarati() throws Exception {
        ActivityController<Activity> main = AppRun.startMain("en");
        Activity first = main.get();
        // The header's language icon opens the dialog without going through the menu.
        tap(first.findViewById(R.id.iv_language));
        RecyclerView languages = list(dialog(), R.id.recyclerView_language);
        waitFor(() -> languages.getAdapter() != null);
        assertEquals("Gujarati", text(row(languages, 0), R.id.title));
        tap(row(languages, 0));
        waitFor(() -> main.get() != first && list(main.get(), R.id.rec2).getAdapter().getItemCount() > 0);
        assertEquals("ભારતીય ફૂડ રેસીપી", text(main.get(), R.id.tv_title));
        tap(main.get().findViewById(R.id.iv_menu));
        assertEquals("અમારા વિશે", text(dialog(), R.id.tv_about));
        tap(find(dialog(), R.id.lv2));
        assertEquals(main.get().getString(R.string.rateusmsggu), dialogMessage());
    }

    @Test
    public void languageListThatCantBeHadClosesItsDialogWithMessage() throws Exception {
        ConnectivityManager network = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Offline at launch, the app shows the connectivity message instead of the language
        // dialog.
        AppRun.offline();
        AppRun.grantPermissions();
        AppRun.launch();
        assertEquals("Check your Internet Connectivity", dialogMessage());
        assertFalse(AppRun.languageDialogShowing());

        // Restores the network saved above so the second launch can load its page.
        shadowOf(network).setActiveNetworkInfo(online);
        PreferenceHelper.putString("langid", "en");
        Activity main = AppRun.launch().get();
        waitFor(() -> list(main, R.id.rec2).getAdapter().getItemCount() > 0);
        // Online but unreachable: the connectivity check passes, the request fails, and the dialog
        // closes with an Error message.
        AppRun.unreachable(() -> {
            tap(main.findViewById(R.id.iv_language));
            waitFor(() -> !AppRun.languageDialogShowing());
        });
        assertEquals("Error", dialogMessage());
    }

    @Test
    public void tappingCategoryImageListsThatCategory() throws Exception {
        ActivityController<Activity> main = AppRun.startMain("en");
        Activity first = main.get();
        // Tapping category row 1's image selects id 2 and recreates the screen with that
        // category's recipes.
        tap(row(list(first, R.id.rec1), 1).findViewById(R.id.image));
        assertEquals("2", MainActivity.category_id);
        waitFor(() -> main.get() != first && list(main.get(), R.id.rec2).getAdapter().getItemCount() > 0);
        RecyclerView recipes = list(main.get(), R.id.rec2);
        assertEquals(4, recipes.getAdapter().getItemCount());
        assertEquals("Dhokla", text(row(recipes, 0), R.id.title));
    }

    @Test
    public void scrollingToTheEndLoadsNextPagesUntilThePagePastTheEnd() throws Exception {
        RecyclerView recipes = list(AppRun.startMain("en").get(), R.id.rec2);
        RecyclerView.Adapter<?> adapter = recipes.getAdapter();
        // Scrolling to the footer fires the pagination listener; page two brings ten more, 20
        // recipes plus the footer make 21.
        recipes.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getItemCount() == 21);
        assertEquals("Bhindi Masala", text(row(recipes, 10), R.id.title));
        recipes.scrollToPosition(adapter.getItemCount() - 1);
        // Page three adds five, 25 recipes with the footer at position 25.
        waitFor(() -> adapter.getItemCount() == 26);
        assertEquals(1, adapter.getItemViewType(25));
        recipes.scrollToPosition(adapter.getItemCount() - 1);
        // The page past the end has no rows, so the footer goes and the count drops to 25, ending
        // on Poha.
        waitFor(() -> adapter.getItemCount() == 25);
        assertEquals("Poha", text(row(recipes, 24), R.id.title));
    }

    @Test
    public void nextPageThatFailedIsAskedAgainOnNextScroll() throws Exception {
        RecyclerView recipes = list(AppRun.startMain("en").get(), R.id.rec2);
        RecyclerView.Adapter<?> adapter = recipes.getAdapter();
        // With the port closed the next page fails with Error; the failure must leave the listener
        // able to ask again.
        AppRun.unreachable(() -> {
            recipes.scrollToPosition(adapter.getItemCount() - 1);
            waitFor(() -> "Error".equals(dialogMessage()));
        });
        // Scrolling away and back fires onScrolled again, so the listener asks for the same page,
        // now reachable.
        recipes.scrollToPosition(0);
        waitFor(() -> recipes.findViewHolderForAdapterPosition(0) != null);
        recipes.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getItemCount() == 21);
        assertEquals("Bhindi Masala", text(row(recipes, 10), R.id.title));
    }

    @Test
    public void tappingRowOpensRecipeScreen() throws Exception {
        Activity main = AppRun.startMain("en").get();
        // Row 2's card opens the recipe with id 3, passed as the info_id string extra, and
        // finishes the main screen.
        tap(row(list(main, R.id.rec2), 2).findViewById(R.id.cv));
        Intent opened = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(SubInfo.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("info_id"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuClosesSharesRatesAndOpensLanguageAndAbout() throws Exception {
        Activity main = AppRun.startMain("en").get();
        tap(main.findViewById(R.id.iv_menu));
        Dialog menu = dialog();
        assertEquals("Home", text(menu, R.id.tv_home));
        // lv0, Home, only closes the menu.
        tap(find(menu, R.id.lv0));
        assertFalse(menu.isShowing());

        tap(main.findViewById(R.id.iv_menu));
        tap(find(dialog(), R.id.lv1));
        // The share sentence comes from the API's share entry, so the intent starts only after
        // that answer.
        waitFor(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        Intent share = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(api.data.get("share").getAsString() + "\n\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        tap(main.findViewById(R.id.iv_menu));
        tap(find(dialog(), R.id.lv2));
        AlertDialog rate = (AlertDialog) dialog();
        assertEquals("Rate us", text(rate, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(main.getString(R.string.rateusmsg2), dialogMessage());
        // Rating opens the store's market link for this package.
        tap(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.welsaren.food", shadowOf(AppRun.app()).getNextStartedActivity().getDataString());

        tap(main.findViewById(R.id.iv_menu));
        tap(find(dialog(), R.id.lv3));
        // lv3 opens the language dialog over the main screen.
        waitFor(() -> dialog().findViewById(R.id.recyclerView_language) != null);

        tap(main.findViewById(R.id.iv_menu));
        // lv4 starts the About screen.
        tap(find(dialog(), R.id.lv4));
        assertEquals(About_US.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkStartSaysSo() throws Exception {
        AppRun.offline();
        AppRun.grantPermissions();
        PreferenceHelper.putString("langid", "en");
        AppRun.launch();
        assertEquals("Check your Internet Connectivity", dialogMessage());
    }

    @Test
    public void deviceWithoutImeiIsRefusedByApiAndSaysError() throws Exception {
        AppRun.grantPermissions();
        // A null IMEI makes the API refuse registration, which the app reports as Error.
        shadowOf((TelephonyManager) AppRun.app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        PreferenceHelper.putString("langid", "en");
        AppRun.launch();
        waitFor(() -> "Error".equals(dialogMessage()));

        // An empty IMEI brings up an alert whose positive button starts an activity for a result;
        // when that returns, registration still fails with Error.
        shadowOf((TelephonyManager) AppRun.app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("");
        Activity main = AppRun.launch().get();
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity shadow = shadowOf(main);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> "Error".equals(dialogMessage()));
    }
}
