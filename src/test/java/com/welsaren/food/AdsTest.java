/*
 * Checks that each screen puts exactly one ad view in its adView container and that its kind
 * follows the settings' app_ads_type: Google by default, as AppRun.api sets it, Facebook once a
 * test sets fb. Setup clears MainActivity's static interstitial so each test sees the one its
 * screens create.
 */
package com.welsaren.food;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import recipeapi.RecipeApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    RecipeApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppRun.api();
        MainActivity.category_id = "";
        MainActivity.mInterstitialAd = null;
    }

    private static View banner(Activity screen) {
        LinearLayout container = screen.findViewById(R.id.adView);
        // A screen with no ad child or more than one fails here.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /** The text a banner shows, such as the ads package's error when its AdActivity is not declared. */
    private static String shownText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // Walks nested view groups depth first, joining each text view's text; any other view adds
        // nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void assertGoogleBanner(Activity screen) {
        View banner = banner(screen);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        // Empty text means the banner shows no message view of its own.
        assertEquals("", shownText(banner));
    }

    @Test
    public void googleBannerAndInterstitialOnEachScreen() throws Exception {
        SubInfo recipe = AppRun.open(SubInfo.class, 0).get();
        // Opening a recipe sets the static interstitial that setUp cleared.
        assertNotNull(MainActivity.mInterstitialAd);
        assertGoogleBanner(recipe);
        assertGoogleBanner(Robolectric.buildActivity(About_US.class).setup().get());
        assertGoogleBanner(AppRun.startMain("en").get());
    }

    @Test
    public void facebookAdsOnEachScreenReachListenersAndMovesGoStraightOn() throws Exception {
        api.data.getAsJsonObject("settings").addProperty("app_ads_type", "fb");
        SubInfo recipe = AppRun.open(SubInfo.class, 0).get();
        // The Facebook loads fail in the test run, logging one banner and one interstitial failure
        // for each screen built so far, main and recipe.
        assertEquals(2, ShadowLog.getLogsForTag("Ad failed to load: ").size());
        assertEquals(2, ShadowLog.getLogsForTag("Interstitial ad failed").size());
        assertTrue(banner(recipe) instanceof com.facebook.ads.AdView);
        // Because the interstitial failed, back goes straight on to the main screen.
        recipe.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(recipe).getNextStartedActivity().getComponent().getClassName());
        Activity about = Robolectric.buildActivity(About_US.class).setup().get();
        assertTrue(banner(about) instanceof com.facebook.ads.AdView);
        // Building About adds a third interstitial failure, so that screen loads its own
        // interstitial.
        assertEquals(3, ShadowLog.getLogsForTag("Interstitial ad failed").size());
    }
}
