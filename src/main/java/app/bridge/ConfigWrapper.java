/*
 * Wraps an a_2 configuration so it can be passed where a ConfigWrapper is expected, and offers a
 * builder whose chainable setters forward to the inherited a_2.pgla methods c, e and f before
 * build wraps whatever b returns.
 */
package app.bridge;

import ms.bz.bd.c.Pgl.a_2;

public final class ConfigWrapper extends a_2 {
    /**
     * This is the object NativeBridge.init reads through getConfig, not the wrapper's own
     * inherited state.
     */
    public final a_2 config;

    /**
     * Stores the reference as given; a null is accepted and later handed back by getConfig.
     */
    public ConfigWrapper(a_2 configBase) {
        config = configBase;
    }

    public a_2 getConfig() {
        return config;
    }

    public static class Builder extends a_2.pgla {
        public Builder(String appId, String channelId, String debugTag, int enableDebug) {
            super(appId, channelId, debugTag, enableDebug);
        }

        public Builder addField(String key, String value) {
            c(key, value);
            return this;
        }

        /**
         * Each call wraps the current result of b in a new wrapper.
         */
        public ConfigWrapper build() {
            return new ConfigWrapper(b());
        }

        public Builder setTimeout(int timeout) {
            e(timeout);
            return this;
        }

        public Builder setTag(String tag) {
            f(tag);
            return this;
        }
    }
}
