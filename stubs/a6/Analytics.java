package a6;

import java.util.Map;

/** Stand-in: the analytics SDK under the name a6.Analytics; the same object as analytics.Analytics. */
public final class Analytics {
    public static final analytics.Analytics instance = analytics.Analytics.INSTANCE;

    private Analytics() {
    }

    public static void trackEvent(String event, Map<?, ?> params) {
        instance.trackEvent(event, params);
    }
}
