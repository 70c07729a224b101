/*
 * Checks whether the app may write system settings and, if it may not, opens the matching system
 * screen through a result launcher supplied by the caller.
 */
package app.promo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.rentera.app.JTApplication
import strings.StringLookup
import permission.PermissionHelper

object WriteSettingsPermission {
    const val requestCode = 99
    // 检查 WRITE_SETTINGS 权限
    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    // 请求 WRITE_SETTINGS 权限
    fun requestWriteSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The splash skip and the tracking call both run before the launch, even if the launch
        // then fails.
        JTApplication.getInstance().skipNextSplash()

        PermissionHelper.trackRequestStart(2)

        val intent =
            Intent(StringLookup.lookup("", ""))
        intent.data = Uri.parse("" + context.packageName)
        try {
            // If no activity handles the intent, a short toast is shown instead and the launcher
            // delivers no result.
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.show(
                context,
                StringLookup.lookup("", ""),
                android.widget.Toast.LENGTH_SHORT
            )
        }
    }
}
