/*
 * Application subclass that sets up process-wide state at start: MultiDex in attachBaseContext, a
 * Dagger component chosen by API level, and in onCreate the static instance that Config relies on,
 * crash reporting, the Twitter and VK SDKs, preferences and Facebook app events. The static
 * instance is assigned before the other initializers, so any of them that reaches Config or
 * getInstance() finds it set.
 */
package com.elsanor.mobifitnessdemo.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.dagger.DaggerAppComponent;
import com.elsanor.mobifitnessdemo.dagger.DaggerSupportAppComponent;
import com.elsanor.mobifitnessdemo.utils.LogHelper;
import com.elsanor.mobifitnessdemo.utils.Prefs;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.vk.sdk.VKSdk;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.fabric.sdk.android.Fabric;

public class MobiFitnessApplication extends DaggerApplication {
    private static MobiFitnessApplication sInstance;

    public static MobiFitnessApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Devices on Lollipop or later get DaggerAppComponent, older ones
        // DaggerSupportAppComponent; DaggerApplication's onCreate uses the returned injector to
        // inject the app.
        if (Config.hasLollipop()) {
            return DaggerAppComponent.builder().create(this);
        } else {
            return DaggerSupportAppComponent.builder().create(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        initFabric();
        initTwitter();
        // Prefs is initialized before the log lines below read from it.
        Prefs.init(this);
        VKSdk.initialize(this);
        AppEventsLogger.activateApp(this);
        // Only whether each token exists is logged, never its value.
        LogHelper.i("-tag-", "access token present = " + (Prefs.getString(R.string.pref_access_token) != null));
        LogHelper.i("-tag-", "gcm token present = " + (Prefs.getString(R.string.pref_last_sent_gcm_token) != null));
    }

    private void initFabric() {
        // Crash reporting is built with its core explicitly enabled, then a build identifier is
        // attached as a custom string key.
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build());
        CrashlyticsCore.getInstance().setString("git_sha", "89860c402");
    }

    private void initTwitter() {
        final TwitterConfig.Builder builder = new TwitterConfig.Builder(this);
        builder.logger(new DefaultLogger(Log.DEBUG));
        // Key and secret come from string resources; the SDK logger runs at DEBUG level while the
        // SDK's own debug mode stays off.
        builder.twitterAuthConfig(new TwitterAuthConfig(getString(R.string.twitter_key),
                getString(R.string.twitter_secret)));
        builder.debug(false);
        Twitter.initialize(builder.build());
    }
}
