package ms.bz.bd.c.Pgl;

import java.nio.charset.StandardCharsets;

/** Stand-in for the security / device-fingerprint SDK (ms.bz.bd.c.Pgl) used by app/bridge; names as the app calls them. Its hidden-string form: decodes nothing, it answers the bytes it is given. */
public final class pbly {
    private pbly() {
    }

    public static byte[] c(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }
}
