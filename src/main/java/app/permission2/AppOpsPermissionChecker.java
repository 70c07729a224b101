/*
 * Reports whether every requested permission is both granted at runtime and allowed by its app op,
 * stopping at the first that fails. A permission with no mapped app op passes once its runtime
 * grant does. When ListChecker.enabled is false the answer is false for any input, even an empty
 * list.
 */
package app.permission2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import permissionutil.ListChecker;

public final class AppOpsPermissionChecker implements PermissionChecker {

    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        return checkAll(context, Arrays.asList(permissions));
    }

    public boolean checkAll(Context context, List list) {
        // Because this runs first, an empty list yields true only when the flag is set.
        if (!ListChecker.enabled) return false;
        AppOpsManager manager = null;
        for (String permission : (List<String>) list) {
            // The runtime grant is checked for this process's own pid and uid.
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED) return false;
            String permissionToOp = AppOpsManager.permissionToOp(permission);
            if (TextUtils.isEmpty(permissionToOp)) {
                continue;
            }
            // The AppOpsManager is fetched once, and only if some permission maps to an op.
            if (manager == null) manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Any mode other than allowed, such as ignored or default, counts as denied.
            if (manager.checkOpNoThrow(permissionToOp, Process.myUid(), context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }
}
