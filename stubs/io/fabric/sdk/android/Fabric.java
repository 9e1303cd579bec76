// Stand-in for Fabric (not served by any registry): keeps the kits it is given, by class.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {
    private static final Map<Class<?>, Object> kits = new HashMap<>();

    public static void with(Context context, Object... given) {
        // Only stores each kit; initializes none.
        for (Object kit : given) {
            kits.put(kit.getClass(), kit);
        }
    }

    public static <T> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
