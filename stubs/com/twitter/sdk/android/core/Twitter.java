// Stand-in for Twitter Kit's Twitter (not served by any registry; a sign-in service): keeps its config.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }

    public static TwitterConfig getConfig() {
        return config;
    }
}
