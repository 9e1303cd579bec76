// Stand-in for CrashlyticsCore (not served by any registry): keeps the keys set for crash reports.
package com.crashlytics.android.core;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {
    public final boolean disabled;
    private final Map<String, String> keys = new HashMap<>();

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** The core of the Crashlytics kit registered with Fabric, or null before that. */
    public static CrashlyticsCore getInstance() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        return kit == null ? null : kit.core;
    }

    public void setString(String key, String value) {
        if (!disabled) {
            keys.put(key, value);
        }
    }

    public String getString(String key) {
        return keys.get(key);
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
