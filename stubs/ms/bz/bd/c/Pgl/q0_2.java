package ms.bz.bd.c.Pgl;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Its cached screen width (a) and height (b). */
public final class q0_2 {
    public static int a;
    public static int b;

    private q0_2() {
    }
}
