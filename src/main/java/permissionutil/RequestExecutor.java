/*
 * Implemented by PermissionRequest, the only object start() passes to a Rationale.
 */
package permissionutil;

/** Handed to a {@link Rationale}: go on with the request, or give it up (which counts as denied). */
public interface RequestExecutor {
    void execute();

    void cancel();
}
