/*
 * Runs rewarded video ads for a caller and reports the outcome through RewardCallback.
 * showRewardAd first settles the cases that need no ad (cash-out target reached, special channel,
 * SDK not ready). Otherwise it builds a RewardedAd whose AdListener shows the ad once it loads,
 * and whose AdCallback records income, analytics and the on-screen guide while it plays, then
 * settles the reward when it closes. The hot splash is switched off when a load starts and back on
 * in notifyCallback, and tipsView carries the overlay from showGuide to the close handler. The
 * companion AdHelper holds SDK readiness, user-group switches and the exit dialog shown when
 * loading fails, and AdDisplayer forwards interstitial requests to AdManager.
 */
package ads.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import ads.sdk.AdCallback
import ads.sdk.AdData
import ads.sdk.AdListener
import ads.sdk.AdManager
import ads.sdk.AdRequest
import ads.sdk.RewardedAd
import app.analytics.Analytics
import config.RemoteConfig
import app.core.CashOutProgress
import app.core.MusicPlayer
import app.core.UserManager
import storage.Prefs
import app.promo.ChannelConfig
import app.promo.Toast
import app.provider.AdUnitProvider
import util.CurrentActivityHolder
import com.google.gson.Gson
import com.rentera.app.JTApplication
import com.rentera.app.R
import java.util.HashMap

class RewardAdPresenter(val activity: Activity) {
    /**
     * Overlay added to the top activity's decor view by showGuide; onAdClosed detaches it from its
     * parent. It keeps the last value when no top activity was found.
     */
    private var tipsView: View? = null

    /**
     * onStart gets the price as the ad begins (or at once on the skip paths), and onFinished gets
     * whether the view counts as watched plus the final price.
     */
    interface RewardCallback {
        fun onStart(price: String)
        fun onFinished(isWatched: Boolean, price: String)
    }

    /**
     * adRequest must be non-null by the time showRewardAd runs, because its unit id is read with
     * !! there.
     */
    class RewardRequest(
        val adRequest: AdRequest?,
        val slotId: String,
        val toastMessage: String,
        val callback: RewardCallback?
    ) {
        /**
         * When set, this replaces the default two-part guide text in showGuide.
         */
        var note: String? = null
        /**
         * When true, closing the ad without the SDK's reward still counts as watched. showRewardAd
         * clears it once the cash-out total reaches the remote adCount.
         */
        var rewardable: Boolean = true
        /**
         * Allows showRewardAd to finish without any ad when CashOutProgress.checkReached() holds.
         */
        var canSkip: Boolean = true
    }

    /**
     * Called on every ad show and on the special-channel path; it parses the amount once and adds
     * it to the reward ARPU and general ARPU totals, and bumps the reward count.
     */
    private fun recordIncome(amount: String) {
        val arpu = CashOutProgress.parseAmount(amount)
        UserManager.incrementAdRewardTimes()
        UserManager.addRewardArpu(arpu)
        UserManager.addArpu(arpu, 5)
    }

    /**
     * Called only when a view is settled as watched, so the cash-out totals never include closes
     * that earned nothing.
     */
    private fun recordCashOutIncome(amount: String) {
        val arpu = CashOutProgress.parseAmount(amount)
        UserManager.addCashOutVideoArpu(arpu)
        UserManager.recordCashOutVideo()
    }

