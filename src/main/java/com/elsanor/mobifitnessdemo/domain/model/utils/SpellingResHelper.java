/*
 * Thin wrapper over Context.getString so injected code can fetch strings; ErrorUtils and
 * BaseActivity receive it.
 */
package com.elsanor.mobifitnessdemo.domain.model.utils;

import android.content.Context;
import android.support.annotation.StringRes;

public class SpellingResHelper {
    private final Context context;

    public SpellingResHelper(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }
}
