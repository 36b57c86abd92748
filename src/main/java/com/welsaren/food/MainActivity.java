/*
 * Main screen of a recipe app that gates start-up on phone-state and storage permissions,
 * registers the device, then loads ads, categories and a paged list of items. The flow runs as a
 * chain of callbacks. Once the device ID is read, a saved "langid" leads to LoginApi; without one,
 * the language picker opens instead. A 200 from LoginApi triggers GetTandC, which stores ad unit
 * IDs in preferences and starts either Facebook or Google ads, then getCategory, then
 * loadFirstPage. After that, scrolling pulls more pages through Getinfolist. Choosing a language
 * or category saves it and calls recreate(), which reruns onCreate and the chain. The static
 * category_id and the preference keys are what carry state across recreations.
 */
package com.welsaren.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.welsaren.food.adapters.Adapter_Category;
import com.welsaren.food.adapters.Adapter_InfoList;
import com.welsaren.food.adapters.LanguageViewAdapter;
import com.welsaren.food.application.SpinnerRoll;
import com.welsaren.food.listner.CategoryClickListner;
import com.welsaren.food.listner.LanguageClickListener;
import com.welsaren.food.listner.SingleinfoClickListener;
import com.welsaren.food.model.Get.ImageCategory.CategoryData;
import com.welsaren.food.model.Get.ImageCategory.CategoryExample;
import com.welsaren.food.model.Get.InfoList.InfolistData;
import com.welsaren.food.model.Get.InfoList.InfolistExample;
import com.welsaren.food.model.Get.LanguageData;
import com.welsaren.food.model.Get.LanguageExample;
import com.welsaren.food.model.Get.SaveUser;
import com.welsaren.food.model.Get.SettingExample;
import com.welsaren.food.model.Get.share.Share;
import com.welsaren.food.utils.ApiHandler;
import com.welsaren.food.utils.PaginationScrollListener;
import com.welsaren.food.utils.PreferenceHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own callback target: the language, category and item adapters report taps through
 * the three listener interfaces, and the Facebook banner reports load events through AdListener.
 */
public class MainActivity extends AppCompatActivity implements LanguageClickListener, CategoryClickListner, SingleinfoClickListener, com.facebook.ads.AdListener {
    RecyclerView cat;
    RecyclerView catinfo;
    ImageView lan;
    LanguageViewAdapter languageViewAdapter;
    RecyclerView recyclerView_language;
    ImageView loader;
    Adapter_Category adapter_category;
    /**
     * Static, so it keeps its value when recreate() builds a new instance. An empty value tells
     * getCategory to pick a default category, and any other value keeps the category chosen in
     * CategoryClicked.
     */
    public static String category_id = "";
    /**
     * Stays empty until a permission path reads the device ID. onCreate tests it right after
     * init() to decide between the permission dialog and the login or language path.
     */
    String imei_id = "";
    TelephonyManager telephonyManager;
    /**
     * Google interstitial created in loadad and shown from SingleinfoClicked. It is only assigned
     * when the settings response did not select "fb" ads.
     */
    public static InterstitialAd mInterstitialAd;
    AdView mAdView;
    LinearLayout linearLayout;
    /**
     * Facebook interstitial, rebuilt on each facebookads call and set back to null once dismissed.
     * SingleinfoClicked null-checks it before showing it.
     */
    private com.facebook.ads.InterstitialAd mInterstitialAd2;
    ImageView menu;
    LinearLayout lvshare, lvrate, lvlang, lvabout, lvhome;
    AlertDialog alertDialog;
    TextView tvmain, tvshare, tvrate, tvlang, tvabout, tvhome;

    RecyclerView.LayoutManager layoutManager;
    GridLayoutManager gridLayoutManager;

