/*
 * View contract for screens and dialogs that report messages, progress and errors to the user;
 * mvpActivity returns the hosting activity, which the test checks for a dialog against its host.
 */
package com.elsanor.mobifitnessdemo.mvp;

import com.elsanor.mobifitnessdemo.activity.BaseMvpActivity;
import com.elsanor.mobifitnessdemo.domain.model.dto.AccountSettings;

public interface BlockingView {
    void showSnackbar(int messageRes);

    void showSnackbar(String title, String message);

    void showLoadingDialog(int messageRes);

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void onError(Throwable e);

    void onReplenishBalanceSuccess();

    void showSnackbarOnPointsAdded(AccountSettings accountSettings, int value, boolean ratingChanged);

    BaseMvpActivity mvpActivity();
}
