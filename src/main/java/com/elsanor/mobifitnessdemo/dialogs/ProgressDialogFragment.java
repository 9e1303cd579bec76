/*
 * Indeterminate progress dialog whose message travels in the fragment arguments, so a fragment
 * restored by the system shows the same text.
 */
package com.elsanor.mobifitnessdemo.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;

public class ProgressDialogFragment extends AppCompatDialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static ProgressDialogFragment newInstance() {
        // A null message gives a dialog with no text.
        return newInstance(null);
    }

    public static ProgressDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(ARG_MESSAGE));
        return dialog;
    }
}
