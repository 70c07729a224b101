/*
 * Reads the app's own PackageInfo through PackageManager on each call, with no caching.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own package facts. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The versionName of the installed package, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, and that case also returns "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
