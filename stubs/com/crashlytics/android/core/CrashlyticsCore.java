// Stand-in for CrashlyticsCore (not served by any registry): keeps the keys set for crash reports.
package com.crashlytics.android.core;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {
    public final Map<String, String> keys = new HashMap<>();
    private boolean disabled;

    /** The core of the Crashlytics kit that Fabric holds. */
    public static CrashlyticsCore getInstance() {
        return Fabric.getKit(Crashlytics.class).core;
    }

    public void setString(String key, String value) {
        if (!disabled) {
            keys.put(key, value);
        }
    }

    public static class Builder {
        private final CrashlyticsCore core = new CrashlyticsCore();

        public Builder disabled(boolean disabled) {
            core.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return core;
        }
    }
}
