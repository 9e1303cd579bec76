/*
 * Navigation list that takes its listener from the host activity, which must implement Callback or
 * onAttach throws ClassCastException.
 */
package com.elsanor.mobifitnessdemo.fragment;

import android.content.Context;

public class StartFragment extends NavigationFragment {
    public interface Callback extends Listener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setListener((Callback) context);
    }
}
