/*
 * Supplies a PermissionCallbacks.Listener that declares no members of its own.
 */
package app.ads;

import permissionutil.PermissionCallbacks;

public class NoOpListener implements PermissionCallbacks.Listener {
}
