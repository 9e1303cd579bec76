/*
 * Single feedback button that asks the host activity to navigate to FEEDBACK, the same path a
 * drawer click takes.
 */
package com.elsanor.mobifitnessdemo.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.fragment.NavigationFragment;

public class StartButtonsFragment extends Fragment {
    public interface Callback extends NavigationFragment.Listener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button feedbackButton = new Button(getContext());
        feedbackButton.setText(R.string.feedback);
        feedbackButton.setOnClickListener(v ->
                ((Callback) getActivity()).onNavigationSelected(NavigationActionInfo.FEEDBACK));
        return feedbackButton;
    }
}
