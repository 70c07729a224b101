// Stand-in for the maker's dynamic-shortcut library's entry (named common.DeviceInfo): no pinned shortcut
// can be requested here, so requestShortcut answers false.
package common

import android.app.Activity
import android.content.Intent

object DeviceInfo {
    fun requestShortcut(activity: Activity): Boolean = false

    fun getLogTag(): String = "Shortcut"

    fun handleIntent(intent: Intent?, activity: Activity) {
    }
}