    /**
     * The ranges are closed and overlap at their ends, so the first branch wins: 5.0 lands in 0..5
     * and 5.01 in 5..10. Zero or less takes the first branch, and anything above 100 falls to
     * else. A string that toFloat cannot parse throws NumberFormatException.
     */
    private fun rangeLabel(formattedAmount: String): String {
        val amount = formattedAmount.toFloat()
        return when {
            amount <= 0f -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (0f..5f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (5f..10f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (10f..15f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (15f..20f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (20f..25f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (25f..30f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (30f..40f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (40f..50f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (50f..60f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (60f..80f) -> {
                strings.StringLookup.lookup("", "")
            }
            amount in (80f..100f) -> {
                strings.StringLookup.lookup("", "")
            }
            else -> {
                strings.StringLookup.lookup("", "")
            }
        }
    }

    private fun showGuide(note: String?) {
        val guide = DataBindingUtil.inflate<com.rentera.app.databinding.WatchFullAdGuideBinding>(
            LayoutInflater.from(activity.applicationContext), R.layout.watch_full_ad_guide, null, false
        )
        // A caller-supplied note is shown as plain text with no colouring.
        if (note != null) {
            guide.watchFullAdGuideContent.text = note
        } else {
            val tips = strings.StringLookup.lookup("", "")
            val second = strings.StringLookup.lookup("", "")
            val string = "$tips$second"
            // The second part is coloured from the end of the first part to the end of the whole
            // string. For example, a 10-char first part and a 6-char second part give the span
            // 10..16.
            val span = SpannableStringBuilder(string)
            val start = tips.length
            val end = string.length
            span.setSpan(
                ForegroundColorSpan(
                    JTApplication.getInstance().applicationContext.getColor(R.color.common_text_light)
                ), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            guide.watchFullAdGuideContent.text = span
        }
        // The guide is shown on the presenter's activity, while the tips overlay below goes onto
        // whichever activity is currently on top.
        Toast.showView(activity, guide.root, 2)
        val topActivity = CurrentActivityHolder.getCurrentActivity()
        if (topActivity != null) {
            val viewGroup = topActivity.window.decorView as ViewGroup
            val tips = DataBindingUtil.inflate<com.rentera.app.databinding.ViewWatchRewardAdTipsBinding>(
                LayoutInflater.from(topActivity.applicationContext), R.layout.view_watch_reward_ad_tips, null, false
            )
            tips.tips.text = strings.StringLookup.lookup("", "")
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The view is added straight to the decor view, so it stays until onAdClosed removes
            // it through tipsView.
            viewGroup.addView(tips.root, layoutParams)
            tipsView = tips.root
        }
    }

    companion object AdHelper {
        /**
         * Prefs key for the one-time first-ECPM report in onAdShow; its default of true marks the
         * first show.
         */
        private val FIRST_ECPM_KEY = strings.StringLookup.lookup("", "")

        /** Plan B is the paid users' side of the A/B configs (their b* values). */
        fun isPlanB(): Boolean = ChannelConfig.getInstance().isPaidUser()

        /**
         * The context is not used; the result depends only on isPlanB, giving "b" for paid users
         * and "a" otherwise.
         */
        fun getUserGroup(context: Context): String = if (isPlanB()) "b" else "a"

        /** A user still on the new-comer cash-out. */
        fun isNewUser(): Boolean = !CashOutProgress.isDone()

        /** Whether the warm start shows an interstitial on the screen it returns to. */
        fun shouldShowWarmAd(context: Context): Boolean =
            utils.SwitchParser.isOn(config.RemoteConfig.interstitialConfig().splash_warm)

        /**
         * Returns true only when the SDK reports ready. Otherwise it logs event code 0, starts an
         * SDK load with AdLoadListener and returns false, so the caller must give up for now and
         * try again later.
         */
        fun ensureAdReady(context: Context, activity: Activity): Boolean {
            if (!AdManager.getInstance().isReady()) {
                val params = HashMap<String, Any>()
                params[strings.StringLookup.lookup("", "")] = 0
                Analytics.getInstance()
                    .trackWithParams(strings.StringLookup.lookup("", ""), params)
                AdManager.getInstance()
                    .loadAd(
                        context, AdLoadListener(
                            context, activity
                        ), AdUnitProvider,
                        "",
                        "",
                        false
                    )
                return false
            }
            return true
        }

        fun checkUnit(amount: String) {
        }

        /**
         * The dialog has only a confirm button, and its callback ends the process.
         */
        private fun showExitDialog(activity: Activity) {
            val dialog = app.dialog.CommonDialog(activity)
            dialog.confirmText = strings.StringLookup.lookup("", "")
            dialog.title = strings.StringLookup.lookup("", "")
            dialog.showCancelButton = false
            dialog.setResultCallback(ExitListener())
            dialog.show()
        }

        // Reports loads that took 15 seconds or longer
        fun reportSlowLoad(startTime: Long) {
            val elapsed = System.currentTimeMillis() - startTime
            // Integer division truncates, so 14999 ms gives 14 and is not reported, while 15000 ms
            // gives 15 and is.
            if (elapsed / 1000 >= 15) {
                Analytics.getInstance().track(strings.StringLookup.lookup("", ""))
            }
        }

        class ExitListener : app.dialog.ResultCallback {
            override fun onResult(success: Boolean) {
                // Exits whether the result is success or not, since the dialog offers no other
                // choice.
                System.exit(0)
            }
        }


        /**
         * Receives the outcome of the SDK load started by ensureAdReady. An error logs code 2 with
         * the message and shows the exit dialog, and a close logs code 3.
         */
        class AdLoadListener(private val context: Context, private val activity: Activity) : AdManager.LoadCallback {
            override fun onError(error: java.lang.Error) {
                util.Logger.error("" + error.message)
                val params = HashMap<String, Any>()
                params[strings.StringLookup.lookup("", "")] = 2
                params[strings.StringLookup.lookup("", "")] = error.message ?: ""
                Analytics.getInstance()
                    .trackWithParams(strings.StringLookup.lookup("", ""), params)
                AdHelper.showExitDialog(activity)
            }

            override fun onClosed() {
                val params = HashMap<String, Any>()
                params[strings.StringLookup.lookup("", "")] = 3
                Analytics.getInstance().trackWithParams(strings.StringLookup.lookup("", ""), params)
            }
        }
    }

    private fun readBonusPrice(ad: AdData): String {
        // The title field holds the bonus amount, and onAdClosed adds it to the price when
        // hasBonus is set.
        return ad.getTitle()
    }

    private fun readPrice(ad: AdData): String {
        // The content field holds the price; a null content throws here.
        return ad.getContent()!!
    }

    private fun notifyCallback(callback: RewardCallback?, isWatched: Boolean, price: String) {
        // The hot splash is re-enabled even when there is no callback, undoing the switch-off made
        // when a load starts in showRewardAd.
        JTApplication.getInstance().setHotSplashEnabled(true)
        if (callback != null) {
            callback.onFinished(isWatched, price)
        }
    }

    /**
     * Tries the paths in order: skip when the target is reached, credit at once on a special
     * channel, bail out when the SDK is not ready, and only then load a real ad. The first two
     * paths return without loading anything.
     */
    fun showRewardAd(request: RewardRequest) {
        val adRequest = request.adRequest
        val slotId = request.slotId
        val toastMessage = request.toastMessage
        val callback = request.callback
        val note = request.note
        val canSkip = request.canSkip
        var rewardable = request.rewardable
        // A local copy is changed, so the request object keeps its original flag; both values are
        // logged below.
        if (rewardable && CashOutProgress.getTotalCount() >= RemoteConfig.jumpAdConfig().adCount) {
            rewardable = false
        }
        util.Logger.info("" + CashOutProgress.getTotalCount() + "" + RemoteConfig.jumpAdConfig().adCount)
        util.Logger.info("" + request.rewardable + "" + rewardable)
        val unitId = adRequest!!.getUnitId()

        // This path calls onStart and then onFinished with watched=true but records no income.
        if (canSkip && CashOutProgress.checkReached()) {
            if (callback != null) {
                val value = strings.StringLookup.lookup("", "")
                callback.onStart(value)
                notifyCallback(callback, true, value)
            }
            return
        }
        // This path needs a callback; with a null callback it falls through to the normal ad flow.
        if (ChannelConfig.getInstance().isSpecialChannel() && callback != null) {
            val value = strings.StringLookup.lookup("", "")
            callback.onStart(value)
            recordIncome(value)
            recordCashOutIncome(value)
            notifyCallback(callback, true, value)
            return
        }

        // When this fails, ensureAdReady has already started loading, so a later call may succeed;
        // the user sees toastMessage and the caller gets watched=false.
        if (!ensureAdReady(JTApplication.getInstance(), activity)) {
            Toast.show(activity, toastMessage, android.widget.Toast.LENGTH_SHORT)
            notifyCallback(callback, false, strings.StringLookup.lookup("", ""))
            return
        }
        val startTime = System.currentTimeMillis()
        val ad = RewardedAd()
        ad.setAdCallback(object : AdCallback {
            // Fires on load, before the show. The count sent here is the stored count plus one,
            // but nothing is saved until onAdShow.
            override fun onAdLoaded() {
                val value = readBonusPrice(ad)
                val formatAmount = CashOutProgress.formatAmount(value)
                val newCount = CashOutProgress.getStoredCount() + 1
                val params = HashMap<String, Any>()
                params[strings.StringLookup.lookup("", "")] = slotId
                params[strings.StringLookup.lookup("", "")] = app.provider.FloatParser.parseFloatOrZero(formatAmount)
                params[strings.StringLookup.lookup("", "")] = strings.StringLookup.lookup("", "")
                params[strings.StringLookup.lookup("", "")] = ad.getAdId() ?: ""
                params[strings.StringLookup.lookup("", "")] = newCount
                Analytics.getInstance()
                    .trackWithParams(strings.StringLookup.lookup("", ""), params)
                checkUnit(formatAmount)
            }

            // Income is recorded on show, before the user finishes watching; the cash-out share is
            // added separately on close.
            override fun onAdShow() {
                val value = readPrice(ad)
                recordIncome(value)
                if (callback != null) {
                    callback.onStart(value)
                }
                val formatAmount = CashOutProgress.formatAmount(value)
                MusicPlayer.getInstance().pause()
                val newCount = CashOutProgress.getStoredCount() + 1
                val params = HashMap<String, Any>()
                params[strings.StringLookup.lookup("", "")] = slotId
                params[strings.StringLookup.lookup("", "")] = app.provider.FloatParser.parseFloatOrZero(formatAmount)
                params[strings.StringLookup.lookup("", "")] = strings.StringLookup.lookup("", "")
                params[strings.StringLookup.lookup("", "")] = ad.getNetwork()
                params[strings.StringLookup.lookup("", "")] = newCount
                Analytics.getInstance().trackWithParams(strings.StringLookup.lookup("", ""), params)
                // Saves the new count that was only reported in onAdLoaded.
                CashOutProgress.setWatchedCount(newCount)
                showGuide(note)
                checkUnit(formatAmount)
                // The flag defaults to true and is cleared at once, so the range label is reported
                // only on the first ad shown on this install.
                if (Prefs.getBoolean(FIRST_ECPM_KEY, true)) {
                    Prefs.putBoolean(FIRST_ECPM_KEY, false)
                    val data = HashMap<String, Any>()
                    data[strings.StringLookup.lookup("", "")] = rangeLabel(formatAmount)
                    Analytics.getInstance().trackWithParams(strings.StringLookup.lookup("", ""), data)
                }
            }

            override fun onAdClosed() {
                val isRewarded = ad.isRewarded()
                util.Logger.warn(strings.StringLookup.lookup("", ""), "" + isRewarded)
                if (callback != null) {
                    var callbackResult = isRewarded
                    // A close without the SDK's reward still counts as watched when rewardable is
                    // set: the count is incremented and the result is forced to true.
                    if (!isRewarded && rewardable) {
                        CashOutProgress.incrementCount()
                        util.Logger.debug(
                            strings.StringLookup.lookup("", ""),
                            strings.StringLookup.lookup("", "")
                        )
                        val payload = HashMap<String, Any>()
                        payload[strings.StringLookup.lookup("", "")] = slotId
                        Analytics.getInstance()
                            .trackWithParams(strings.StringLookup.lookup("", ""), payload)
                        callbackResult = true
                    }
                    var value = readPrice(ad)
                    if (ad.hasBonus()) {
                        val bonus = readBonusPrice(ad)
                        // Both amounts must parse as floats; for example, price 1.5 and bonus 0.5
                        // give "2.0" from Float.toString.
                        val amount = value.toFloat()
                        val total = amount + bonus.toFloat()
                        value = total.toString()
                    }
                    // Cash-out income is added only for views that counted, whether truly rewarded
                    // or forced above.
                    if (callbackResult) {
                        recordCashOutIncome(value)
                    }
                    notifyCallback(callback, callbackResult, value)
                }

                // Music resumes and the tips overlay is removed even when there is no callback.
                MusicPlayer.getInstance().play()
                tipsView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                if (isRewarded) {
                    Analytics.getInstance()
                        .track(strings.StringLookup.lookup("", ""))
                } else if (!rewardable) {
                    util.Logger.warn(
                        strings.StringLookup.lookup("", ""),
                        "" + activity
                    )
                    // Shown 200 ms later on the main looper, after the ad screen has closed.
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            Toast.show(
                                activity,
                                strings.StringLookup.lookup("", ""),
                                android.widget.Toast.LENGTH_SHORT
                            )
                        }, 200)
                }
                // The ad is released after every close, so the same RewardedAd is never reused.
                ad.release()
            }
        })
        // The listener shows the ad on a successful load and settles the callback with
        // watched=false on failure.
        ad.setAdListener(AdResultListener(ad, this, startTime, callback, slotId, toastMessage))
        val version = app.env.Environment.getInstance().getVersion()
        val deviceToken = app.util.AppUtils.getDeviceToken(activity)
        val payload = app.report.ReportPayload(version, deviceToken)
        val json = Gson().toJson(payload)
        // The load carries the unit id, the user id, and a JSON payload of the app version and
        // device token.
        ad.load(activity, unitId, UserManager.getId(), json)
        // The hot splash stays off from here until notifyCallback switches it back on.
        JTApplication.getInstance().setHotSplashEnabled(false)
        val count = CashOutProgress.getStoredCount() + 1
        val params = HashMap<String, Any>()
        params[strings.StringLookup.lookup("", "")] = slotId
        params[strings.StringLookup.lookup("", "")] = strings.StringLookup.lookup("", "")
        params[strings.StringLookup.lookup("", "")] = ad.getNetwork()
        params[strings.StringLookup.lookup("", "")] = count
        Analytics.getInstance().trackWithParams(strings.StringLookup.lookup("", ""), params)

    }


    /**
     * Nested inside the presenter so it can call the private notifyCallback and reach the activity
     * used for showing the ad and toasts.
     */
    class AdResultListener(
        private val ad: RewardedAd,
        val presenter: RewardAdPresenter,
        val startTime: Long,
        val callback: RewardCallback?,
        val slotId: String,
        val toastMessage: String
    ) :
        AdListener {
        override fun onFail(code: Int, message: String) {
            // Settles the callback first, so the caller learns of the failure before the analytics
            // and toast run.
            presenter.notifyCallback(callback, false, strings.StringLookup.lookup("", ""))
            val params = HashMap<String, Any>()
            params[strings.StringLookup.lookup("", "")] = slotId
            params[strings.StringLookup.lookup("", "")] = strings.StringLookup.lookup("", "")
            params[strings.StringLookup.lookup("", "")] = "" + code + message
            params[strings.StringLookup.lookup("", "")] =
                android.os.Build.VERSION.SDK_INT
            params[strings.StringLookup.lookup("", "")] = util.DeviceInfo.getDeviceInfo()
            Analytics.getInstance()
                .trackWithParams(strings.StringLookup.lookup("", ""), params)
            Toast.show(presenter.activity, toastMessage, android.widget.Toast.LENGTH_SHORT)
            reportSlowLoad(startTime)
            ad.release()
        }

        override fun onSuccess() {
            util.Logger.debug(strings.StringLookup.lookup("", ""), strings.StringLookup.lookup("", ""))
            // The ad is shown on the presenter's activity, and onAdShow in the AdCallback takes
            // over from there.
            ad.show(presenter.activity)
            reportSlowLoad(startTime)
        }
    }
}

/**
 * Shows an interstitial for a placement through AdManager; the placement's name goes to the analytics as
 * the ad type. With waitRequired the ad shows no sooner than 5 s after its request (if the remote config
 * allows), so that it follows a rewarded ad asked for at the same time.
 */
object AdDisplayer {
    @JvmOverloads
    fun showAd(
        activity: Activity?,
        placement: String,
        callback: RewardAdPresenter.RewardCallback? = null,
        waitRequired: Boolean = false,
        flag: Boolean = false
    ) {
        // With no activity the call does nothing, and the callback is never called.
        if (activity == null) return
        // waitRequired only picks the unit that AdUnitProvider.interstitial returns; the placement
        // name and callback are passed through unchanged.
        ads.manager.AdManager.getInstance().showAd(activity, AdUnitProvider.interstitial(waitRequired), placement, null, callback)
    }
}
