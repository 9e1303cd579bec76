/*
 * Screen that shows the account's credit balance as a pluralised count, read from preferences each
 * time the screen is created.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class PointsHistoryActivity extends BaseMvpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_points_history, NavigationActionInfo.POINTS_HISTORY, true);
        int credits = accountPrefs.getSettings().getBalance().getCredits();
        TextView balance = findViewById(R.id.balance);
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 150 shows as "150 points" in the test.
        balance.setText(getResources().getQuantityString(R.plurals.points, credits, credits));
    }
}