    /**
     * Each list is reassigned from a server response rather than filled in place; the category and
     * language adapters are built over the reassigned lists.
     */
    List<LanguageData> contentList = new ArrayList<>();
    List<CategoryData> contentCategories = new ArrayList<>();
    List<InfolistData> contentInfos = new ArrayList<>();
    Adapter_InfoList newInfoListAdapter;
    /**
     * Read by the pagination scroll listener through its overrides: isLoading is true while a
     * next-page request is in flight, and isLastPage turns true once a page comes back empty or
     * the cap is reached.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Fixed upper bound on pages. Getinfolist stops adding the loading footer when currentPage
     * equals this value.
     */
    private int TOTAL_PAGES = 1000;
    /**
     * PAGE_START is a static constant, so it is already 1 when this instance field is set. Each
     * new instance, including one made by recreate(), starts again from page 1.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;
    /**
     * Static copy of the "langid" preference, assigned in the permission and settings-return paths
     * just before LoginApi runs.
     */
    public static String lang_id;

    /**
     * Filled by LoginApi immediately before passParameter reads them into the registration
     * request; at onCreate time they are still empty.
     */
    String Token = "", IPaddress = "" , Devicename = "";

    /**
     * dialog holds the language picker, which Getlanguage and LanguageClicked dismiss. alert12
     * holds the permission dialog, which onRequestPermissionsResult dismisses once both
     * permissions are granted.
     */
    AlertDialog dialog,alert12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cat = (RecyclerView) findViewById(R.id.rec1);
        catinfo = (RecyclerView) findViewById(R.id.rec2);
        lan = (ImageView) findViewById(R.id.iv_language);
        menu = (ImageView) findViewById(R.id.iv_menu);
        linearLayout = (LinearLayout) findViewById(R.id.adView);
        loader = (ImageView) findViewById(R.id.loader);
        // Hidden at start; each network method shows it before its request and hides it again in
        // every response, failure and offline branch.
        loader.setVisibility(View.GONE);
        tvmain = (TextView) findViewById(R.id.tv_title);
        // Glide plays the loader drawable in the ImageView, falling back to the launcher icon as
        // placeholder and on error.
        Glide.with(this).load(R.drawable.loader).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(loader);
        // Must run before the imei_id test below: when both permissions are already held, or on
        // releases before M, init() sets imei_id synchronously and the login path can proceed.
        init();

        // If permissions are missing on M or later, init() has already fired the system permission
        // request. This dialog is shown as well and stays up until onRequestPermissionsResult
        // dismisses it on a grant.
        if ("".equals(imei_id)) {
            permission();
        } else {
            // A stored language goes straight to registration. Otherwise the picker opens, and
            // choosing a language saves it and recreates the activity, which lands back here with
            // the key present.
            if (PreferenceHelper.contains("langid")) {
                LoginApi();

            } else {
                showlanguage();
            }
        }


        // Categories scroll sideways in a single row.
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        cat.setLayoutManager(layoutManager);

        // Picks the title by saved language, defaulting to "en". Values "gu" and "hi" get the
        // fixed Gujarati and Hindi titles; anything else uses the app_name resource.
        if (PreferenceHelper.getString("langid", "en").equals("gu")) {
            tvmain.setText("ભારતીય ફૂડ રેસીપી");
        } else if (PreferenceHelper.getString("langid", "en").equals("hi")) {
            tvmain.setText("भारतीय खाद्य रेसिपी");
        } else {
            tvmain.setText(getResources().getString(R.string.app_name));
        }
        Log.d("Token",Token+"sgdf");


        // A one-column grid, so items stack as a vertical list; the same manager is handed to the
        // scroll listener to measure position.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        catinfo.setLayoutManager(gridLayoutManager);

        // The adapter is created once over the empty list. Later pages are passed to addAll, not
        // set as a new adapter, so earlier items stay in the list.
        newInfoListAdapter = new Adapter_InfoList(contentInfos, this);
        catinfo.setAdapter(newInfoListAdapter);

