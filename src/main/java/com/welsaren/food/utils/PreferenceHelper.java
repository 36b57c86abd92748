/*
 * Static access to one private SharedPreferences file named by Constants.APP_PREFERENCE_NAME,
 * fetched again from SpinnerRoll.getAppContext() on every call and kept in a public static field.
 * Each getter returns its default when the key is absent. Each writer opens an editor, applies one
 * change and calls commit(), which writes to disk synchronously on the calling thread; its success
 * result is dropped. Lists are kept as string sets.
 */
package com.welsaren.food.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsaren.food.application.SpinnerRoll;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PreferenceHelper {
    /**
     * Reassigned by every method before use, so it only ever holds the last file handle fetched.
     */
    public static SharedPreferences SpinnerRollsharedpreferance;

    /**
     * Stored as a set, so duplicates collapse and order is lost: for example, [a, b, a] saves {a,
     * b}, which reads back as two items in any order.
     */
    public static void putArrayList(String key, ArrayList<String> values) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = SpinnerRollsharedpreferance.edit();
        Set<String> set = new HashSet<>();
        set.addAll(values);
        loginPrefsEditor.putStringSet(key, set);
        loginPrefsEditor.commit();
    }

    /**
     * The values argument is replaced, not filled, so callers must use the returned list; a
     * missing key yields an empty list.
     */
    public static ArrayList<String> getArrayList(String key, ArrayList<String> values) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The stored set is copied into a new list, so changing the returned list leaves the
        // stored set untouched.
        Set<String> set = SpinnerRollsharedpreferance.getStringSet(key, new HashSet<String>());
        values = new ArrayList<String>(set);
        return values;
    }

    public static void putString(String key, String value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = SpinnerRollsharedpreferance.edit();
        loginPrefsEditor.putString(key, value);
        loginPrefsEditor.commit();
    }

    public static String getString(String key, String defval) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getString(key, defval);
    }

    public static void putInt(String key, int value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = SpinnerRollsharedpreferance.edit();
        loginPrefsEditor.putInt(key, value);
        loginPrefsEditor.commit();
    }

    /**
     * Reading a key saved with a different type, such as a string, throws ClassCastException;
     * defval is not returned in that case.
     */
    public static int getInt(String key, int defval) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getInt(key, defval);
    }

    public static void putBoolean(String key, boolean value) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = SpinnerRollsharedpreferance.edit();
        loginPrefsEditor.putBoolean(key, value);
        loginPrefsEditor.commit();
    }

    public static boolean getBoolean(String key, boolean defval) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.getBoolean(key, defval);
    }

    public static boolean contains(String key) {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return SpinnerRollsharedpreferance.contains(key);
    }

    public static void remove(String key){
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor loginPrefsEditor = SpinnerRollsharedpreferance.edit();
        loginPrefsEditor.remove(key);
        loginPrefsEditor.commit();
    }
    /**
     * Erases every key in the file, including the saved language id.
     */
    public static void clearPreference() {
        SpinnerRollsharedpreferance = SpinnerRoll.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SpinnerRollsharedpreferance.edit().clear().commit();
    }
}
