package util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the channel-packaging library's reader of the values written into the APK for its install
 * channel. The APKs built here carry no such block, so a value comes from the application's manifest
 * meta-data under the same key, or is an empty string.
 */
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static Object getValue(String key) {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return metaData.get(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no package: no value
        }
        return "";
    }
}
