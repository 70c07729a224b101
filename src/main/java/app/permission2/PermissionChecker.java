/*
 * Declares a single check of whether all given permissions are held.
 */
package app.permission2;

import android.content.Context;

public interface PermissionChecker {
    boolean hasPermissions(Context context, String... permissions);
}
