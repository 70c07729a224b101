/*
 * Turns each ad slot into an AdRequest or Slot whose id is chosen from two string resources at
 * call time, by ChannelConfig's paid check. Nothing is cached, so a user who becomes paid gets the
 * other ids on the next request. The dialog feed is the only slot that ignores the plan.
 */
package app.provider

import adapi.AdRequest
import app.promo.ChannelConfig
import com.blankj.utilcode.util.Utils
import com.rentera.app.R
import config.RemoteConfig

/**
 * The ad units the app asks the ad SDK for, by slot, from the R.string.ad_* ids: plan B users (paid
 * users, as the A/B configs have it) get the plain ids, plan A users the _a ids.
 */
object AdUnitProvider {
    /** A splash slot. */
    class Slot(private val id: String) {
        fun slotId(): String = id
    }

    /**
     * For example, unit(R.string.ad_feed, R.string.ad_feed_a) yields the ad_feed text for a paid
     * user and the ad_feed_a text otherwise.
     */
    private fun unit(planB: Int, planA: Int): String =
        Utils.getApp().getString(if (ChannelConfig.getInstance().isPaidUser()) planB else planA)

    /** The rewarded video. */
    fun rewardVideo(): AdRequest = AdRequest(unit(R.string.ad_reward, R.string.ad_reward_a))

    /** The second container ad of a screen. */
    fun secondContainerAd(): AdRequest = AdRequest(unit(R.string.ad_splash_two, R.string.ad_splash_two_a))

    /** The feed ad of the one-column lists and the Me tab. */
    fun listFeedAd(): AdRequest = AdRequest(unit(R.string.ad_feed, R.string.ad_feed_a))

    /** The feed ad of the two-column grids. */
    fun gridFeedAd(): AdRequest = AdRequest(unit(R.string.ad_feed_double_row, R.string.ad_feed_double_row_a))

    /** The container (splash-type) ad of a screen. */
    fun containerAd(): AdRequest = AdRequest(unit(R.string.ad_splash, R.string.ad_splash_a))

    /** The feed ad of the dialogs. */
    fun dialogFeedAd(): AdRequest = AdRequest(Utils.getApp().getString(R.string.ad_feed_dialog_to_bid))

    /** The interstitial; when asked to wait, it shows no sooner than 5 s after its request if the remote config allows. */
    fun interstitial(waitRequired: Boolean): AdRequest =
        AdRequest(warmInterstitialId(), waitRequired && RemoteConfig.interstitialWaitConfig().enable)

    /**
     * Shares its id with interstitial(), which sets the wait flag only when both the caller and
     * the remote config ask for it.
     */
    fun warmInterstitialId(): String = unit(R.string.ad_interstitial, R.string.ad_interstitial_a)

    /**
     * The cold splash uses the same pair as containerAd; the warm and second splashes use their
     * own pairs.
     */
    fun coldSplashSlot(): Slot = Slot(unit(R.string.ad_splash, R.string.ad_splash_a))

    fun warmSplashSlot(): Slot = Slot(unit(R.string.ad_splash_warm, R.string.ad_splash_warm_a))

    fun secondSplashSlot(): Slot = Slot(unit(R.string.ad_splash_two, R.string.ad_splash_two_a))
}
