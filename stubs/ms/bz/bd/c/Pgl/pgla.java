package ms.bz.bd.c.Pgl;

import android.content.Context;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Its holder of the application context given at init. */
public final class pgla {
    private static final pgla INSTANCE = new pgla();
    Context context;

    private pgla() {
    }

    public static pgla b() {
        return INSTANCE;
    }

    public Context a() {
        return context;
    }
}
