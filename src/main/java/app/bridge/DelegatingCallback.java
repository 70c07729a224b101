/*
 * Wraps an n0_2.pgla callback and forwards each of its three methods, with the same arguments and
 * return value, to the wrapped instance.
 */
package app.bridge;

import java.util.Map;

import ms.bz.bd.c.Pgl.n0_2;

public final class DelegatingCallback implements n0_2.pgla {
    /**
     * A null delegate makes every forwarded call throw NullPointerException.
     */
    public final n0_2.pgla delegate;

    public DelegatingCallback(n0_2.pgla inner) {
        delegate = inner;
    }

    @Override
    public Map a(String key, byte[] data) {
        return delegate.a(key, data);
    }

    @Override
    public void b(String key) {
        delegate.b(key);
    }

    @Override
    public void c(String key) {
        delegate.c(key);
    }
}
