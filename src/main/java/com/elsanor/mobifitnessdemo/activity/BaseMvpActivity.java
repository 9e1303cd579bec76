package com.elsanor.mobifitnessdemo.activity;

/**
 * Base of the screens that MVP views are hosted in.
 */
public abstract class BaseMvpActivity extends MobifitnessActivity {
}
