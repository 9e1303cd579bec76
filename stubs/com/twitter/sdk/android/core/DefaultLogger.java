// Stand-in for Twitter Kit's DefaultLogger (not served by any registry): logs nothing.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    /**
     * Ignores logLevel entirely.
     */
    public DefaultLogger(int logLevel) {
    }
}
