/*
 * Shows an "About us" screen whose text comes from a REST call, with the title and menu labels
 * chosen from the stored "langid" preference. On create it binds the views and then sets up ads
 * from the "app_ads" preference: either a Facebook banner plus interstitial, or a Google banner
 * plus an interstitial kept in MainActivity's static field. After that it requests the about text.
 * The menu dialog offers share, rate, language, about and home. The language dialog opens empty
 * and is filled when the list request returns; picking a language saves it and restarts
 * MainActivity. The fields alertDialog and dialog hold the menu and language dialogs so that later
 * click handlers and callbacks can dismiss them.
 */
package com.welsaren.food;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welsaren.food.adapters.LanguageViewAdapter;
import com.welsaren.food.application.SpinnerRoll;
import com.welsaren.food.listner.LanguageClickListener;
import com.welsaren.food.model.Get.AboutData;
import com.welsaren.food.model.Get.AboutExample;
import com.welsaren.food.model.Get.LanguageData;
import com.welsaren.food.model.Get.LanguageExample;
import com.welsaren.food.utils.ApiHandler;
import com.welsaren.food.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements LanguageClickListener so LanguageViewAdapter can report a picked language to
 * LanguageClicked. It implements AdListener because it is set as the Facebook banner's listener in
 * facebookads.
 */
public class About_US extends AppCompatActivity implements LanguageClickListener, AdListener {
    ImageView menu,lan;
    LinearLayout lvshare,lvrate,lvlang,lvabout,lvhome;
    TextView tvshare,tvrate,tvlang,tvabout,tvhome;
    AlertDialog alertDialog,dialog;
    AdView mAdView;
    RecyclerView recyclerView_language;
    LanguageViewAdapter languageViewAdapter;
    TextView tvmain,tabout;
    LinearLayout linearLayout;
    /**
     * Replaced by the server's list in Getlanguage; the initial empty list is only a placeholder
     * until then.
     */
    List<LanguageData> contentList = new ArrayList<>();
    /**
     * Created only on the Facebook path; facebookads destroys any earlier instance before building
     * a new one.
     */
    private com.facebook.ads.AdView mAdView2;

