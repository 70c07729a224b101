package ms.bz.bd.c.Pgl;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. The SDK's configuration, made by its builder {@link pgla}. */
public class a_2 {
    String appId;
    String channelId;
    String debugTag;
    int enableDebug;
    int timeout;
    String tag;
    final java.util.Map<String, String> fields = new java.util.HashMap<>();

    public a_2() {
    }

    /** The configuration builder. */
    public static class pgla {
        private final a_2 config = new a_2();

        public pgla(String appId, String channelId, String debugTag, int enableDebug) {
            config.appId = appId;
            config.channelId = channelId;
            config.debugTag = debugTag;
            config.enableDebug = enableDebug;
        }

        public pgla c(String key, String value) {
            config.fields.put(key, value);
            return this;
        }

        public a_2 b() {
            return config;
        }

        public pgla e(int timeout) {
            config.timeout = timeout;
            return this;
        }

        public pgla f(String tag) {
            config.tag = tag;
            return this;
        }
    }
}
