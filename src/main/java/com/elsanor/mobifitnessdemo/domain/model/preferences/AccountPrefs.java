/*
 * Account values read from shared preferences on every call, never cached; both default to 0 when
 * nothing is stored, and Prefs.init must have run first.
 */
package com.elsanor.mobifitnessdemo.domain.model.preferences;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.domain.model.dto.AccountSettings;
import com.elsanor.mobifitnessdemo.utils.Prefs;

import javax.inject.Inject;

public class AccountPrefs {
    @Inject
    public AccountPrefs() {
    }

    public AccountSettings getSettings() {
        return new AccountSettings(new AccountSettings.Balance(Prefs.getInt(R.string.pref_credits, 0)));
    }

    public int getUnreadNotificationCount() {
        return Prefs.getInt(R.string.pref_unread_notification_count, 0);
    }
}
