package com.elsanor.mobifitnessdemo.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.crashlytics.android.core.CrashlyticsCore;
import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.TestViews;
import com.elsanor.mobifitnessdemo.activity.StartActivity;
import com.elsanor.mobifitnessdemo.utils.Prefs;
import com.facebook.appevents.AppEventsLogger;
import com.twitter.sdk.android.core.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startInitialisesEverythingAndOpensTheLauncherScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MobiFitnessApplication.getInstance());
        assertEquals("89860c402", CrashlyticsCore.getInstance().keys.get("git_sha"));
        assertEquals("demo_twitter_key", Twitter.getConfig().authConfig.consumerKey);
        assertSame(app, AppEventsLogger.activatedApp);
        assertNull(Prefs.getString(R.string.pref_access_token));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // The message goes through the injected SpellingResHelper, which the committed factory provides.
        activity.showSnackbar(R.string.feedback);
        assertEquals("Feedback", TestViews.snackbarText(activity, 0, R.id.snackbarMessage));
    }

    @Test
    public void configReadsItsResourcesAndPermissions() {
        assertEquals("MobiFitness/3.20 (com.elsanor.exampleclient; build 339.20191013)", Config.getUserAgent());
        assertEquals("exampleclient/3.20 (1; release; build 339.20191013)", Config.getUserAgentForTestPanel());
        assertTrue(Config.isSocialNetworksEnabled());
        assertFalse(Config.isCardSuspensionEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Config.hasPermission(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        assertFalse(Config.hasPermission(Manifest.permission.CAMERA));
    }
}
