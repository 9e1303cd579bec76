/*
 * Static access to the default shared preferences, with keys given as string resource ids; init
 * must run once before any other call, or the static fields are null and calls throw
 * NullPointerException.
 */
package com.elsanor.mobifitnessdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.api.models.ColorSettings;

public class Prefs {
    private static Context context;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Keeps the application context so the static field never holds an activity.
        Prefs.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(Prefs.context);
    }

    public static String getString(@StringRes int key) {
        return preferences.getString(context.getString(key), null);
    }

    public static ColorSettings getColorSettings() {
        String theme = getString(R.string.pref_theme);
        // The theme is stored as an enum name; absence means LIGHT, and any other text makes
        // valueOf throw IllegalArgumentException.
        return new ColorSettings(theme == null ? ColorSettings.Theme.LIGHT : ColorSettings.Theme.valueOf(theme),
                getColor(R.string.pref_primary_color, R.color.primary),
                getColor(R.string.pref_primary_dark_color, R.color.primary_dark),
                getColor(R.string.pref_window_background_color, R.color.window_background));
    }

    /**
     * Falls back to the colour resource's value, resolved on each call.
     */
    private static int getColor(@StringRes int key, @ColorRes int defaultColor) {
        return getInt(key, ContextCompat.getColor(context, defaultColor));
    }

    public static int getInt(@StringRes int key, int defaultValue) {
        return preferences.getInt(context.getString(key), defaultValue);
    }

    public static void putBoolean(@StringRes int key, boolean value) {
        // apply writes to disk asynchronously but updates the in-memory values at once.
        preferences.edit().putBoolean(context.getString(key), value).apply();
    }
}
