// Stand-in for the maker's storage-access library: access to all files through the system screen. It
// answers from the real permission state: all-files access on Android 11+, the storage permission before.
package access

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

object StorageAccessHelper {

    fun hasAccess(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    fun canRequest(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun requestAccess(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, requestCode)
    }

    fun handleIntent(intent: Intent?) {
    }
}
