// Stand-in for the maker's wallpaper-guide library: it keeps its configuration; the guide screen is the
// library's own and is not shown here.
package guide

object SplashConfigurator {
    private var guideDrawable = 0
    private var defaultWallpaper = 0
    private var splashActivity: Class<*>? = null

    fun configure(guide: Int, wallpaper: Int, splash: Class<*>) {
        guideDrawable = guide
        defaultWallpaper = wallpaper
        splashActivity = splash
    }
}
