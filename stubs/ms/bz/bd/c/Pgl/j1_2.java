package ms.bz.bd.c.Pgl;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. A device value it reads; here none is read. */
public final class j1_2 {
    private j1_2() {
    }

    public static String b() {
        return "";
    }
}
