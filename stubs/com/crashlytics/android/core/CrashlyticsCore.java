// Stand-in for CrashlyticsCore (not served by any registry): keeps the keys set for crash reports.
package com.crashlytics.android.core;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {
    public final Map<String, String> keys = new HashMap<>();

    public static CrashlyticsCore getInstance() {
        return Fabric.getKit(Crashlytics.class).core;
    }

    public void setString(String key, String value) {
        keys.put(key, value);
    }

    public static class Builder {
        /**
         * The flag is ignored here, so reporting stays enabled.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
