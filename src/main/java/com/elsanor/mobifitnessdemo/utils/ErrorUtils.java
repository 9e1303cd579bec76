/*
 * Shows a banner for a failure: any IOException, subclasses included, reads as no network,
 * anything else as a general error.
 */
package com.elsanor.mobifitnessdemo.utils;

import android.app.Activity;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.domain.model.utils.SpellingResHelper;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;

import java.io.IOException;

public class ErrorUtils {
    public static void showMessageForError(Activity activity, Throwable e, SpellingResHelper spellingResHelper) {
        Snackbar.with(activity)
                .message(spellingResHelper.getString(e instanceof IOException ? R.string.error_no_network : R.string.error_general))
                .show();
    }
}
