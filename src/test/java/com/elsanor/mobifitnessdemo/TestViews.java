package com.elsanor.mobifitnessdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class TestViews {
    /** A text in the snackbar fromEnd places before the newest; null when none is shown. */
    public static String snackbarText(Activity activity, int fromEnd, int viewId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int index = content.getChildCount() - 1 - fromEnd;
        TextView view = index < 1 ? null : content.getChildAt(index).findViewById(viewId);
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public static void store(int key, int value) {
        prefs().edit().putInt(RuntimeEnvironment.getApplication().getString(key), value).commit();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
