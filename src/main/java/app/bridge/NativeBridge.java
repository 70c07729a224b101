/*
 * Funnels calls into n0_2 through static methods that all synchronize on the NativeBridge class,
 * so only one of them runs at a time.
 */
package app.bridge;

import android.content.Context;

import ms.bz.bd.c.Pgl.n0_2;

public abstract class NativeBridge {

    public static synchronized DelegatingCallback create(String key) {
        n0_2.pgla callback = n0_2.a(key);
        // A null from n0_2.a is returned as null rather than wrapped.
        return callback != null ? new DelegatingCallback(callback) : null;
    }

    public static synchronized boolean init(Context context, ConfigWrapper config) {
        // config must be non-null; the wrapped object is passed with a fixed string and null as
        // the last two arguments.
        return n0_2.d(context, config.getConfig(), "", null);
    }

    public static synchronized void setLogPath(String path) {
        n0_2.c(path);
    }
}
