/*
 * PermissionRequest calls onResult with a List<String>, typed here as Object, so a receiver casts
 * it.
 */
package permissionutil;

/** Answer of a permission request: it receives the list of the permissions concerned. */
public interface PermissionCallback {
    void onResult(Object permissions);
}
