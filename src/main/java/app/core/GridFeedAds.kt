/*
 * Process-wide pool for the two-column grid feed ad: one AdLoader whose completion fans out to
 * every registered listener. getAdResult takes the pooled result and immediately refills through
 * preload, which loads at 160×282 only when the pool is empty.
 */
package app.core

import android.content.Context
import ads.AdLoadResult
import app.provider.AdUnitProvider
import strings.StringLookup

object GridFeedAds {
    private val callbacks = ArrayList<AdLoader.Listener>()
    private var adLoader = AdLoader()

    init {
        adLoader.setListener {
            notifyCallbacks()
        }
    }

    fun notifyCallbacks() {
        // Iterates a copy, so a listener may remove itself inside onComplete without disturbing
        // the loop.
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
        adLoader.hasNoAds()

    fun getAdResult(context: Context): AdLoadResult? {
        val ad = adLoader.pollAd()
        // Refills before the check below, so even a discarded empty result starts the next load.
        preload(context)
        if (ad != null && ad.getAd() == null) return null
        return ad
    }

    fun preload(context: Context) {
        if (!hasNoAds()) return
        val request = AdUnitProvider.gridFeedAd()
        val scope = StringLookup.lookup("", "")
        adLoader.loadAd(request, 160f, 282f, context, scope)
    }
}
