/*
 * Loads and shows one ad from an AdSource through two suspend calls, and reports events and
 * revenue as it goes. loadAd records the activity, container and placementId, and suspends until
 * the load listener resumes it with true or false. showAd reads those values back, so it needs an
 * earlier loadAd that returned true; otherwise it throws. When the ad is shown, its price is
 * reported and added to the user's revenue, and the stored show count is advanced. startAd,
 * pauseAd and destroyAd forward directly to the ad source.
 */
package app.promo

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import analytics.Analytics
import ads.manager.RewardAdPresenter
import app.core.CashOutProgress
import app.core.UserManager
import app.provider.FloatParser
import adkit.AdListener
import adkit.AdRequest
import adkit.AdShowListener
import adsource.AdSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import util.DeviceInfo
import util.Logger
import strings.StringLookup

class AdPresenter(
    private val autoLoad: Boolean = true
) {
    val ad : AdSource = AdSource()
    /**
     * This flag is set only by the load listener, and it is the single check showAd makes before
     * it uses the lateinit fields below.
     */
    var loaded = false
    /**
     * This flag is true from the start of a loadAd call until either load callback runs.
     */
    var loading = false
    /**
     * These lateinit fields are written at the start of loadAd. Since loaded can only become true
     * after that, showAd never reads them before they are set.
     */
    lateinit var placementId: String
    lateinit var activity: Activity
    lateinit var container: ViewGroup

    /**
     * Each call replaces the load listener, so only the most recent request can resume its caller.
     */
    suspend fun loadAd(activity: Activity, placementId: String, req: AdRequest, container: ViewGroup): Boolean = suspendCancellableCoroutine { continuation ->
        val start = System.currentTimeMillis()
        this@AdPresenter.container = container
        loading = true
        this.placementId = placementId
        this.activity = activity
        ad.setLoadListener(object : AdListener {
            override fun onAdLoaded() {
                Logger.info(StringLookup.lookup("", ""))
                loading = false
                loaded = true
                RewardAdPresenter.reportSlowLoad(start)
                continuation.resume(true)
            }

            override fun onAdFailed(code: Int, msg: String) {
                Logger.info(StringLookup.lookup("", ""))
                loading = false
                loaded = false
                RewardAdPresenter.reportSlowLoad(start)

                Analytics.track(StringLookup.lookup("", ""), hashMapOf(
                    StringLookup.lookup("", "") to  placementId,
                    StringLookup.lookup("", "") to StringLookup.lookup("", ""),
                    StringLookup.lookup("", "") to "${code}$msg",
                    StringLookup.lookup("", "") to Build.VERSION.SDK_INT,
                    StringLookup.lookup("", "") to DeviceInfo.getDeviceModel()
                ))

                // After a failure the source is started again before the caller receives false.
                ad.start()
                continuation.resume(false)
            }
        })
        ad.load(activity, container, req.getParams())
        // This is only a preview of the next count and is not saved here; for example, a stored
        // count of 4 reports 5. Only onAdShow saves the new count.
        val showCount = CashOutProgress.getStoredCount() + 1
        Analytics.track(StringLookup.lookup("", ""), hashMapOf(
            StringLookup.lookup("", "") to placementId,
            StringLookup.lookup("", "") to StringLookup.lookup("", ""),
            StringLookup.lookup("", "") to showCount
        ))
    }

    fun startAd() {
        ad.start()
    }

    fun pauseAd() {
        ad.pause()
    }

    fun destroyAd() {
        ad.destroy()
    }

    suspend fun showAd(): Boolean = suspendCancellableCoroutine { continuation ->
        if (!loaded) {
            // A call to showAd before a successful load fails with this exception instead of
            // suspending.
            throw IllegalStateException(StringLookup.lookup("", ""))
        }
        ad.setShowListener(object : AdShowListener {
            override fun onAdShow() {
                Logger.info(StringLookup.lookup("", ""))

                val rawPrice = ad.getPrice()
                // One price value feeds two paths: the formatted string goes to the events and to
                // checkUnit, and the parsed amount goes to addArpu.
                val formattedPrice = CashOutProgress.formatAmount(rawPrice)
                UserManager.addArpu(CashOutProgress.parseAmount(rawPrice), 3)

                val showCount = CashOutProgress.getStoredCount() + 1
                Analytics.track(StringLookup.lookup("", ""), hashMapOf(
                    StringLookup.lookup("", "") to placementId,
                    StringLookup.lookup("", "") to StringLookup.lookup("", ""),
                    StringLookup.lookup("", "") to FloatParser.parseFloatOrZero(formattedPrice),
                    StringLookup.lookup("", "") to ad.getNetwork(),
                    StringLookup.lookup("", "") to showCount
                ))

                // The count is saved here, so the next load or show reports a value one higher.
                CashOutProgress.setWatchedCount(showCount)
                RewardAdPresenter.checkUnit(formattedPrice)
                Analytics.track(StringLookup.lookup("", ""), hashMapOf<String, Any>(
                    StringLookup.lookup("", "") to CashOutProgress.nextSessionCount(),
                    StringLookup.lookup("", "") to FloatParser.parseFloatOrZero(formattedPrice)
                ))
            }

            override fun onAdClosed() {
                Logger.warn(StringLookup.lookup("", ""))
                // The views that the ad placed in the container from loadAd are cleared before the
                // caller resumes.
                container.removeAllViews()
                continuation.resume(true)
            }
        })
        ad.show(activity)
    }
}
