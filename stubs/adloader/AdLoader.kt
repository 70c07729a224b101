// Stand-in for the ad SDK's ad-availability loader (used by the shortcut landing screen): load() reports
// onLoaded once the SDK is ready, posted to the main thread; a placeholder ad is always available.
package adloader

import android.app.Application

interface AdLoadable {
    fun load()

    interface Listener {
        fun onLoaded()
    }
}

class AdLoader(private val application: Application) : AdLoadable {
    var hasAd: Boolean = false
        private set
    private val listeners = ArrayList<AdLoadable.Listener>()

    fun addListener(listener: AdLoadable.Listener) {
        listeners.add(listener)
    }

    override fun load() {
        ads.sdk.AdManager.getInstance().whenReady {
            hasAd = true
            listeners.toList().forEach { it.onLoaded() }
        }
    }
}
