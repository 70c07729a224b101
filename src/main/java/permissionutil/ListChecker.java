/*
 * Builds permission requests from a context: with() wraps it, runtime() passes it to a Runtime,
 * and Runtime starts either a PermissionRequest for named permissions or a SettingRequest for the
 * app's settings page. Every grant check, both here and inside PermissionRequest, goes through the
 * one static CHECKER.
 */
package permissionutil;

import android.content.Context;

import app.permission2.AppOpsPermissionChecker;
import app.permission2.PermissionChecker;

/**
 * The app's runtime-permission helper: checks permissions and builds requests.
 * <pre>
 * ListChecker.with(activity).runtime().permission(perms).rationale(r).onGranted(cb).onDenied(cb).start();
 * ListChecker.with(activity).runtime().setting().onComeback(listener).start();
 * </pre>
 */
public final class ListChecker {
    /** Switch of the permission check: while it is off every permission counts as not granted. */
    public static boolean enabled = true;

    /**
     * One instance serves the whole process: each call passes its own context in, and
     * PermissionRequest reaches it once per permission through hasPermissions.
     */
    private static final PermissionChecker CHECKER = new AppOpsPermissionChecker();

    private final Context context;

    private ListChecker(Context context) {
        this.context = context;
    }

    public static ListChecker with(Context context) {
        return new ListChecker(context);
    }

    public Runtime runtime() {
        // Each call makes a new Runtime, and each Runtime call makes a new request, so requests
        // share no state.
        return new Runtime(context);
    }

    /** Whether every one of the permissions is granted (runtime grant and its app-op). */
    public static boolean hasPermissions(Context context, String... permissions) {
        return CHECKER.hasPermissions(context, permissions);
    }

    /** Entry to a runtime-permission request or to the app's settings page. */
    public static final class Runtime {
        private final Context context;

        Runtime(Context context) {
            this.context = context;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(context, permissions);
        }

        public SettingRequest setting() {
            return new SettingRequest(context);
        }
    }
}
