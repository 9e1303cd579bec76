package com.elsanor.mobifitnessdemo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TestViews {
    /** A text view's text in the snackbar shown fromEnd places before the newest, or null when none is. */
    public static String snackbarText(Activity activity, int fromEnd, int viewId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int index = content.getChildCount() - 1 - fromEnd;
        TextView view = index < 1 ? null : content.getChildAt(index).findViewById(viewId);
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }
}
