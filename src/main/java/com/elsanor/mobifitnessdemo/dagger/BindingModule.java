/*
 * Central Dagger module: it pulls in the support injection machinery plus AppModule and
 * LogicModule, binds the application as Context, and generates an injector for each activity,
 * fragment and dialog fragment listed. A class not listed here cannot be injected by the
 * framework, so a new screen or dialog needs its own entry.
 */
package com.elsanor.mobifitnessdemo.dagger;

import android.content.Context;

import com.elsanor.mobifitnessdemo.activity.FeedbackActivity;
import com.elsanor.mobifitnessdemo.activity.PointsHistoryActivity;
import com.elsanor.mobifitnessdemo.activity.StartActivity;
import com.elsanor.mobifitnessdemo.application.MobiFitnessApplication;
import com.elsanor.mobifitnessdemo.dialogs.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.dialogs.RateDialogFragment;
import com.elsanor.mobifitnessdemo.fragment.NavigationFragment;
import com.elsanor.mobifitnessdemo.fragment.StartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Module(includes = {AndroidSupportInjectionModule.class, AppModule.class, LogicModule.class})
public abstract class BindingModule {
    // Fragment injectors sit here too: each screen's subcomponent sees them.
    @Binds
    abstract Context context(MobiFitnessApplication application);

    // Each entry covers that exact class only; subclasses need entries of their own.
    @ContributesAndroidInjector
    abstract StartActivity startActivity();

    @ContributesAndroidInjector
    abstract PointsHistoryActivity pointsHistoryActivity();

    @ContributesAndroidInjector
    abstract FeedbackActivity feedbackActivity();

    @ContributesAndroidInjector
    abstract NavigationFragment navigationFragment();

    @ContributesAndroidInjector
    abstract StartFragment startFragment();

    @ContributesAndroidInjector
    abstract RateDialogFragment rateDialogFragment();

    @ContributesAndroidInjector
    abstract AlertDialogFragment alertDialogFragment();
}
