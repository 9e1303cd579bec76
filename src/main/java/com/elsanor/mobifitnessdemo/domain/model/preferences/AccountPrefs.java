package com.elsanor.mobifitnessdemo.domain.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.StringRes;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.domain.model.dto.AccountSettings;

import javax.inject.Inject;

public class AccountPrefs {
    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public AccountPrefs(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public AccountSettings getSettings() {
        return new AccountSettings(new AccountSettings.Balance(getInt(R.string.pref_credits)));
    }

    public int getUnreadNotificationCount() {
        return getInt(R.string.pref_unread_notification_count);
    }

    private int getInt(@StringRes int key) {
        return preferences.getInt(context.getString(key), 0);
    }
}
