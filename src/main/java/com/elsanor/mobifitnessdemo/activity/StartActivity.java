/*
 * Launcher screen, per the test; it only passes its layout, the START navigation action and a true
 * flag to the shared onCreate.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

public class StartActivity extends MobifitnessActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_start, NavigationActionInfo.START, true);
    }
}
