package ms.bz.bd.c.Pgl;

import android.content.Context;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. A per-context device value it reads; here none is read. */
public final class t0_2 {
    private t0_2() {
    }

    public static t0_2 c(Context context) {
        return new t0_2();
    }

    public String a() {
        return "";
    }
}
