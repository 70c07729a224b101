/*
 * A holder that cannot be instantiated, for the Listener interface, which declares no methods to
 * implement.
 */
package permissionutil;

/** Holder of the permission listener type. */
public final class PermissionCallbacks {
    private PermissionCallbacks() {
    }

    /** A listener of the permission requests; it has nothing it must answer. */
    public interface Listener {
    }
}
