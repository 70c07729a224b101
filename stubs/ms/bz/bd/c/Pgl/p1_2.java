package ms.bz.bd.c.Pgl;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Its value cleaner: a missing value stays missing. */
public final class p1_2 {
    private p1_2() {
    }

    public static String a(String value) {
        return value;
    }
}
