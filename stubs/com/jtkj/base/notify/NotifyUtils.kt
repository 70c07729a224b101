// Stand-in for the maker's base library's resident notification (vibrate/silence templates). It keeps the
// templates it is given and posts no notification; requestPermission asks POST_NOTIFICATIONS where the
// system has it and it is not granted.
package com.jtkj.base.notify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

class NotifyUtils {

    class VibrateItem(val drawableRes: Int, val checked: Boolean)

    class SilenceItem(val drawableRes: Int, val checked: Boolean)

    companion object {
        private const val REQUEST_CODE = 0x4e4f
        private var vibrateItems: List<VibrateItem> = emptyList()
        private var silenceItems: List<SilenceItem> = emptyList()

        fun setup(
            vibrate: List<VibrateItem>,
            silence: List<SilenceItem>,
            iconRes: Int,
            launchActivity: Class<*>,
            title: String?,
            content: String?
        ) {
            vibrateItems = vibrate
            silenceItems = silence
        }

        fun handleIntent(intent: Intent?) {
        }

        fun requestPermission(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
            }
        }
    }
}
