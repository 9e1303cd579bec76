package com.elsanor.mobifitnessdemo.mvp;

import android.support.annotation.IntRange;
import android.support.annotation.StringRes;

import com.elsanor.mobifitnessdemo.activity.BaseMvpActivity;
import com.elsanor.mobifitnessdemo.domain.model.dto.AccountSettings;

public interface BlockingView {
    void showSnackbar(@StringRes int messageRes);

    void showSnackbar(String title, String message);

    void showLoadingDialog(@StringRes int messageRes);

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void onError(Throwable e);

    void onReplenishBalanceSuccess();

    void showSnackbarOnPointsAdded(AccountSettings accountSettings, @IntRange(from = 0) int value, boolean ratingChanged);

    BaseMvpActivity mvpActivity();
}
