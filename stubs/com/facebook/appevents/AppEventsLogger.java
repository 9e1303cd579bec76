// Stand-in for Facebook's AppEventsLogger (an analytics service): remembers the app it activated.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static Application activatedApp;

    /**
     * Only stores the app; sends no events.
     */
    public static void activateApp(Application application) {
        activatedApp = application;
    }
}
