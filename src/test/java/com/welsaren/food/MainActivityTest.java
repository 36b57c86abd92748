package com.welsaren.food;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsaren.food.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recipeapi.RecipeApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    RecipeApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppRun.api();
        MainActivity.category_id = "";
    }

    @Test
    public void startRegistersReadsSettingsAndListsFirstPage() throws Exception {
        AppRun.grantPermissions();
        PreferenceHelper.putString("langid", "en");
        Activity main = AppRun.launch().get();
        RecyclerView categories = main.findViewById(R.id.rec1);
        RecyclerView recipes = main.findViewById(R.id.rec2);
        AppRun.waitFor(() -> recipes.getAdapter().getItemCount() > 0);
        assertEquals(AppRun.IMEI, PreferenceHelper.getString("imei_no", ""));
        assertTrue(api.devices.containsKey(AppRun.IMEI));
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(11, recipes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_title).getVisibility());
    }
}
