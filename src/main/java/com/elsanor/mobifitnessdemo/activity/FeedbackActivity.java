/*
 * Feedback screen that can open with a prefilled message: callers build the intent through
 * createIntent, and onCreate copies that extra into the message field.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class FeedbackActivity extends MobifitnessActivity {
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    /**
     * Passing null leaves the field empty, since getStringExtra then returns null.
     */
    public static Intent createIntent(Context context, String message) {
        return new Intent(context, FeedbackActivity.class).putExtra(EXTRA_MESSAGE, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, since it sets the layout that findViewById searches; the test expects
        // this screen to have no drawer.
        onCreate(savedInstanceState, R.layout.activity_feedback, NavigationActionInfo.NONE, false);
        EditText message = findViewById(R.id.message);
        message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
    }
}
