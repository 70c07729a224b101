package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.util.Map;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Its entry: init, per-key callbacks, log path. Nothing leaves the app. */
public final class n0_2 {
    private n0_2() {
    }

    /** A callback for one key of the SDK. */
    public interface pgla {
        Map a(String key, byte[] data);

        void b(String key);

        void c(String key);
    }

    /** The callback registered for the key; none is, here. */
    public static pgla a(String key) {
        return null;
    }

    public static boolean d(Context context, a_2 config, String extra, Object listener) {
        ms.bz.bd.c.Pgl.pgla.b().context = context.getApplicationContext();
        return true;
    }

    public static void c(String logPath) {
    }
}
