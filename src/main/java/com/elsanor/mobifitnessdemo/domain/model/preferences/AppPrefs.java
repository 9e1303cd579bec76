package com.elsanor.mobifitnessdemo.domain.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elsanor.mobifitnessdemo.R;

import javax.inject.Inject;

public class AppPrefs {
    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public AppPrefs(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void dismissRateMeDialogForever() {
        preferences.edit().putBoolean(context.getString(R.string.pref_rate_me_dismissed_forever), true).apply();
    }

    public void updateRateMeDialogShowLater(boolean showLater) {
        preferences.edit().putBoolean(context.getString(R.string.pref_rate_me_show_later), showLater).apply();
    }
}
