package com.welsaren.food;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import recipeapi.RecipeApiServer;

import static com.welsaren.food.AppRun.dialogMessage;
import static com.welsaren.food.AppRun.list;
import static com.welsaren.food.AppRun.row;
import static com.welsaren.food.AppRun.tap;
import static com.welsaren.food.AppRun.waitFor;
import static com.welsaren.food.MainActivityTest.STORE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubInfoTest {
    RecipeApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppRun.api();
        // category_id is a static field on MainActivity, so it is reset before each test to keep a
        // value left by another test from carrying over.
        MainActivity.category_id = "";
    }

    private static SubInfo loaded(SubInfo recipe, String title) {
        // The title is null until the recipe has loaded, so it is checked for null before equals.
        waitFor(() -> recipe.getSupportActionBar().getTitle() != null && recipe.getSupportActionBar().getTitle().equals(title));
        return recipe;
    }

    @Test
    public void recipeScreenShowsTitleDescriptionAndRelatedAndGoesBack() throws Exception {
        SubInfo recipe = loaded(AppRun.open(SubInfo.class, 0).get(), "Dal Tadka");
        // The page is read from the last loadDataWithBaseURL call recorded by the WebView shadow,
        // which holds the HTML the screen built.
        String page = shadowOf((WebView) recipe.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<body><h3>Dal Tadka</h3><img src=\"http://api.example/m1/indian-recipes/images/main.png\"/>"));
        assertEquals(View.VISIBLE, recipe.findViewById(R.id.tvr).getVisibility());
        RecyclerView related = list(recipe, R.id.recrel);
        // The server lists every other recipe of the same category as related, so 24 means a
        // category of 25 recipes with the shown one left out.
        assertEquals(24, related.getAdapter().getItemCount());

        // Tapping a related image reloads the same screen with that recipe, rather than starting a
        // new activity.
        tap(row(related, 0).findViewById(R.id.img_related));
        loaded(recipe, "Paneer Butter Masala");
        // The new recipe is in the same category, so its related list is again the 25 minus
        // itself, which is 24.
        assertEquals(24, list(recipe, R.id.recrel).getAdapter().getItemCount());

        recipe.onBackPressed();
        // Back starts MainActivity explicitly and finishes this screen; it does not just pop back
        // to it.
        assertEquals(MainActivity.class.getName(), shadowOf(recipe).getNextStartedActivity().getComponent().getClassName());
        assertTrue(recipe.isFinishing());
    }

    @Test
    public void longPressOnImageSharesItThroughFileProviderAndRefusesInvalidUrl() throws Exception {
        SubInfo recipe = loaded(AppRun.open(SubInfo.class, 0).get(), "Dal Tadka");
        WebView webView = recipe.findViewById(R.id.webview);
        String image = "http://api.recipes.example/m1/indian-recipes/images/main.png";
        // The shadow hit test makes the context menu believe the long-pressed element is an image
        // at this URL.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        webView.showContextMenu();
        // The image is downloaded off the main thread before the share chooser is started, so the
        // test waits for the started activity.
        waitFor(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dal Tadka"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share URI points through the app's FileProvider under the "temp" path, and its last
        // segment is the saved file's name.
        assertEquals("content://com.welsaren.food/temp/" + uri.getLastPathSegment(), uri.toString());
        File saved = new File(new File(Environment.getExternalStorageDirectory(), SubInfo.DIRECTORY_temp), uri.getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(new File("stubs/recipe-api/data/recipeapi/images/main.png").toPath()),
                Files.readAllBytes(saved.toPath()));

        // A bare file name with no scheme must be refused.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "main.png"));
        webView.showContextMenu();
        // The toast is checked without waitFor, so the refusal happens at once, before any
        // download could start.
        assertEquals("Invalid image url.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownRecipeSaysSomethingWentWrongAndNoNetworkSaysSo() throws Exception {
        // Id 999 is not in the data, so the server's info/get answers 404 and the screen must show
        // its generic error dialog.
        Intent intent = new Intent(AppRun.app(), SubInfo.class).putExtra("info_id", "999");
        Robolectric.buildActivity(SubInfo.class, intent).setup();
        waitFor(() -> "Something went wrong".equals(dialogMessage()));

        AppRun.offline();
        Robolectric.buildActivity(SubInfo.class, intent).setup();
        // No waitFor is used here, so the no-network dialog is expected as soon as setup finishes,
        // before any request is made.
        assertEquals("Check your Internet Connectivity", dialogMessage());
    }
}
