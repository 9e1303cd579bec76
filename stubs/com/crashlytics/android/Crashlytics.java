// Stand-in for Crashlytics (not served by any registry): a Fabric kit that holds its core.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    public CrashlyticsCore core;

    public static class Builder {
        private final Crashlytics kit = new Crashlytics();

        public Builder core(CrashlyticsCore core) {
            kit.core = core;
            return this;
        }

        public Crashlytics build() {
            return kit;
        }
    }
}
