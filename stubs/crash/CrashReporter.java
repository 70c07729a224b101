package crash;

import android.content.Context;

/** Stand-in for the crash-reporting SDK: reports nothing outside the app. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }
}
