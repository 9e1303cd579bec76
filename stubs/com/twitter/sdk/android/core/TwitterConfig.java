// Stand-in for Twitter Kit's TwitterConfig (not served by any registry): keeps the auth config.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    public TwitterAuthConfig authConfig;

    public static class Builder {
        private final TwitterConfig config = new TwitterConfig();

        public Builder(Context context) {
        }

        /**
         * The logger is discarded here.
         */
        public Builder logger(DefaultLogger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            config.authConfig = authConfig;
            return this;
        }

        /**
         * The debug flag is discarded here.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public TwitterConfig build() {
            return config;
        }
    }
}
