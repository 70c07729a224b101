// Stand-in for the maker's dynamic-shortcut library: it keeps the landing activity it is given; the
// library's launcher shortcuts cannot be created here.
package shortcut

object ShortcutRegistry {
    var landingActivity: Class<*>? = null
        private set

    fun register(activity: Class<*>) {
        landingActivity = activity
    }
}
