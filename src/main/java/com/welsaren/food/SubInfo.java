/*
 * Shows one content item fetched by id from a remote API, with its HTML description in a WebView
 * and its related items in a horizontal list. Tapping a related item swaps in the new id and
 * fetches again. The "app_ads" preference picks Facebook or Google ads at creation; back press
 * shows the chosen interstitial if it is ready, then returns to MainActivity. Long-pressing an
 * image in the page downloads it to external storage and opens a share chooser with the
 * description text plus a store link. The fetched description in newString is later reused by the
 * context menu, and the Google interstitial lives in MainActivity's static field.
 */
package com.welsaren.food;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welsaren.food.adapters.Adapter_Related;
import com.welsaren.food.application.SpinnerRoll;
import com.welsaren.food.listner.RelatedClickListner;
import com.welsaren.food.model.Get.SingleInfo.SingleData;
import com.welsaren.food.model.Get.SingleInfo.SingleInfo;
import com.welsaren.food.model.Get.SingleInfo.SingleRelated;
import com.welsaren.food.utils.ApiHandler;
import com.welsaren.food.utils.PreferenceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RelatedClickListner so Adapter_Related can report taps through RelatedCkick, and the
 * Facebook AdListener so the banner's callbacks arrive on this activity.
 */
public class SubInfo extends AppCompatActivity implements RelatedClickListner, AdListener {
    RecyclerView recrel;
    /**
     * Related items from the latest successful response; RelatedCkick clears it before the next
     * fetch.
     */
    List<SingleRelated> relatedContents;
    LinearLayout linearLayout;
    SingleData contentInfos;
    WebView webView;
    /**
     * Id sent to the API; it starts as the "info_id" intent extra and is replaced by each
     * related-item tap.
     */
    String Info_id;
    Adapter_Related related;
    RecyclerView.LayoutManager layoutManager;
    TextView tvr;
    ImageView loader;
    /**
     * Description HTML after the <pre> rewrite; it stays null until a response succeeds and is
     * reused as share text.
     */
    String newString;
    AdView mAdView;
    /**
     * Subfolder of the external storage root where images are downloaded before sharing.
     */
    public static final String DIRECTORY_temp = "temp";
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
     * authority is registered for the app.
     */
    private static final String AUTHORITY = "com.welsaren.food";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_sub_info);
        recrel = (RecyclerView) findViewById(R.id.recrel);
        linearLayout = (LinearLayout) findViewById(R.id.adView);
        tvr = (TextView) findViewById(R.id.tvr);
        // Hidden until a response shows there are related items to list.
        tvr.setVisibility(View.GONE);
        loader = (ImageView) findViewById(R.id.loader);
        // Fills the progress image with the loader drawable, falling back to the launcher icon if
        // loading fails.
        Glide.with(this)
                .load(R.drawable.loader)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))
                .into(loader);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Zooms the page out so its full width fits the view.
        webSettings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);

        // Needed so a long press on the WebView reaches onCreateContextMenu.
        registerForContextMenu(webView);

        Intent intent = getIntent();
        // Kept hidden here; GetSingleinfo shows it only while a request is in flight.
        loader.setVisibility(View.GONE);
        Info_id = intent.getStringExtra("info_id");
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        recrel.setLayoutManager(layoutManager);
        // Only "fb" (any case) selects Facebook ads; any other value, including a missing
        // preference, selects Google.
        if (PreferenceHelper.getString("app_ads", "").equalsIgnoreCase("fb")) {
            facebookads();
        } else {
            // getting Banner id from preferences.
            String BANNER = PreferenceHelper.getString("banner", "");
            loadad(BANNER);
        }


        // Runs last because the request needs Info_id and its callbacks use loader, recrel and
        // webView.
        GetSingleinfo();

    }

    // Loading Google banner Ad and Full screen ad.
    public void loadad(String BANNER) {
        // The banner is built in code from the given ad unit id and appended to the placeholder
        // layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdUnitId(BANNER);
        mAdView.loadAd(adRequest);

        linearLayout.addView(mAdView);


        // Creating google Fullscreen AD.
        MainActivity.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        // Stored in MainActivity's static field, so onBackPressed here reads the same instance
        // other screens use.
        MainActivity.mInterstitialAd.setAdUnitId(PreferenceHelper.getString("full", ""));
        MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        MainActivity.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int i) {
            }

            public void onAdOpened() {
            }

            // Reloading on close keeps a fresh ad ready for the next show.
            public void onAdClosed() {
                MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdLeftApplication() {
            }
        });
    }

    // Function for creating Facebook Ads
    private InterstitialAd mInterstitialAd2;
    private com.facebook.ads.AdView mAdView2;

    private void facebookads() {

        // Destroys any earlier banner and interstitial before creating new ones, so a second call
        // does not keep the old instances alive.
        if (mAdView2 != null) {
            mAdView2.destroy();
            mAdView2 = null;
        }
        // Uses the same "banner" and "full" preference keys as the Google path, read as Facebook
        // placement ids.
        mAdView2 = new com.facebook.ads.AdView(SubInfo.this, PreferenceHelper.getString("banner", ""), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        linearLayout.addView(mAdView2);
        mAdView2.setAdListener(this);
        mAdView2.loadAd();


        if (mInterstitialAd2 != null) {
            mInterstitialAd2.destroy();
            mInterstitialAd2 = null;
        }

        mInterstitialAd2 = new InterstitialAd(SubInfo.this, PreferenceHelper.getString("full", ""));
        mInterstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                mInterstitialAd2.destroy();
                // Clearing the field makes onBackPressed's null check skip showing until a new
                // interstitial is created.
                mInterstitialAd2 = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (ad == mInterstitialAd2) {
                    Log.d("Interstitial ad failed", adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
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
        // Starts preloading now, with video caching, so it may be loaded by the time the user
        // presses back.
        mInterstitialAd2.loadAd(
                EnumSet.of(CacheFlag.VIDEO));

    }

    private void GetSingleinfo() {
        // When offline, no request is made; a dialog is shown instead.
        if (MainActivity.isInternetAvailable(SpinnerRoll.appContext)) {
            loader.setVisibility(View.VISIBLE);

            // Retrofit enqueue runs the call off the main thread and delivers both callbacks on
            // the main thread, so they can touch views directly.
            Call<SingleInfo> call = ApiHandler.getApiService("http://api.example/m1/indian-recipes/api/").GGetSingleinfo(Info_id);
            call.enqueue(new retrofit2.Callback<SingleInfo>() {
                @Override
                public void onResponse(Call<SingleInfo> call, Response<SingleInfo> response) {

                    loader.setVisibility(View.GONE);
                    Log.e("Response :", "" + response.message());


                    // Only status 200 counts as success; any other code, even another 2xx, shows
                    // the error dialog.
                    if (response.code() == 200) {

                        contentInfos = response.body().getData();
                        relatedContents = response.body().getData().getRelated();
                        String title = response.body().getData().getContentTitle();
                        getSupportActionBar().setTitle(title);
                        // The "related" label follows the list: visible for one or more items,
                        // hidden for none.
                        if (relatedContents.size() > 0) {
                            tvr.setVisibility(View.VISIBLE);
                        } else {
                            tvr.setVisibility(View.GONE);

                        }
                        // calling all related id here in Adapter.
                        related = new Adapter_Related(relatedContents, SubInfo.this);
                        // A new adapter per response replaces whatever the list showed for the
                        // previous id.
                        recrel.setAdapter(related);


                        String st = response.body().getData().getDescription();
                        // Replaces every literal opening "<pre>" tag with "<body>" and leaves
                        // closing tags alone, e.g. "<pre>Mix</pre>" becomes "<body>Mix</pre>".
                        newString = st.replaceAll("<pre>", "<body>");
                        // The page loaded next is this text prefixed by a style rule that caps
                        // each image at the view's width and keeps its aspect ratio.
                        Log.d("newstring", newString);
                        // Loading content in webView
                        webView.loadDataWithBaseURL("", "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + newString, "text/html", "UTF-8", "");


                    } else {
                        // Clears the spinner before the dialog so the screen does not look busy
                        // behind it.
                        loader.setVisibility(View.GONE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                SubInfo.this);
                        // Set the message show for the Alert time
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }


                @Override
                public void onFailure(Call<SingleInfo> call, Throwable t) {
                    // Reached on network or conversion errors, where no response code exists.
                    loader.setVisibility(View.GONE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            SubInfo.this);
                    builder.setMessage("Something went wrong");
                    builder.show();
                }
            });


        } else {

            loader.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    SubInfo.this);
            // Set the message show for the Alert time
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    //here get id of related content when it clicks.
    @Override
    public void RelatedCkick(String id) {
        // The new id is picked up by the GetSingleinfo call below, which reuses the same views for
        // the new item.
        Info_id = id;
        // Empties the list and drops the adapter reference; the next successful response supplies
        // fresh ones.
        if (relatedContents.size() > 0) {
            relatedContents.clear();
            related = null;
        }
        GetSingleinfo();

    }


    @Override
    public void onBackPressed() {
        // On the Facebook path the ad is shown if loaded, but the activity navigates to
        // MainActivity and finishes immediately either way.
        if (PreferenceHelper.getString("app_ads", "").equalsIgnoreCase("fb")) {

            if (mInterstitialAd2 != null && mInterstitialAd2.isAdLoaded()) {
                mInterstitialAd2.show();
                startActivity(new Intent(SubInfo.this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(SubInfo.this, MainActivity.class));
                finish();
            }


        } else {
            // On the Google path navigation waits for onAdClosed when an ad is loaded; this
            // listener replaces the one set in loadad, so it repeats the reload itself.
            if (MainActivity.mInterstitialAd.isLoaded()) {
                MainActivity.mInterstitialAd.show();
                MainActivity.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        Intent i = new Intent(SubInfo.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
            } else {
                startActivity(new Intent(SubInfo.this, MainActivity.class));
                finish();
            }
        }

    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Logs only when the failing ad is this activity's banner.
        if (ad == mAdView2) {
            Log.d("Ad failed to load: ", error.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == mAdView2) {
            Log.d("onAdLoaded", ad.toString());
        }
    }

    /**
     * Banner clicks and impressions are only logged.
     */
    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Constraints", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Constraints", "onLoggingImpression");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Describes what the long press hit; only plain images and images inside links are
        // handled.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            menu.setHeaderTitle("You can share this data!!!");

            // For these hit types the extra holds the image's URL.
            String imageUrl = result.getExtra();


            if (URLUtil.isValidUrl(imageUrl)) {
                // Share text is the description HTML followed directly by a store link built from
                // this app's package name.
                final String playStoreAppUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                String st = newString + playStoreAppUrl;
                shareIamge(imageUrl,st);
                // Appears once the download has been queued, before it completes.
                Toast.makeText(SubInfo.this, "image saved.", Toast.LENGTH_SHORT).show();
            } else {
                //show error
                Toast.makeText(SubInfo.this, "Invalid image url.", Toast.LENGTH_SHORT).show();
            }


        }
    }

    public void shareIamge(String imageUrl,String text) {
        // Creates the folder if missing; mkdirs also creates any missing parent folders.
        File direct = new File(Environment.getExternalStorageDirectory(), DIRECTORY_temp);

        if (!direct.exists()) {
            direct.mkdirs();
        }
        //code for download image
        final String fname = new SimpleDateFormat("yyyyMMddHHmm'.png'").format(new Date());
        // The name is year through minute as twelve digits plus ".png", so shares within the same
        // minute reuse one file name.
        PRDownloader.download(imageUrl, direct.getAbsolutePath(), fname)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                        long per = progress.currentBytes * 100 / progress.totalBytes;
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        // Rebuilds the downloaded file's path and wraps it in a content URI under
                        // AUTHORITY, since a raw file path is not handed to other apps.
                        Uri imageUri = FileProvider.getUriForFile(SubInfo.this, AUTHORITY, new File(direct.getAbsoluteFile() + File.separator + fname));


                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // Lets the receiving app read the content URI without holding storage
                        // permission.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// for read permission
                        // Html.fromHtml turns the HTML description into plain text for apps that
                        // accept only text.
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(text).toString());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(Intent.createChooser(shareIntent, "Share video using"));

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Any download failure ends with this toast; no share is attempted.
                        Toast.makeText(SubInfo.this, "error", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
