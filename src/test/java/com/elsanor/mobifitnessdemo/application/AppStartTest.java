package com.elsanor.mobifitnessdemo.application;

import static com.elsanor.mobifitnessdemo.TestViews.snackbarText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.crashlytics.android.core.CrashlyticsCore;
import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.activity.StartActivity;
import com.elsanor.mobifitnessdemo.utils.Prefs;
import com.facebook.appevents.AppEventsLogger;
import com.twitter.sdk.android.core.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startInitialisesEverythingAndOpensTheLauncherScreen() {
        assertSame(app, MobiFitnessApplication.getInstance());
        assertEquals("89860c402", CrashlyticsCore.getInstance().keys.get("git_sha"));
        assertEquals("demo_twitter_key", Twitter.getConfig().authConfig.consumerKey);
        assertSame(app, AppEventsLogger.activatedApp);
        assertNull(Prefs.getString(R.string.pref_access_token));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Through the injected SpellingResHelper, which the committed factory provides.
        activity.showSnackbar(R.string.feedback);
        assertEquals("Feedback", snackbarText(activity, 0, R.id.snackbarMessage));
    }

    @Test
    public void configReadsItsResourcesAndPermissions() {
        assertEquals("MobiFitness/3.20 (com.elsanor.exampleclient; build 339.20191013)", Config.getUserAgent());
        assertEquals("exampleclient/3.20 (1; release; build 339.20191013)", Config.getUserAgentForTestPanel());
        assertTrue(Config.isSocialNetworksEnabled());
        assertFalse(Config.isCardSuspensionEnabled());
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertTrue(Config.hasPermission("android.permission.CAMERA"));
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        assertFalse(Config.hasPermission("android.permission.CAMERA"));
    }
}
