package com.welsaren.food;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welsaren.food.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recipeapi.RecipeApiServer;

import static com.welsaren.food.AppRun.dialog;
import static com.welsaren.food.AppRun.dialogMessage;
import static com.welsaren.food.AppRun.find;
import static com.welsaren.food.AppRun.list;
import static com.welsaren.food.AppRun.row;
import static com.welsaren.food.AppRun.tap;
import static com.welsaren.food.AppRun.text;
import static com.welsaren.food.AppRun.waitFor;
import static com.welsaren.food.MainActivityTest.STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {
    RecipeApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppRun.api();
        MainActivity.category_id = "";
    }

    /** The About screen as the main screen's menu opens it. */
    private static Activity openAbout() throws Exception {
        Activity main = AppRun.startMain("en").get();
        tap(main.findViewById(R.id.iv_menu));
        // lv4 is the menu's About entry; the tap only records an intent, so the screen is built
        // from that recorded intent.
        tap(find(dialog(), R.id.lv4));
        return Robolectric.buildActivity(About_US.class, shadowOf(AppRun.app()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aboutShowsAboutTextUnderTitle() throws Exception {
        Activity about = openAbout();
        assertEquals("About us", text(about, R.id.tv_title));
        waitFor(() -> text(about, R.id.tabout).equals(api.data.get("about").getAsString()));
    }

    @Test
    public void menuSharesFixedTextAndLanguageRestartsMainScreen() throws Exception {
        Activity about = openAbout();
        tap(about.findViewById(R.id.iv_menu));
        // About shares a fixed sentence plus the store link, while the main screen's share takes
        // its sentence from the API's share entry.
        tap(find(dialog(), R.id.lv1));
        Intent share = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("Hey Checkout My new application download app now from below link\n\n" + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));

        tap(about.findViewById(R.id.iv_menu));
        tap(find(dialog(), R.id.lv3));
        RecyclerView languages = list(dialog(), R.id.recyclerView_language);
        // The language list is filled by a request, so its adapter stays null until the answer
        // arrives.
        waitFor(() -> languages.getAdapter() != null);
        // Row 1 is Hindi, as the saved hi code shows; choosing it starts the main screen afresh
        // and finishes About.
        tap(row(languages, 1));
        assertEquals("hi", PreferenceHelper.getString("langid", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void withoutNetworkAboutAndItsLanguageListSaySo() throws Exception {
        AppRun.offline();
        // Built directly because startMain waits for a first recipe page, which never comes
        // offline.
        Activity about = Robolectric.buildActivity(About_US.class).setup().get();
        assertEquals("Check your Internet Connectivity", dialogMessage());
        tap(about.findViewById(R.id.iv_menu));
        tap(find(dialog(), R.id.lv3));
        // The language entry checks connectivity too, showing the same message instead of a
        // language dialog.
        assertEquals("Check your Internet Connectivity", dialogMessage());
        assertFalse(AppRun.languageDialogShowing());
    }
}
