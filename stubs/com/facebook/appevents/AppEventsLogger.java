// Stand-in for Facebook's AppEventsLogger (an analytics service; its real start needs a provider
// that Robolectric does not run): remembers the application it was activated for.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private static Application activatedApp;

    public static void activateApp(Application application) {
        activatedApp = application;
    }

    public static Application getActivatedApp() {
        return activatedApp;
    }
}
