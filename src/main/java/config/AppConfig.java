/*
 * Static process-wide holder: setConfig replaces the whole object, and getConfig returns whatever
 * was set last.
 */
package config;

/** The last app config the content server answered (defaults until then). */
public final class AppConfig {
    private static com.rentera.app.bean.AppConfig config = new com.rentera.app.bean.AppConfig();

    private AppConfig() {
    }

    public static com.rentera.app.bean.AppConfig getConfig() {
        return config;
    }

    public static void setConfig(com.rentera.app.bean.AppConfig appConfig) {
        config = appConfig;
    }
}
