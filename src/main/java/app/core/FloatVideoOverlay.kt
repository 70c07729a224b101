package app.core

import android.content.Context
import ads.AdLoadResult
import app.promo.ChannelConfig
import app.provider.AdUnitProvider
import strings.StringLookup

object FloatVideoOverlay {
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
        val rct = controller.pollAd()
        showOverlay(context)

        if (rct != null && rct.getAd() == null) return null
        return rct
    }

    fun showOverlay(context: Context) {
        if (!hasNoAds()) return
        val loader = AdUnitProvider.listFeedAd()
        val scope = StringLookup.lookup("", "")


        val wdp = 296f
        val hdp = when (ChannelConfig.getInstance().isPaidUser()) {
            true -> 166f
            false -> 0f
        }

        controller.showAd(loader, wdp, hdp, context, scope)
    }
}
