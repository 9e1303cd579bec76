/*
 * Base for injected dialog fragments that applies the cancelable option from its arguments, true
 * when absent; arguments must be set, as BaseDialogBuilder.build does.
 */
package com.elsanor.mobifitnessdemo.dialogs;

import android.os.Bundle;

import dagger.android.support.DaggerAppCompatDialogFragment;

public abstract class BaseDialogFragment extends DaggerAppCompatDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(getArguments().getBoolean(BaseDialogBuilder.ARG_CANCELABLE, true));
    }
}
