/*
 * In-app banner built fluently and shown by adding a view over the activity's content: each show
 * inflates a new view, stacks it above earlier ones, and removes it after a fixed delay or on
 * click. Listeners run on click only, in the order they were added.
 */
package com.elsanor.mobifitnessdemo.snackbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanor.mobifitnessdemo.R;

import java.util.ArrayList;
import java.util.List;

public class Snackbar {
    /**
     * How long a banner stays before the delayed removal runs.
     */
    private static final long DURATION_MS = 4000;

    private final Activity activity;
    private final List<SimpleSnackbarListener> listeners = new ArrayList<>();
    private String title;
    private String message;

    private Snackbar(Activity activity) {
        this.activity = activity;
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar title(String title) {
        this.title = title;
        return this;
    }

    public Snackbar message(String message) {
        this.message = message;
        return this;
    }

    public Snackbar message(int message) {
        return message(activity.getString(message));
    }

    public Snackbar addListener(SimpleSnackbarListener listener) {
        listeners.add(listener);
        return this;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflated with attachToRoot false so the view comes back unattached and is added below,
        // after its listeners are set.
        View view = LayoutInflater.from(activity).inflate(R.layout.snackbar, content, false);
        TextView titleView = view.findViewById(R.id.snackbarTitle);
        titleView.setText(title);
        // A null title hides the title row, so a message-only banner keeps no empty line.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.snackbarMessage)).setText(message);
        view.setOnClickListener(v -> {
            for (SimpleSnackbarListener listener : listeners) {
                listener.onClick();
            }
            content.removeView(view);
        });
        content.addView(view);
        view.postDelayed(() -> content.removeView(view), DURATION_MS);
    }

    public interface SimpleSnackbarListener {
        void onClick();
    }
}
