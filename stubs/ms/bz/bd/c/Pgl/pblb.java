package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Its registry of device-info providers by id. */
public final class pblb {
    private static final SparseArray<pgla> PROVIDERS = new SparseArray<>();

    private pblb() {
    }

    /** A device-info provider. */
    public interface pgla {
        Object b(int what, long when, String label, Object extra);
    }

    public static pgla d(int id, pgla provider) {
        pgla old = PROVIDERS.get(id);
        PROVIDERS.put(id, provider);
        return old;
    }
}
