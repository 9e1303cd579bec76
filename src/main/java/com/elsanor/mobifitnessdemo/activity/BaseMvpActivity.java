/*
 * Empty abstract layer over MobifitnessActivity; PointsHistoryActivity extends it instead of the
 * base directly.
 */
package com.elsanor.mobifitnessdemo.activity;

public abstract class BaseMvpActivity extends MobifitnessActivity {
}
