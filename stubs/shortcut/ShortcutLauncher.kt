// Stand-in for the maker's dynamic-shortcut library's launcher side: the extra under which a shortcut
// intent carries its id, and the rating prompt (the library's own screen; nothing is shown here).
package shortcut

import android.app.Activity

object ShortcutLauncher {
    private const val EXTRA_KEY = "shortcut_id"

    fun getExtraKey(): String = EXTRA_KEY

    fun showRating(activity: Activity) {
    }
}
