/*
 * Device and rate-dialog preferences: screen height in pixels from the injected context, and two
 * flags written through Prefs.
 */
package com.elsanor.mobifitnessdemo.domain.model.preferences;

import android.content.Context;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.utils.Prefs;

import javax.inject.Inject;

public class AppPrefs {
    private final Context context;

    @Inject
    public AppPrefs(Context context) {
        this.context = context;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public void dismissRateMeDialogForever() {
        Prefs.putBoolean(R.string.pref_rate_me_dismissed_forever, true);
    }

    /**
     * Stores the given value as is, so passing false clears an earlier "later" choice.
     */
    public void updateRateMeDialogShowLater(boolean showLater) {
        Prefs.putBoolean(R.string.pref_rate_me_show_later, showLater);
    }
}