        catinfo.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The flag is set and the page number advanced before the request. Getinfolist
                // clears the flag on success, and its failure and offline branches step
                // currentPage back so the next scroll asks for the same page again.
                isLoading = true;
                currentPage = currentPage + 1;
                Getinfolist();
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });


        // Language icon reopens the picker; the choice triggers a recreate with the new language.
        lan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showlanguage();
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemmenu();
            }
        });

    }

    /**
     * Obtains the TelephonyManager first because isStoragePermissionGranted reads the device ID
     * from it as soon as permissions are present.
     */
    public void init() {
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        isStoragePermissionGranted();
    }


    /**
     * Called from GetTandC when the ad type is not "fb". The banner uses the given unit ID, while
     * the interstitial takes its unit ID from the "full" preference stored by the same response.
     */
    public void loadad(String banner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(banner);
        mAdView.loadAd(adRequest);
        // Each call appends a new banner view to the ad container.
        linearLayout.addView(mAdView);

        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(PreferenceHelper.getString("full", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // This listener reloads an interstitial after each close so the next item tap can show
        // one. SingleinfoClicked later replaces it with a listener that also navigates.
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

        });

    }


    private com.facebook.ads.AdView mAdView2;

    /**
     * Facebook counterpart of loadad, reading unit IDs from the "banner" and "full" preferences.
     * Any previous banner and interstitial are destroyed first so repeated calls do not leave old
     * ad objects loaded.
     */
    private void facebookads() {

        if (mAdView2 != null) {
            mAdView2.destroy();
            mAdView2 = null;
        }
        mAdView2 = new com.facebook.ads.AdView(this, PreferenceHelper.getString("banner", ""), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(mAdView2);
        // Banner events go to this activity's own onError, onAdLoaded, onAdClicked and
        // onLoggingImpression methods.
        mAdView2.setAdListener(this);
        mAdView2.loadAd();

        if (mInterstitialAd2 != null) {
            mInterstitialAd2.destroy();
            mInterstitialAd2 = null;
        }

        // Create the interstitial unit with the placement ID stored in preferences.
        mInterstitialAd2 = new com.facebook.ads.InterstitialAd(this, PreferenceHelper.getString("full", ""));

        // Set a listener to get notified on changes or when the user interact with the ad.
        mInterstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                mInterstitialAd2.destroy();
                mInterstitialAd2 = null;

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (ad == mInterstitialAd2) {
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
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // CacheFlag.VIDEO asks the SDK to prefetch video assets along with the ad.
        mInterstitialAd2.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. It closes only when a language is
     * clicked or when Getlanguage hits an error, because its list is empty until Getlanguage's
     * response fills it.
     */
    public void showlanguage() {
        View view = getLayoutInflater().inflate(R.layout.languagedialog, null);
        recyclerView_language = (RecyclerView) view.findViewById(R.id.recyclerView_language);
        GridLayoutManager layoutManager_category = new GridLayoutManager(this, 1);
        recyclerView_language.setLayoutManager(layoutManager_category);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        // Transparent window background so only the inflated layout's own shape is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Must follow the assignment of recyclerView_language above, since the response callback
        // sets the adapter on that view.
        Getlanguage();

    }

    /**
     * Builds the overflow menu, labelling each entry from the "langid" preference.
     */
    private void itemmenu() {
        View view = getLayoutInflater().inflate(R.layout.alert_menu, null);
        AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);
        menuBuilder.setView(view);

        lvshare = (LinearLayout) view.findViewById(R.id.lv1);
        lvrate = (LinearLayout) view.findViewById(R.id.lv2);
        lvlang = (LinearLayout) view.findViewById(R.id.lv3);
        tvlang = (TextView) view.findViewById(R.id.tv_lang);
        tvshare = (TextView) view.findViewById(R.id.tv_share);
        tvrate = (TextView) view.findViewById(R.id.tv_rate);
        lvabout = (LinearLayout) view.findViewById(R.id.lv4);
        tvabout = (TextView) view.findViewById(R.id.tv_about);
        lvhome = (LinearLayout) view.findViewById(R.id.lv0);
        tvhome = (TextView) view.findViewById(R.id.tv_home);

        // The default here is "", so any value other than "en" or "hi", including a missing key,
        // takes the Gujarati branch. For example, with no saved language the title in onCreate
        // shows app_name while these labels come out in Gujarati.
        if (PreferenceHelper.getString("langid", "").equals("en")) {
            tvshare.setText("Share us");
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            tvshare.setText("शेयर");
        } else {
            tvshare.setText("શેર કરો");
        }

        if (PreferenceHelper.getString("langid", "").equals("en")) {
            tvlang.setText("Language");
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            tvlang.setText("भाषा");
        } else {
            tvlang.setText("ભાષા");
        }

        if (PreferenceHelper.getString("langid", "").equals("en")) {
            tvrate.setText("Rate us");
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            tvrate.setText("हमें रेटिंग दें");
        } else {
            tvrate.setText("અમને રેટ કરો");
        }

        if (PreferenceHelper.getString("langid", "").equals("en")) {
            tvabout.setText("About us");
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            tvabout.setText("हमारे बारे में");
        } else {
            tvabout.setText("અમારા વિશે");
        }

        if (PreferenceHelper.getString("langid", "").equals("en")) {
            tvhome.setText("Home");
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            tvhome.setText("होम");
        } else {
            tvhome.setText("હોમ");
        }
        menuBuilder.setCancelable(true);

        alertDialog = menuBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        alertDialog.show();

        lvshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        lvrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedialog();
            }
        });

        // The menu is dismissed before the picker opens so the two dialogs do not stack.
        lvlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                showlanguage();
            }
        });

        lvabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, About_US.class);
                startActivity(intent);
            }
        });

        // The activity is already the home screen, so Home only closes the menu.
        lvhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
    }

    /**
     * Second step of start-up, run after a 200 from LoginApi. It fetches app settings, stores the
     * ad unit IDs under "banner", "full", "video_banner" and "ads_sdk_id" and the ad type under
     * "app_ads", then starts ads and the category load.
     */
    private void GetTandC() {
        loader.setVisibility(View.VISIBLE);
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            Call<SettingExample> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").GTandC("");
            call.enqueue(new Callback<SettingExample>() {
                @Override
                public void onResponse(Call<SettingExample> call, Response<SettingExample> response) {
                    Log.e("Response :", "" + response.message());
                    loader.setVisibility(View.GONE);
                    // Only HTTP 200 counts as success; the body fields are read without further
                    // checks.
                    if (response.code() == 200) {
                        PreferenceHelper.putString("banner", response.body().getData().getAdsList().getBanner());
                        PreferenceHelper.putString("full", response.body().getData().getAdsList().getFullScreen());
                        PreferenceHelper.putString("video_banner", response.body().getData().getAdsList().getVideo());
                        PreferenceHelper.putString("ads_sdk_id", response.body().getData().getAdsList().getSdkId());
                        PreferenceHelper.putString("app_ads", response.body().getData().getAppAdsType());

                        // Comparison ignores case, so "FB" or "Fb" also selects the Facebook SDK;
                        // any other value, including empty, selects Google ads.
                        if (PreferenceHelper.getString("app_ads", "").equalsIgnoreCase("fb")) {
                            facebookads();
                        } else {
                            loadad(PreferenceHelper.getString("banner", ""));
                        }
                        // Categories, and through them the item list, load only after a successful
                        // settings response.
                        getCategory();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<SettingExample> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("Error");
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        } else {
            loader.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }

    }

    /**
     * Third step of start-up. It fills the horizontal category row and then requests the first
     * page of items for the active category.
     */
    private void getCategory() {
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            loader.setVisibility(View.VISIBLE);
            Call<CategoryExample> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").GGetImageCategory("");
            call.enqueue(new Callback<CategoryExample>() {
                @Override
                public void onResponse(Call<CategoryExample> call, Response<CategoryExample> response) {
                    Log.e("ImageCategoryResponse :", "" + response.message());
                    loader.setVisibility(View.GONE);
                    if (response.code() == 200) {

                        contentCategories = response.body().getData();
                        // The server order is reversed before display. When no category is chosen
                        // yet, the default is index 0 after the reversal: a response [A, B, C]
                        // shows as C, B, A and selects C.
                        Collections.reverse(contentCategories);
                        adapter_category = new Adapter_Category(contentCategories, MainActivity.this);
                        cat.setAdapter(adapter_category);
                        if (category_id.equals(""))
                            category_id = contentCategories.get(0).getId().toString();

                        // Runs only after category_id has a value, since passParameterinfolist
                        // sends it as "category_id".
                        loadFirstPage();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<CategoryExample> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("Error");
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        } else {
            loader.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Static check on the context it is given: a null active network, or one that is not both
     * available and connected, yields false. Each network method calls it before enqueueing a
     * request.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected());
    }


    /**
     * Title and message follow the saved language with the same en/hi/else split as the menu.
     */
    public void ratedialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
        if (PreferenceHelper.getString("langid", "").equals("en")) {
            builder1.setTitle("Rate us");
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            builder1.setTitle("हमें रेटिंग दें");
        } else {
            builder1.setTitle("અમને રેટ કરો");
        }
        if (PreferenceHelper.getString("langid", "").equals("en")) {
            builder1.setMessage(getResources().getString(R.string.rateusmsg2));
        } else if (PreferenceHelper.getString("langid", "").equals("hi")) {
            builder1.setMessage(getResources().getString(R.string.rateusmsghi));
        } else {
            builder1.setMessage(getResources().getString(R.string.rateusmsggu));
        }

        builder1.setCancelable(true);
        builder1.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String url = getPackageName();
                try {
                    // The market: scheme opens the store app. If no activity handles it,
                    // ActivityNotFoundException is caught and the store's web page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + url)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                }
                dialog.cancel();
            }
        });
        builder1.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * The menu's Share entry lands here; the work is done in share2.
     */
    private void share() {
        this.share2();
    }

    /**
     * Fills the picker created by showlanguage. On a non-200 response, a failure or no connection
     * it dismisses that dialog first, since it cannot be cancelled and would otherwise stay open
     * empty.
     */
    private void Getlanguage() {
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            Call<LanguageExample> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").GGetLanguage("");
            call.enqueue(new Callback<LanguageExample>() {
                @Override
                public void onResponse(Call<LanguageExample> call, Response<LanguageExample> response) {
                    Log.e("Response :", "" + response.message());
                    if (response.code() == 200) {

                        contentList = response.body().getData();
                        // Languages are reversed before display, the same way categories are.
                        Collections.reverse(contentList);
                        languageViewAdapter = new LanguageViewAdapter(contentList, MainActivity.this);
                        recyclerView_language.setAdapter(languageViewAdapter);
                    } else {
                        dialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<LanguageExample> call, Throwable t) {
                    dialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("Error");
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        } else {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Dismisses the picker, saves the code the adapter passed, and recreates the activity. The new
     * onCreate then finds "langid" and goes to LoginApi, so every title, label and server call
     * uses the new language.
     */
    @Override
    public void LanguageClicked(String languageId) {
        dialog.dismiss();
        PreferenceHelper.putString("langid", languageId);
        MainActivity.this.recreate();
    }


    /**
     * Writes the static field before recreate(), so the new instance's getCategory keeps it
     * instead of picking the default. The new instance also starts again at page 1.
     */
    @Override
    public void CategoryClicked(String category_i) {
        category_id = category_i;
        MainActivity.this.recreate();
    }

    /**
     * Request parameters for the item list. "start" carries the page number, not an item offset,
     * with "limit" fixed at 10; for currentPage 3 the map holds start=3 and limit=10.
     */
    private Map<String, String> passParameterinfolist() {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", category_id);
        map.put("start", "" + currentPage);
        map.put("limit", "10");
        Log.e("Map", map.toString());
        return map;
    }


    /**
     * Loads page currentPage, normally 1, for the active category and leaves a loading footer so
     * the scroll listener can request page 2.
     */
    private void loadFirstPage() {
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            loader.setVisibility(View.VISIBLE);
            Call<InfolistExample> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").GGetInfolist(passParameterinfolist());
            call.enqueue(new Callback<InfolistExample>() {
                @Override
                public void onResponse(Call<InfolistExample> call, Response<InfolistExample> response) {
                    Log.e("Response :", "" + response.message());
                    loader.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // Success needs both HTTP 200 and a message equal to one of three fixed
                        // strings, one per supported language. Any other message is shown to the
                        // user as is.
                        if (response.body().getMessage().equals("સૂચિ સફળતાપૂર્વક મેળવો!") || response.body().getMessage().equals("List Get successfully!") || response.body().getMessage().equals("सूची सफलतापूर्वक प्राप्त करें!")) {

                            if (contentInfos.size() > 0)
                                contentInfos.clear();

                            // Clearing the list and then reassigning it leaves contentInfos
                            // pointing at just this page's data. The adapter receives the items
                            // through addAll.
                            contentInfos = response.body().getData();
                            newInfoListAdapter.addAll(contentInfos);
                            // With currentPage 1 and TOTAL_PAGES 1000 this test holds, so the
                            // first page always ends with the loading footer.
                            if (currentPage <= TOTAL_PAGES) newInfoListAdapter.addLoadingFooter();
                            else isLastPage = true;

                        } else {
                            loader.setVisibility(View.GONE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage(response.body().getMessage());
                            AlertDialog alert11 = builder.create();
                            alert11.show();
                        }

                    } else {
                        loader.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<InfolistExample> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    Log.d("voucherlisterroe", "" + t.getMessage());
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("Error");
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        } else {
            loader.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Next-page request triggered from loadMoreItems after currentPage has already been advanced.
     * It uses the same parameters and the same success test as loadFirstPage.
     */
    private void Getinfolist() {
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            loader.setVisibility(View.VISIBLE);
            Call<InfolistExample> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").GGetInfolist(passParameterinfolist());
            call.enqueue(new Callback<InfolistExample>() {
                @Override
                public void onResponse(Call<InfolistExample> call, Response<InfolistExample> response) {
                    Log.e("Response :", "" + response.message());
                    loader.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body().getMessage().equals("સૂચિ સફળતાપૂર્વક મેળવો!") || response.body().getMessage().equals("List Get successfully!") || response.body().getMessage().equals("सूची सफलतापूर्वक प्राप्त करें!")) {

                            if (contentInfos.size() > 0)
                                contentInfos.clear();

                            // The footer is removed before the new items are added so it does not
                            // end up in the middle of the list.
                            newInfoListAdapter.removeLoadingFooter();
                            isLoading = false;
                            contentInfos = response.body().getData();
                            newInfoListAdapter.addAll(contentInfos);
                            // A page is treated as the last when it is empty or when currentPage
                            // reaches 1000. For example, if page 5 returns no items, isLastPage
                            // becomes true and the listener stops asking for more.
                            if (currentPage != TOTAL_PAGES && contentInfos.size() > 0) newInfoListAdapter.addLoadingFooter();
                            else isLastPage = true;
                        } else {
                            newInfoListAdapter.removeLoadingFooter();
                        }
                    } else {
                        loader.setVisibility(View.GONE);
                        newInfoListAdapter.removeLoadingFooter();
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<InfolistExample> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    Log.d("voucherlisterroe", "" + t.getMessage());
                    isLoading = false;
                    // Undoes the increment made in loadMoreItems. If page 5 fails, currentPage
                    // drops back to 4 so the next scroll asks for page 5 again.
                    currentPage = currentPage - 1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("Error");
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        } else {
            loader.setVisibility(View.GONE);
            isLoading = false;
            currentPage = currentPage - 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }


    /**
     * Opens the item's detail screen, possibly behind an interstitial, and finishes this activity,
     * so it leaves the back stack.
     */
    @Override
    public void SingleinfoClicked(String info_id) {
        if (PreferenceHelper.getString("app_ads", "").equalsIgnoreCase("fb")) {
            // On the Facebook path the ad is shown and the detail screen starts straight away,
            // without waiting for dismissal.
            if (mInterstitialAd2 != null && mInterstitialAd2.isAdLoaded()) {
                mInterstitialAd2.show();
                Intent intent = new Intent(MainActivity.this, SubInfo.class);
                intent.putExtra("info_id", info_id);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(MainActivity.this, SubInfo.class);
                intent.putExtra("info_id", info_id);
                startActivity(intent);
                finish();
            }
        } else {

            // Relies on loadad having run, which happens only when "app_ads" is not "fb", since
            // mInterstitialAd is otherwise never assigned.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Replaces the listener set in loadad, so navigation waits until the user closes
                // the ad. The same callback also requests the next interstitial.
                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        Intent intent = new Intent(MainActivity.this, SubInfo.class);
                        intent.putExtra("info_id", info_id);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                Intent intent = new Intent(MainActivity.this, SubInfo.class);
                intent.putExtra("info_id", info_id);
                startActivity(intent);
                finish();
            }
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        if (ad == mAdView2) {
            Log.d("Ad failed to load: ", adError.getErrorMessage());
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
        if (ad == mAdView2) {
            Log.d("onAdLoaded", ad.toString());

        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("Constraints", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("Constraints", "onLoggingImpression");
    }


    /**
     * Reads Token, IPaddress and Devicename from fields, so LoginApi must set them first. The
     * stored "imei_no" comes from the permission paths.
     */
    private Map<String, String> passParameter() {
        Map<String, String> map = new HashMap<>();
        map.put("imei_no", PreferenceHelper.getString("imei_no", ""));
        map.put("device_model", Devicename);
        map.put("device_id", Token);
        map.put("device_ip", IPaddress);
        // Only the keys are logged; the values identify the device
        Log.d("password", map.keySet().toString());
        return map;
    }

    /**
     * First step of start-up once the device ID is known. It gathers token, IPv4 address and
     * device name, sends them, and on a 200 moves on to GetTandC; a failure shows the exception
     * message.
     */
    private void LoginApi() {
        Token = FirebaseInstanceId.getInstance().getToken();
        IPaddress = getIPAddress(true);
        Devicename = getDeviceName();
        Log.d("imwddsaf", PreferenceHelper.getString("imei_no", ""));
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            loader.setVisibility(View.VISIBLE);
            Call<SaveUser> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").Loginu(passParameter());
            call.enqueue(new Callback<SaveUser>() {
                @Override
                public void onResponse(Call<SaveUser> call, Response<SaveUser> response) {
                    Log.e("Response :", "" + response.message());
                    loader.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        GetTandC();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<SaveUser> call, Throwable t) {
                    loader.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage(t.getMessage());
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });

        } else {
            loader.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Walks every interface and returns the first non-loopback address of the requested family, or
     * null if none matches or enumeration throws. LoginApi asks for IPv4.
     */
    public String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // Addresses containing ':' are taken as IPv6.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // Drop the IPv6 zone suffix
                                int delim = sAddr.indexOf('%');
                                // An address such as "fe80::1%wlan0" is returned as "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Joins manufacturer and model unless the model already begins with the manufacturer, so the
     * name is not doubled. For example "acme" with model "X1" gives "Acme X1", and model "acme X1"
     * gives "Acme X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    // Upper-cases the first letter of each whitespace-separated word
    private static String capitalize(String s) {
        // TextUtils.isEmpty treats null as empty, so both null and "" come back unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // A pending capital is kept across non-letters until a letter arrives. "3d view"
            // becomes "3D View", because '3' leaves the flag set and the following 'd' is
            // upper-cased.
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }


    /**
     * Returns nothing and checks both phone-state and storage permissions. When both are granted,
     * or on releases before M where they are granted at install, it reads the device ID and stores
     * it as "imei_no".
     */
    @SuppressLint("HardwareIds")
    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MainActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imei_id = telephonyManager.getDeviceId();
                System.out.println("imeiidtest " + imei_id);
                PreferenceHelper.putString("imei_no", imei_id);

            } else {
                // The request with code 0 is made unless a rationale is due for both permissions.
                // In that case only the permission dialog from onCreate remains as the way
                // forward.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, android.Manifest.permission.READ_PHONE_STATE) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{android.Manifest.permission.READ_PHONE_STATE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            }
        } else {
            imei_id = telephonyManager.getDeviceId();
            System.out.println("imeiidtest " + imei_id);
            PreferenceHelper.putString("imei_no", imei_id);

        }

    }

    /**
     * Handles request code 0 from isStoragePermissionGranted. Indices 0 and 1 follow the order of
     * the request array: phone state, then storage.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    // Closes the permission dialog that onCreate showed while the system request
                    // was pending.
                    if (alert12 != null) alert12.dismiss();
                    imei_id = telephonyManager.getDeviceId();
                    PreferenceHelper.putString("imei_no", imei_id);
                    // When the launching intent carries an "info_id" extra, no login or language
                    // step follows here; otherwise the flow matches the branch in onCreate.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        if (!bundle.containsKey("info_id")) {
                            if (PreferenceHelper.contains("langid")) {
                                lang_id = PreferenceHelper.getString("langid", "");
                                LoginApi();

                            } else {
                                showlanguage();
                            }
                        }
                    } else {
                        if (PreferenceHelper.contains("langid")) {
                            lang_id = PreferenceHelper.getString("langid", "");
                            LoginApi();

                        } else {
                            showlanguage();
                        }
                    }
                }
            }
        }
    }

    /**
     * Request code 1 marks a return from the app settings screen opened by permission(). If either
     * permission is still missing, the dialog is shown again, so the user stays in this loop until
     * both are granted or they choose Cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MainActivity.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imei_id = telephonyManager.getDeviceId();
                PreferenceHelper.putString("imei_no", imei_id);
                Log.d("test", "test");
                if (PreferenceHelper.contains("langid")) {
                    lang_id = PreferenceHelper.getString("langid", "");
                    LoginApi();
                } else {
                    showlanguage();
                }

            } else {
                permission();
            }
        }

    }

    /**
     * Non-cancelable gate: OK opens this app's system settings page and waits for its result with
     * code 1. Cancel sends the user to the home screen and then ends the process with System.exit.
     */
    public void permission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Must Give Permission");
        builder.setMessage(getResources().getString(R.string.permission));
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 1);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                System.exit(0);
            }
        });
        alert12 = builder.create();
        alert12.show();
    }

    /**
     * Fetches share text from the server and opens the system share sheet with the first entry's
     * description followed by the app's store page link.
     */
    public void share2() {
        if (isInternetAvailable(SpinnerRoll.appContext)) {
            Call<Share> call = ApiHandler.getApiService("http://api.recipes.example/m1/indian-recipes/api/").Share("");
            call.enqueue(new Callback<Share>() {
                @Override
                public void onResponse(Call<Share> call, Response<Share> response) {
                    Log.e("Response :", "" + response.message());
                    // A null body or an empty data list shows an error dialog instead of sharing.
                    if (response.body() != null && response.body().getData().size() > 0) {

                        String appPackagename = getApplicationContext().getPackageName();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // The intent is started from the application context rather than the
                        // activity, which Android accepts only with FLAG_ACTIVITY_NEW_TASK set.
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        String link = "https://play.google.com/store/apps/details?id=" + appPackagename;
                        sendIntent.putExtra(Intent.EXTRA_TEXT, response.body().getData().get(0).getDescription() + "\n\n" + link);
                        sendIntent.setType("text/plain");
                        getApplicationContext().startActivity(sendIntent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("error");
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }

                @Override
                public void onFailure(Call<Share> call, Throwable t) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("error");
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

}