    /**
     * Set to null in its own dismiss callback, so after one display it is gone until facebookads
     * runs again.
     */
    private InterstitialAd mInterstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);
        lan=(ImageView)findViewById(R.id.iv_language);
        lan.setVisibility(View.GONE);
        menu=(ImageView)findViewById(R.id.iv_menu);
        tvmain=(TextView)findViewById(R.id.tv_title);
        tabout=(TextView)findViewById(R.id.tabout);
        linearLayout=(LinearLayout)findViewById(R.id.adView);
        // Same three-way choice used throughout: "en" gives English, "hi" gives Hindi, and any
        // other value, including the empty default, gives Gujarati text.
        if (PreferenceHelper.getString("langid","").equals("en")) {
            tvmain.setText("About us");
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            tvmain.setText("हमारे बारे में");
        }else{
            tvmain.setText("અમારા વિશે");
        }
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemmenu();
            }
        });
        // The match ignores case, so "fb" and "FB" both choose Facebook. Any other value,
        // including an unset preference, takes the Google path with the "banner" preference as the
        // ad unit id.
        if (PreferenceHelper.getString("app_ads","").equalsIgnoreCase("fb")) {
            facebookads();
        } else {
            loadad(PreferenceHelper.getString("banner",""));

        }
        // Runs after the ad setup; the about text arrives asynchronously and fills tabout later.
        GetAbout();
    }

    /**
     * Both SDKs read their unit ids from the same "banner" and "full" preference keys, so the
     * stored ids must suit whichever provider "app_ads" selects.
     */
    private void facebookads() {
        // Destroys the earlier banner before replacing it, so an old instance does not keep its
        // resources after the field is reassigned.
        if (mAdView2 != null) {
            mAdView2.destroy();
            mAdView2=null;
        }
        // Instantiate an AdView object.
        mAdView2 = new com.facebook.ads.AdView(About_US.this,PreferenceHelper.getString("banner",""), AdSize.BANNER_HEIGHT_50);

        // The banner is appended to the adView container, and its load results go to this
        // activity's empty AdListener methods.
        linearLayout.addView(mAdView2);
        mAdView2.setAdListener(this);

        // Request an ad
        mAdView2.loadAd();

        if (mInterstitialAd2 != null) {
            mInterstitialAd2.destroy();
            mInterstitialAd2=null;
        }
        // Instantiate an InterstitialAd object.
        mInterstitialAd2 = new InterstitialAd(About_US.this, PreferenceHelper.getString("full",""));

        // This listener tracks the interstitial's lifecycle; only the dismiss and load/error
        // callbacks do anything.
        mInterstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Cleanup
               mInterstitialAd2.destroy();
               mInterstitialAd2=null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The identity check makes late callbacks from a replaced instance log nothing.
                if (ad == mInterstitialAd2) {
                    // Ad error callback
                    Log.d("Interstitial ad failed", adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (ad == mInterstitialAd2) {
                    Log.d("Ad loaded.", ad.toString());
                            }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad (or rich media) clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // CacheFlag.VIDEO asks the SDK to preload video assets along with the ad.
        mInterstitialAd2.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }


    /**
     * Builds a Google banner with the given unit id on the application context and appends it to
     * linearLayout. It also replaces MainActivity's shared static interstitial with a new one that
     * uses the "full" unit id.
     */
    public void loadad(String id)
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(id);
        mAdView.loadAd(adRequest);
        linearLayout.addView(mAdView);

        //For full Screen

        MainActivity.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        // set the ad unit ID
        MainActivity.mInterstitialAd.setAdUnitId(PreferenceHelper.getString("full",""));

        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        MainActivity.mInterstitialAd.loadAd(adRequest1);

        // The listener is attached after loadAd has started; onAdClosed requests a new ad so the
        // shared interstitial is reloaded after each close.
        MainActivity.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
            }
            public void onAdFailedToLoad(int errorCode) {
            }
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    private void itemmenu() {
        LayoutInflater factory = getLayoutInflater();
        final View menuView = factory.inflate(
                R.layout.alert_menu, null);
        final AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);
        menuBuilder.setView(menuView);
        lvshare = (LinearLayout)menuView.findViewById(R.id.lv1);
        lvrate = (LinearLayout)menuView.findViewById(R.id.lv2);
        lvlang = (LinearLayout)menuView.findViewById(R.id.lv3);
        tvlang = (TextView) menuView.findViewById(R.id.tv_lang);
        tvshare = (TextView) menuView.findViewById(R.id.tv_share);
        tvrate = (TextView) menuView.findViewById(R.id.tv_rate);
        lvabout = (LinearLayout)menuView.findViewById(R.id.lv4);
        tvabout = (TextView) menuView.findViewById(R.id.tv_about);
        lvhome = (LinearLayout)menuView.findViewById(R.id.lv0);
        tvhome = (TextView) menuView.findViewById(R.id.tv_home);
        // Each of the five labels repeats the same "langid" check as onCreate, so "hi" gives
        // Hindi, "en" gives English and anything else gives Gujarati.
        if (PreferenceHelper.getString("langid","").equals("en")) {
            tvshare.setText("Share us");
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            tvshare.setText("शेयर");
        }else{
            tvshare.setText("શેર કરો");
        }

        if (PreferenceHelper.getString("langid","").equals("en")) {
            tvlang.setText("Language");
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            tvlang.setText("भाषा");
        }else{
            tvlang.setText("ભાષા");
        }

        if (PreferenceHelper.getString("langid","").equals("en")) {
            tvrate.setText("Rate us");}
        else if (PreferenceHelper.getString("langid","").equals("hi")){
            tvrate.setText("हमें रेटिंग दें");
        }else{
            tvrate.setText("અમને રેટ કરો");
        }

        if (PreferenceHelper.getString("langid","").equals("en")) {
            tvabout.setText("About us");
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            tvabout.setText("हमारे बारे में");
        }else{
            tvabout.setText("અમારા વિશે");
        }

        if (PreferenceHelper.getString("langid","").equals("en")) {
            tvhome.setText("Home");
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            tvhome.setText("होम");
        }else{
            tvhome.setText("હોમ");
        }

        menuBuilder.setCancelable(true);
        alertDialog = menuBuilder.create();
        // The window background is made transparent, leaving only the inflated layout visible; the
        // window exists once create() has run.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // Listeners are attached after show(). Share and rate leave the menu open underneath,
        // while the language, about and home rows dismiss it first.
        lvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        lvrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratedialog();
            }
        });
        lvlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                showlanguage();
            }
        });
        // This screen is already About us, so this row only closes the menu.
        lvabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        lvhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // MainActivity is started without finish(), so this screen stays on the back
                // stack.
                Intent intent = new Intent(About_US.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Shows the language list. The adapter arrives later from Getlanguage. The dialog is not
     * cancelable, so back does not close it; picking a language ends the screen through
     * LanguageClicked, and Getlanguage closes it when the list can't be had.
     */
    public void showlanguage() {
        LayoutInflater factory = getLayoutInflater();
        final View languageView = factory.inflate(
                R.layout.languagedialog, null);
        recyclerView_language = (RecyclerView) languageView.findViewById(R.id.recyclerView_language);
        // A one-column grid behaves as a vertical list.
        int columns = 1;
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, columns);
        recyclerView_language.setLayoutManager(mLayoutManager);

        final AlertDialog.Builder languageBuilder = new AlertDialog.Builder(this);
        languageBuilder.setView(languageView);
        languageBuilder.setCancelable(false);
        dialog = languageBuilder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The layout manager is already set, so the response can attach its adapter whenever it
        // returns.
        Getlanguage();
    }

    /**
     * The call is enqueued, and Retrofit on Android delivers callbacks on the main thread, so
     * touching dialog and recyclerView_language there is allowed. It depends on showlanguage
     * having set both fields before it runs.
     */
    private void Getlanguage() {
        // When offline, no request is made; the empty dialog closes and a message is shown.
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            Call<LanguageExample> call =
                    ApiHandler.getApiService("http://api.example/m1/indian-recipes/api/").GGetLanguage("");
            call.enqueue(new Callback<LanguageExample>() {
                @Override
                public void onResponse(Call<LanguageExample> call, Response<LanguageExample> response) {
                    Log.e("Response :", response.message() + "");
                    // Only 200 counts as success, and its body is used without a null check.
                    // Otherwise, as on a network failure, the empty dialog closes and "Error" shows.
                    if (response.code() == 200) {
                        contentList = response.body().getData();
                        // Reverses the server's order in place before display; for example, [A, B,
                        // C] is shown as C, B, A.
                        Collections.reverse(contentList);
                        // The activity is passed as the listener, so a tap on a row reaches
                        // LanguageClicked.
                        languageViewAdapter=new LanguageViewAdapter(contentList,About_US.this);
                        recyclerView_language.setAdapter(languageViewAdapter);
                    } else {
                        dialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(About_US.this);
                        builder.setMessage("Error");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<LanguageExample> call, Throwable t) {
                    dialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(About_US.this);
                    builder.setMessage("Error");
                    builder.show();
                }
            });
        } else {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * Builds a cancelable rating dialog whose title and message follow "langid" with the same
     * three-way choice. Accept opens this app's store listing.
     */
    public void ratedialog() {
        final AlertDialog.Builder rateBuilder = new AlertDialog.Builder(this);
        if (PreferenceHelper.getString("langid","").equals("en")) {
            rateBuilder.setTitle("Rate us");
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            rateBuilder.setTitle("हमें रेटिंग दें");
        }else{
            rateBuilder.setTitle("અમને રેટ કરો");
        }
        if (PreferenceHelper.getString("langid","").equals("en")) {
            rateBuilder.setMessage(getResources().getString(R.string.rateusmsg2));
        }else if (PreferenceHelper.getString("langid","").equals("hi")){
            rateBuilder.setMessage(getResources().getString(R.string.rateusmsghi));
        }else{
            rateBuilder.setMessage(getResources().getString(R.string.rateusmsggu));
        }

        rateBuilder.setCancelable(true);
        rateBuilder.setPositiveButton("Accept",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        // Here dialog is the callback's parameter, which shadows the field, so
                        // this closes the rating dialog and not the language dialog.
                        dialog.cancel();
                    }
                });

        rateBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = rateBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends a plain-text share containing the store link for this package. Its language check
     * differs from the rest of the class: the default is "en", so an unset preference gives
     * English, "gu" gives Gujarati, and "hi" or any other value gives Hindi.
     */
    private void share() {
        final String appPackageName = getApplicationContext().getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The share is started from the application context, and starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK or Android throws.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String shareBody="https://play.google.com/store/apps/details?id=" + appPackageName;
        if (PreferenceHelper.getString("langid","en").equals("en")) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Checkout My new application download app now from below link" + "\n\n" + shareBody);
        }else  if (PreferenceHelper.getString("langid","en").equals("gu")) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "હે ચેકઆઉટ હવે મારી નવી એપ્લિકેશન ડાઉનલોડ એપ્લિકેશન નીચેની લિંક પરથી" + "\n\n" + shareBody);
        }else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "अरे चेकआउट मेरा नया एप्लिकेशन डाउनलोड ऐप अब नीचे दिए गए लिंक से" + "\n\n" + shareBody);
        }
        sendIntent.setType("text/plain");
        getApplicationContext().startActivity(sendIntent);
    }
    /**
     * Fetches the about text from the same base URL as Getlanguage. When offline it shows its
     * message with the framework android.app.AlertDialog rather than the support one used
     * elsewhere.
     */
    private void GetAbout() {
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {

            Call<AboutExample> call =
                    ApiHandler.getApiService("http://api.example/m1/indian-recipes/api/").GetAbout("");
            call.enqueue(new Callback<AboutExample>() {
                @Override
                public void onResponse(Call<AboutExample> call, Response<AboutExample> response) {
                    Log.e("Response :", response.message() + "");
                    if (response.code() == 200) {
                        // Only the first entry of the data list is shown; any further entries are
                        // ignored.
                        AboutData about=response.body().getData().get(0);
                       tabout.setText(about.getDescription());
                    } else {
                        // A non-200 status and a network failure both show the same "Error"
                        // message, and tabout keeps whatever text it had.
                        AlertDialog.Builder builder = new AlertDialog.Builder(About_US.this);
                        builder.setMessage("Error");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<AboutExample> call, Throwable t) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(About_US.this);
                    builder.setMessage("Error");
                    builder.show();
                }
            });
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * Called by the language adapter with the chosen code. It closes the language dialog, stores
     * the code under "langid", starts MainActivity and finishes this screen, so the next screen
     * reads the new language.
     */
    @Override
    public void LanguageClicked(String LanguageType) {
        dialog.dismiss();
        PreferenceHelper.putString("langid", LanguageType);
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    /**
     * Callbacks from the Facebook banner registered in facebookads; none of them do anything, so
     * banner load errors go unreported.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
