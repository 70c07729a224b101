// Stand-in for the maker's keep-alive/usage counter library: it keeps the activity it is given and counts
// nothing outside the app.
package util

object WatchCounter {
    private var entry: Class<*>? = null

    fun register(activity: Class<*>) {
        entry = activity
    }
}
