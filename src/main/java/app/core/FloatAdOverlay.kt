package app.core

import android.content.Context
import ads.AdLoadResult
import app.provider.AdUnitProvider
import strings.StringLookup

object FloatAdOverlay {
    private val callbacks = ArrayList<AdLoader.Listener>()
    private var controller = AdLoader()

    init {
        controller.setListener {
            notifyCallbacks()
        }
    }

    fun notifyCallbacks() {
        callbacks.toList().forEach { it.onComplete() }
    }

    fun addCallback(callback: AdLoader.Listener) {
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    fun removeCallback(callback: AdLoader.Listener?) {
        callbacks.remove(callback)
    }

    fun hasNoAds(): Boolean =
        controller.hasNoAds()

    fun getAdResult(context: Context): AdLoadResult? {
        val adConfig = controller.pollAd()
        showOverlay(context)
        if (adConfig != null && adConfig.getAd() == null) return null
        return adConfig
    }

    fun showOverlay(context: Context) {
        if (!hasNoAds()) return
        val loader = AdUnitProvider.gridFeedAd()
        val scope = StringLookup.lookup("", "")
        controller.showAd(loader, 160f, 282f, context, scope)
    }
}
