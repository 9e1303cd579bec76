/*
 * OK/Cancel dialog whose message and request code come from arguments set by BaseDialogBuilder;
 * each button reports back to the host activity with the code and the whole argument bundle.
 */
package com.elsanor.mobifitnessdemo.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

public class AlertDialogFragment extends BaseDialogFragment {
    public interface AlertDialogListener {
        void onPositiveButtonClicked(int requestCode, Bundle data);

        void onNegativeButtonClicked(int requestCode, Bundle data);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle data = getArguments();
        // 0 when no request code was set.
        int requestCode = data.getInt(BaseDialogBuilder.ARG_REQUEST_CODE);
        // The host must implement AlertDialogListener or this cast throws; the listener is fetched
        // again whenever the dialog is rebuilt, for example after recreation.
        AlertDialogListener listener = (AlertDialogListener) getActivity();
        return new AlertDialog.Builder(getActivity())
                .setMessage(data.getString(BaseDialogBuilder.ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onPositiveButtonClicked(requestCode, data))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onNegativeButtonClicked(requestCode, data))
                .create();
    }
}
