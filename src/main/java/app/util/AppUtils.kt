/*
 * A Kotlin object with one stateless lookup; its elvis fallback means callers never receive null.
 */
package app.util

import android.app.Activity
import android.provider.Settings

object AppUtils {
    /** This device's id (Settings.Secure.ANDROID_ID), empty when the system has none. */
    fun getDeviceToken(activity: Activity): String =
        Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
