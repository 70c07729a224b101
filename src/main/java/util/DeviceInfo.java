/*
 * Reads android.os.Build fields on every call.
 */
package util;

import android.os.Build;

/** Device facts for analytics parameters. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The device model, e.g. "Pixel 7". */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** Brand, model and Android version in one line. */
    public static String getDeviceInfo() {
        // Example: brand "b", model "m", release "14" and SDK 34 give "b m Android 14 (34)".
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }
}
