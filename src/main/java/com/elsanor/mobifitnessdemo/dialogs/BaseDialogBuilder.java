/*
 * Fluent builder that collects dialog options in one Bundle and creates the chosen dialog fragment
 * with that Bundle as its arguments; the self type B lets subclasses keep their own type through
 * the chained setters.
 */
package com.elsanor.mobifitnessdemo.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

@SuppressWarnings("unchecked")
public class BaseDialogBuilder<B extends BaseDialogBuilder<B>> {
    static final String ARG_CANCELABLE = "cancelable";
    static final String ARG_REQUEST_CODE = "request_code";
    static final String ARG_MESSAGE = "message";

    private final FragmentActivity activity;
    private final Bundle args = new Bundle();

    public BaseDialogBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public B setCancelable(boolean cancelable) {
        args.putBoolean(ARG_CANCELABLE, cancelable);
        return (B) this;
    }

    public B setRequestCode(int requestCode) {
        args.putInt(ARG_REQUEST_CODE, requestCode);
        return (B) this;
    }

    public B setMessage(String message) {
        args.putString(ARG_MESSAGE, message);
        return (B) this;
    }

    /**
     * Fragment.instantiate needs a public no-argument constructor on the type; options never set
     * are simply absent, so readers fall back to their defaults.
     */
    public <F extends BaseDialogFragment> F build(Class<F> type) {
        return type.cast(Fragment.instantiate(activity, type.getName(), args));
    }
}
