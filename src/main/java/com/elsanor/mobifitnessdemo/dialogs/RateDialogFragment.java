/*
 * Shows a non-cancelable rate-the-app dialog with three buttons. Each button dismisses the dialog
 * and records the choice in AppPrefs. Like opens the app's store page and dislike opens the
 * feedback screen with a preset message; both hide the dialog for good. Not now only marks it to
 * be shown later.
 */
package com.elsanor.mobifitnessdemo.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.activity.FeedbackActivity;
import com.elsanor.mobifitnessdemo.domain.model.preferences.AppPrefs;

import javax.inject.Inject;

public class RateDialogFragment extends BaseDialogFragment {
    @Inject
    protected AppPrefs appPrefs;

    /**
     * Not cancelable, so back or an outside touch cannot close it; the user has to press one of
     * the three buttons, and each one writes a preference.
     */
    public static void showDialog(FragmentActivity activity) {
        new BaseDialogBuilder<>(activity)
                .setCancelable(false)
                .build(RateDialogFragment.class)
                .show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        // Inflated with a null parent because the AlertDialog hosts the view, which is why the
        // lint warning is suppressed.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.rate_dialog, null);
        view.findViewById(R.id.likeButton).setOnClickListener(v -> {
            showAppInMarket();
            dismiss();
            appPrefs.dismissRateMeDialogForever();
        });
        view.findViewById(R.id.dislikeButton).setOnClickListener(v -> {
            showFeedback();
            dismiss();
            appPrefs.dismissRateMeDialogForever();
        });
        view.findViewById(R.id.notNowButton).setOnClickListener(v -> {
            dismiss();
            appPrefs.updateRateMeDialogShowLater(true);
        });
        builder.setView(view);
        return builder.create();
    }

    private void showAppInMarket() {
        try {
            // The market: scheme needs a store app to handle it; without one, the catch shows a
            // toast instead of letting the exception escape.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elsanor.exampleapp")));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext(), getString(R.string.market_is_no_installed), Toast.LENGTH_SHORT).show();
        }
    }

    private void showFeedback() {
        // The preset dislike message is passed into FeedbackActivity's intent, so the feedback
        // screen opens with it.
        startActivity(FeedbackActivity.createIntent(getActivity(), getString(R.string.dislike_app_message)));
    }
}
