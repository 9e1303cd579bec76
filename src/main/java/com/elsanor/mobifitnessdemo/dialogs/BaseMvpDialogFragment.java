/*
 * Base for dialog fragments driven by a presenter. It implements the BlockingView callbacks with
 * snackbars, a tagged progress dialog and error messages. The presenter is attached in onResume
 * and detached in onPause, so it reaches the view only while the fragment is resumed. Its state is
 * saved under one bundle key in onSaveInstanceState and restored in onActivityCreated after
 * recreation. Subclasses supply the presenter through getPresenter and use the injected helper and
 * preference objects.
 */
package com.elsanor.mobifitnessdemo.dialogs;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.v4.app.FragmentActivity;

import com.elsanor.mobifitnessdemo.activity.BaseMvpActivity;
import com.elsanor.mobifitnessdemo.activity.MobifitnessActivity;
import com.elsanor.mobifitnessdemo.domain.model.dto.AccountSettings;
import com.elsanor.mobifitnessdemo.domain.model.preferences.AccountPrefs;
import com.elsanor.mobifitnessdemo.domain.model.preferences.ClubPrefs;
import com.elsanor.mobifitnessdemo.domain.model.preferences.FranchisePrefs;
import com.elsanor.mobifitnessdemo.domain.model.utils.SpellingResHelper;
import com.elsanor.mobifitnessdemo.mvp.BlockingView;
import com.elsanor.mobifitnessdemo.mvp.Presenter;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.utils.ErrorUtils;

import javax.inject.Inject;

public abstract class BaseMvpDialogFragment<P extends Presenter> extends BaseDialogFragment implements BlockingView {
    private static final String STATE_PRESENTER = "presenter";

    private static final String LOADING_DIALOG_TAG = "loading_dialog";

    @Inject
    protected SpellingResHelper spellingResHelper;

    @Inject
    protected AccountPrefs accountPrefs;
    @Inject
    protected ClubPrefs clubPrefs;
    @Inject
    protected FranchisePrefs franchisePrefs;

    /**
     * Every lifecycle step below calls this, so it must return the same presenter each time, or
     * saved state and attachment would land on different objects.
     */
    public abstract P getPresenter();

    /**
     * Protected so subclasses can change how attaching happens; onResume calls it each time the
     * fragment resumes.
     */
    protected void attachToPresenter() {
        getPresenter().attach(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on first creation, so state is restored only after recreation, from
        // the bundle stored under STATE_PRESENTER.
        if (savedInstanceState != null) {
            getPresenter().restoreState(savedInstanceState.getBundle(STATE_PRESENTER));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        attachToPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here pairs with attaching in onResume, so the presenter does not call into a
        // paused view.
        getPresenter().detach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(STATE_PRESENTER, getPresenter().saveState());
    }

    @Override
    public void showSnackbar(int messageRes) {
        Snackbar.with(getActivity())
                .message(messageRes)
                .show();
    }

    @Override
    public void showSnackbar(String title, String message) {
        Snackbar.with(getActivity())
                .title(title)
                .message(message)
                .show();
    }

    @Override
    public void showLoadingDialog(int messageRes) {
        // A resource id of 0 means no message and leads to the progress dialog built without one.
        showLoadingDialog(messageRes != 0 ? getString(messageRes) : null);
    }

    @Override
    public void showLoadingDialog(String message) {
        ProgressDialogFragment progressDialog = message != null ? ProgressDialogFragment.newInstance(message) : ProgressDialogFragment.newInstance();
        // The fixed tag is how dismissLoadingDialog later finds this dialog.
        progressDialog.show(getFragmentManager(), LOADING_DIALOG_TAG);
    }

    @Override
    public void dismissLoadingDialog() {
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) getFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);
        // Does nothing when no progress dialog is shown; dismissAllowingStateLoss avoids an
        // exception if this runs after the state has been saved.
        if ((progressDialog != null) && (progressDialog.isAdded())) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorUtils.showMessageForError(getActivity(), e, spellingResHelper);
    }

    @Override
    public void onReplenishBalanceSuccess() {
    }

    @Override
    public void showSnackbarOnPointsAdded(AccountSettings accountSettings, @IntRange(from = 0) int value, boolean ratingChanged) {
        FragmentActivity activity = getActivity();
        // Point snackbars appear only under a MobifitnessActivity; accountSettings is not used
        // here.
        if (!(activity instanceof MobifitnessActivity)) {
            return;
        }
        MobifitnessActivity mobifitnessActivity = (MobifitnessActivity) activity;
        mobifitnessActivity.showSnackbarForPoints(value);
        if (ratingChanged) {
            mobifitnessActivity.showSnackbarForNewStatus();
        }
    }

    @Override
    public BaseMvpActivity mvpActivity() {
        // Throws ClassCastException if the host activity is not a BaseMvpActivity.
        return (BaseMvpActivity) getActivity();
    }
}
