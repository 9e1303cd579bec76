// Stand-in for Twitter Kit's DefaultLogger (not served by any registry): the lowest level it logs.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
