package com.elsanor.mobifitnessdemo.fragment;

import android.content.Context;

import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class StartFragment extends NavigationFragment {
    public interface Callback {
        void onNavigationSelected(@NavigationActionInfo.Action String action);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setListener(((Callback) context)::onNavigationSelected);
    }
}
