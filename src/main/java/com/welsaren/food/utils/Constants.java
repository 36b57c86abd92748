/*
 * Shared string constants: the REST base URL, the SharedPreferences file name that
 * PreferenceHelper opens, and the key names under which values such as the chosen language are
 * saved.
 */
package com.welsaren.food.utils;

public class Constants {
    public static final String BaseURL = "https://api.example/m1/indian-recipes/api/";
    /**
     * Changing this name makes PreferenceHelper open a different, empty preferences file, so
     * values saved earlier would no longer be found.
     */
    public static final String APP_PREFERENCE_NAME = "SpinnerRollsharedpreferance";
    public static final String Langid = "langid";
    public static final String imei_no = "imei_no";
    public static final String id = "id";
    public static final String arraysize = "arraysize";

    public static final String privacy = "privacy";
    public static final String share = "share";
    public static final String terms = "terms";
    public static final String email = "email";

    public static final String app_ads="app_ads";
    public static final String video_banner="video_banner";
    public static final String banner="banner";
    public static final String full="full";
    public static final String ads_sdk_id="ads_sdk_id";

}
