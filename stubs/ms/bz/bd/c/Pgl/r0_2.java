package ms.bz.bd.c.Pgl;

import android.content.Context;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Device values it reads; here none are read. */
public final class r0_2 {
    private r0_2() {
    }

    public static String a(Context context) {
        return "";
    }

    public static String b(Context context) {
        return "";
    }

    public static String c(Context context) {
        return "";
    }
}
