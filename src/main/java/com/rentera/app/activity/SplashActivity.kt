/*
 * Runs the launch screen as one coroutine on lifecycleScope, with a cold-launch path and a shorter
 * warm-launch path chosen by the WARM_START_EXTRA boolean. A cold launch checks the stored privacy
 * flag, loops until the network and app-config checks pass, and races buy-channel init against an
 * 8 second timeout. It then overlaps ad SDK init with user sync and the shortcut and storage
 * requests, optionally shows splash ads, and opens MainActivity. A warm launch only waits for ad
 * SDK init, shows a splash ad if the remote switch allows, and finishes. Callback-based steps are
 * wrapped with suspendCancellableCoroutine, some waiting in fields that onActivityResult and
 * onResume resume. The splash-ad listeners share the adLoaded and secondAd flags to decide which
 * ad's close resumes the wait.
 */
package com.rentera.app.activity

import access.StorageAccessHelper
import ad.AdListener
import ad.AdRequest
import ad.AdShowListener
import app.provider.AdUnitProvider
import app.provider.FloatParser
import adimpl.AdSource
import ads.manager.AdManager
import adreport.AdReporter
import analytics.Analytics
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jtkj.base.notify.NotifyUtils
import com.jtkj.questions.buychannel.BuyChannelSdk
import com.rentera.app.JTApplication
import com.rentera.app.R
import com.rentera.app.bean.AppConfig
import com.rentera.app.databinding.ActivitySplashBinding
import common.DeviceInfo
import util.Logger
import util.DeviceInfo as SystemInfo
import config.RemoteConfig
import app.dialog.BaseDialog
import app.dialog.PrivacyDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import storage.Prefs
import app.core.CashOutProgress
import app.core.AppConfigFetcher
import app.core.UserManager
import net.RequestCallbackAdapter
import permission.PermissionHelper
import app.provider.ResultProvider
import sdk.SdkInitializer
import sdk.SdkPreloader
import strings.StringLookup
import sync.UserSyncCallback
import sync.UserSyncTask
import app.promo.NetworkUtils
import ads.manager.RewardAdPresenter
import utils.SwitchParser

/**
 * Splash screen.
 *
 * Runs the cold-start flow (privacy agreement, network and config checks, buy-channel init,
 * permissions, ad SDK init and splash ads) and, on warm start, a short flow that only
 * shows a splash ad and finishes.
 */
class SplashActivity : BaseActivity() {

    internal val tag: String = SplashActivity::class.java.name
    /**
     * Passed to StorageAccessHelper.requestAccess and matched in onActivityResult, which ties the
     * activity result back to the suspended requestStorageAccess call.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE = 101

    private lateinit var binding: ActivitySplashBinding
    /**
     * Main-thread handler used by initAdSdk to post its resume 100 ms after the ad SDK reports
     * back.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Splash ads (primary + a second-chance ad).
    private var splashAd: AdRequest? = null
    private var secondSplashAd: AdRequest? = null
    /**
     * True from the primary ad's onAdLoaded until its onAdClosed. The second ad's onAdClosed
     * resumes the splash wait only while this is false, so whichever ad finishes last ends the
     * wait.
     */
    var adLoaded = false
    /**
     * Starts true, so showSecondAdIfReady does nothing until a cold-start loadSplashAd clears it.
     * It is set back to true when the second ad fails or closes.
     */
    var secondAdDone = true

    private var isWarmStart = false
    /**
     * Set only by the second ad's onAdLoaded; it is one of the three conditions
     * showSecondAdIfReady checks.
     */
    var secondAdLoaded = false

    // Set while the second splash ad is being shown.
    var secondAdShowing = false
    /**
     * Created by initAdSdk. startSplashProcess reads initSuccess with !! after awaiting that init,
     * so it must be assigned before the await.
     */
    private var adSdkInitializer: ResultProvider? = null
    private var progress = 0f             // Splash progress, 0–100.

    // Coroutine job that owns the progress loop.
    private var splashJob: Deferred<*>? = null

    // Continuations resumed by lifecycle/result callbacks.
    private var activityResultContinuation: CancellableContinuation<Boolean>? = null
    /**
     * Parked by addShortcut when a shortcut request was made, and resumed with true by the next
     * onResume.
     */
    private var resumeContinuation: CancellableContinuation<Boolean>? = null

    private var splashStartTime = 0L      // Time the splash ad load started, reported when loading ends.

    private var buyChannelListener: BuyChannelSdk.Listener? = null // Buy-channel listener, retained so it can be detached onDestroy.

    override fun isEnableHotSplashAd(): Boolean = false

    /**
     * Handles only the storage request code. It tracks one of two events depending on whether
     * access is now held, then resumes the parked requestStorageAccess call with true whatever the
     * outcome. The field is nulled so a later result cannot resume the same continuation twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            val granted = StorageAccessHelper.hasAccess(this)
            if (granted) {
                Analytics.track(StringLookup.lookup("", ""))
            } else {
                Analytics.track(StringLookup.lookup("", ""))
            }
            activityResultContinuation?.resume(true)
            activityResultContinuation = null
        }
    }

    /**
     * Inflates through DataBindingUtil with no parent before setting the content view. The
     * progress bar is made non-interactive, and the warm-start extra, defaulting to false, picks
     * the flow.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        setContentView(binding.root)
        binding.progressBar.apply {
            isClickable = false
            isEnabled = false
            isFocusable = false
        }
        isWarmStart = intent.getBooleanExtra(WARM_START_EXTRA, false)
        if (isWarmStart) {
            startWarmSplashProcess()
        } else {
            startSplashProcess()
        }
    }

    /**
     * Detaches the buy-channel listener and destroys both ads. Nulling the ad fields also makes
     * their onAdShow handlers return early if they fire afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        BuyChannelSdk.removeListener(buyChannelListener)
        splashAd?.destroy()
        splashAd = null
        secondSplashAd?.destroy()
        secondSplashAd = null
    }

    /**
     * Forwards the pause to any splash ads that exist.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug(tag, "$splashAd")
        splashAd?.pause()
        secondSplashAd?.pause()
    }

    /**
     * Forwards resume to the ads, and also completes the wait addShortcut parked, so a shortcut
     * request finishes when the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug(tag, "$splashAd")
        splashAd?.resume()
        secondSplashAd?.resume()
        resumeContinuation?.resume(true)
        resumeContinuation = null
    }

    /** Asks for a home-screen shortcut; if one was requested, waits until the activity resumes. */
    internal suspend fun addShortcut(): Boolean = suspendCancellableCoroutine { cont ->
        val requested = DeviceInfo.requestShortcut(this@SplashActivity)
        Logger.debug(DeviceInfo.getLogTag(), "$requested")
        // When no request was made, the call resolves false at once. Otherwise the continuation
        // waits in resumeContinuation until onResume resumes it with true.
        if (!requested) {
            cont.resume(false)
        } else {
            resumeContinuation = cont
        }
    }

    /**
     * Logging wrapper around addShortcut; the result appears only in the log.
     */
    suspend fun addShortcutAsync() {
        Logger.debug(tag, StringLookup.lookup("", ""))
        val result = addShortcut()
        Logger.debug(tag, "addShortcut end result = $result")
    }

    /** Stores the privacy agreement and lets the application finish its initialization. */
    private fun onPrivacyAgreed() {
        // Stored before initSdks so the next cold launch reads it and skips the privacy dialog.
        Prefs.put(JTApplication.PRIVACY_AGREED_KEY, true)
        JTApplication.getInstance().initSdks()
    }

    /** Resolves true when no network dialog had to be shown. */
    private suspend fun checkNetwork(): Boolean = suspendCancellableCoroutine { cont ->
        if (!NetworkUtils.showNoNetworkDialog(this@SplashActivity) { cont.resume(false) }) {
            // A false return from showNoNetworkDialog means no dialog was shown, so the call
            // resolves true. When a dialog is shown, its callback resolves false and
            // startSplashProcess checks again.
            cont.resume(true)
        }
    }

    /** Shows the second splash ad if it is loaded and not shown yet. */
    private fun showSecondAdIfReady(): Boolean {
        // All three must hold: the second ad is loaded, not already showing, and not done. Setting
        // secondAdShowing before show stops a repeat show and makes the primary ad's handlers skip
        // resuming. Example: the primary fails while the second is loaded, so this returns true,
        // and the second ad's onAdClosed later resumes the wait.
        if (secondAdLoaded && !secondAdShowing && !secondAdDone) {
            secondAdShowing = true
            Logger.debug("$adLoaded$secondAdLoaded")
            secondSplashAd?.show(this)
            return true
        }
        return false
    }

    /** Requests the app config; on error shows a dialog and resolves false so the caller retries. */
    private suspend fun awaitAppConfig(): Boolean = suspendCancellableCoroutine { cont ->
        AppConfigFetcher.getInstance().fetch(object : RequestCallbackAdapter<AppConfig>() {
            // Ignored once the activity is destroyed. Otherwise the error dialog's callback
            // resolves false, and the caller's while loop fetches the config again.
            override fun onError(error: Error) {
                if (isDestroyed) return
                Logger.info(tag, "$error")
                NetworkUtils.showErrorDialog(this@SplashActivity) {
                    cont.resume(false)
                }
            }

            override fun onSuccess(config: AppConfig) {
                // A disabled app config clears the stored user but still counts as success, so the
                // flow moves on.
                if (!config.isAppEnable()) {
                    UserManager.clearUser()
                }
                Logger.info(tag, StringLookup.lookup("", ""))
                cont.resume(true)
            }
        })
    }

    /** Resolves true when a user is logged in, otherwise syncs the user first. */
    private suspend fun awaitUserLogin(): Boolean {
        // Skips the sync when a user is already logged in. Otherwise the UserSyncTask callback
        // value decides, and false makes startSplashProcess restart the progress bar and sync
        // again.
        if (UserManager.isLoggedIn()) return true
        return suspendCancellableCoroutine { cont ->
            UserSyncTask().start(object : UserSyncCallback() {
                override fun onResult(value: Boolean) = cont.resume(value)
            })
        }
    }

    /** Shows the storage rationale dialog and requests the permission. */
    internal suspend fun requestStoragePermission(): Boolean = suspendCancellableCoroutine { cont ->
        var resumed = false
        // The first callback means granted and resolves true; the other two resolve false. The
        // resumed flag lets only the first callback that fires resume, since resuming a
        // CancellableContinuation twice throws IllegalStateException.
        PermissionHelper.requestStoragePermissionDefault(this@SplashActivity, R.string.comm_rational_storage_splash, {
            if (!resumed) {
                resumed = true
                cont.resume(true)
            }
        }, {
            if (!resumed) {
                resumed = true
                cont.resume(false)
            }
        }, {
            if (!resumed) {
                resumed = true
                cont.resume(false)
            }
        })
    }

    /**
     * Logging wrapper around requestStoragePermission; the result appears only in the log.
     */
    suspend fun requestExternalStorageAsync() {
        Logger.debug(tag, StringLookup.lookup("", ""))
        val result = requestStoragePermission()
        Logger.debug(tag, "requestExternalStorage end result = $result")
    }

    /** Initializes the buy-channel SDK and waits for its listener. */
    internal suspend fun initBuyChannel(): Boolean = suspendCancellableCoroutine { cont ->
        Logger.info(tag, StringLookup.lookup("", ""))
        // The preload runs before BuyChannelSdk.init, which takes the app id from the jt_app_id
        // integer resource.
        SdkPreloader(this@SplashActivity).preload()
        BuyChannelSdk.init(resources.getInteger(R.integer.jt_app_id))
        // Kept in a field so onDestroy can remove it. Its onResult resolves true, which wins the
        // select in startSplashProcess if it comes before the 8 second timeout.
        buyChannelListener = object : BuyChannelSdk.Listener {
            override fun onResult() {
                cont.resume(true)
            }
        }
        BuyChannelSdk.addListener(buyChannelListener!!)
    }

    /** Ensures storage access; waits for onActivityResult when it has to be requested. */
    private suspend fun requestStorageAccess(): Boolean = suspendCancellableCoroutine { cont ->
        if (StorageAccessHelper.hasAccess(this@SplashActivity)) {
            // Access is already held, so the call resolves true without asking.
            cont.resume(true)
        } else if (!StorageAccessHelper.canRequest()) {
            Logger.debug(tag, StringLookup.lookup("", ""))
            // Access cannot be requested here, so the call resolves false and the flow continues
            // without it.
            cont.resume(false)
        } else {
            Analytics.track(StringLookup.lookup("", ""))
            StorageAccessHelper.requestAccess(this@SplashActivity, STORAGE_PERMISSION_REQUEST_CODE)
            // Parked until onActivityResult sees STORAGE_PERMISSION_REQUEST_CODE and resumes it
            // with true.
            activityResultContinuation = cont
        }
    }

    /** Shows the privacy dialog and resolves with the user's choice. */
    private suspend fun askPrivacyAgreement(): Boolean = suspendCancellableCoroutine { cont ->
        Logger.debug(tag, StringLookup.lookup("", ""))
        // The dialog's result callback resolves with the user's choice; false makes
        // startSplashProcess finish the activity.
        val dialog: BaseDialog = PrivacyDialog(this@SplashActivity)
        dialog.setResultCallback { agreed ->
            cont.resume(agreed)
        }
        dialog.show()
    }

    /** Times out after 8 seconds and resolves false. */
    internal suspend fun delayTask(): Boolean = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and waits 8000 ms, then returns false. When the timeout wins
        // the select, the result therefore reads as buy-channel init not finished.
        try {
            Logger.info(tag, StringLookup.lookup("", ""))
            delay(8000L)
            Logger.info(tag, StringLookup.lookup("", ""))
        } catch (e: CancellationException) {
            println(StringLookup.lookup("", ""))
            throw e
        }
        false
    }

    /** Hands the launch intent to the notification, storage-access and shortcut helpers. */
    private fun dispatchLaunchIntent() {
        // Each helper gets the same launch intent; this only runs after the privacy agreement is
        // settled.
        NotifyUtils.handleIntent(intent)
        StorageAccessHelper.handleIntent(intent)
        DeviceInfo.handleIntent(intent, this@SplashActivity)
    }

    /** Reports the launch event when buy-channel init did not finish in time. */
    private fun reportLaunchStats() {
        // Sends one analytics event with the fixed value 8, the user group from RewardAdPresenter,
        // and a start type. It is called only when the select result was false.
        val startType = StringLookup.lookup("", "")
        val params = HashMap<String, Any?>()
        params[StringLookup.lookup("", "")] = 8
        params[StringLookup.lookup("", "")] = RewardAdPresenter.getUserGroup(this@SplashActivity)
        params[StringLookup.lookup("", "")] = startType
        Analytics.trackWithParams(StringLookup.lookup("", ""), params)
    }

    /** Initializes the ad SDK and resumes shortly after it reports back. */
    internal suspend fun initAdSdk() = suspendCancellableCoroutine<Unit> { cont ->
        adSdkInitializer = ResultProvider(JTApplication.getInstance())
        adSdkInitializer?.setListener(object : SdkInitializer.OnInitListener {
            override fun onInit() {
                if (isDestroyed) return
                Logger.debug(tag, StringLookup.lookup("", ""))
                handler.postDelayed({ cont.resume(Unit) }, 100L)
            }
        })
        adSdkInitializer?.start()
    }

    /**
     * Logging wrapper around initAdSdk.
     */
    private suspend fun startAdManagerAsync() {
        Logger.debug(tag, StringLookup.lookup("", ""))
        initAdSdk()
        Logger.debug(tag, StringLookup.lookup("", ""))
    }

    /**
     * Loads the splash ad (and, on cold start, an optional second one) and resolves once
     * the ads are done.
     */
    private suspend fun loadSplashAd(): Boolean = suspendCancellableCoroutine { cont ->
        if (CashOutProgress.checkReached()) {
            // Once CashOutProgress.checkReached is true, no ad is loaded and the call resolves
            // true at once.
            cont.resume(true)
        } else {
            // The start time passed to AdReporter.reportLoadTime when the primary ad loads or
            // fails.
            splashStartTime = System.currentTimeMillis()
            var adScene = StringLookup.lookup("", "")
            // The cold scene and slot are the defaults; a warm start swaps in the warm scene and
            // warm slot.
            var adSlot = AdUnitProvider.coldSplashSlot()
            if (isWarmStart) {
                adScene = StringLookup.lookup("", "")
                adSlot = AdUnitProvider.warmSplashSlot()
            }
            val ad = AdSource()
            ad.setLoadListener(object : AdListener {
                override fun onAdFailed(code: Int, msg: String) {
                    // Setting progress to 100 ends the startProgress loop at its next check. After
                    // reporting and destroying the primary ad, the flow hands off to the second ad
                    // if possible. It resolves false only when no second ad is showing; otherwise
                    // the second ad's onAdClosed resolves the wait.
                    binding.progressBar.progress = 100
                    progress = 100f
                    AdReporter.instance.reportLoadTime(splashStartTime)
                    val params = HashMap<String, Any?>()
                    params[StringLookup.lookup("", "")] = adScene
                    params[StringLookup.lookup("", "")] = StringLookup.lookup("", "")
                    params[StringLookup.lookup("", "")] = "$code$msg"
                    params[StringLookup.lookup("", "")] = Build.VERSION.SDK_INT
                    params[StringLookup.lookup("", "")] = SystemInfo.getDeviceModel()
                    Analytics.trackWithParams(StringLookup.lookup("", ""), params)
                    splashAd?.destroy()
                    Logger.debug("$adLoaded$secondAdLoaded$secondAdShowing")
                    if (showSecondAdIfReady()) {
                        return
                    }
                    if (!secondAdShowing) {
                        cont.resume(false)
                    }
                }

                // The ad is shown as soon as it loads; the wait resumes later in onAdClosed, not
                // here.
                override fun onAdLoaded() {
                    binding.progressBar.progress = 100
                    progress = 100f
                    AdReporter.instance.reportLoadTime(splashStartTime)
                    adLoaded = true
                    Logger.debug("$adLoaded$secondAdLoaded$secondAdShowing")
                    splashAd?.show(this@SplashActivity)
                }
            })
            ad.setShowListener(object : AdShowListener {
                override fun onAdShow() {
                    Logger.debug("$adLoaded$secondAdLoaded$secondAdShowing")
                    // Returns early once onDestroy has nulled splashAd.
                    if (splashAd == null) {
                        return
                    }
                    // Revenue bookkeeping: the eCPM string comes from the ad network, and ARPU is
                    // added with the parsed amount and 3. The show count is the stored count plus
                    // one, written back with setWatchedCount. Example: a stored 4 is reported and
                    // stored as 5.
                    val adNetwork = ad.getAdNetwork()
                    val ecpm = CashOutProgress.formatAmount(adNetwork)
                    UserManager.addArpu(CashOutProgress.parseAmount(adNetwork), 3)
                    val showCount = CashOutProgress.getStoredCount() + 1
                    val params = HashMap<String, Any?>()
                    params[StringLookup.lookup("", "")] = adScene
                    params[StringLookup.lookup("", "")] = StringLookup.lookup("", "")
                    params[StringLookup.lookup("", "")] = FloatParser.parseFloatOrZero(ecpm)
                    params[StringLookup.lookup("", "")] = ad.getPlacementId()
                    params[StringLookup.lookup("", "")] = showCount
                    Analytics.trackWithParams(StringLookup.lookup("", ""), params)
                    CashOutProgress.setWatchedCount(showCount)
                    AdReporter.instance.reportEcpm(ecpm)
                    val extraParams = HashMap<String, Any?>()
                    extraParams[StringLookup.lookup("", "")] = CashOutProgress.nextSessionCount()
                    extraParams[StringLookup.lookup("", "")] = FloatParser.parseFloatOrZero(ecpm)
                    Analytics.trackWithParams(StringLookup.lookup("", ""), extraParams)
                }

                // adLoaded is cleared first so that the second ad's onAdClosed can resume later.
                // Then the container is emptied and the second ad is offered. The call resolves
                // true only if no second ad is showing.
                override fun onAdClosed() {
                    adLoaded = false
                    Logger.warn("$adLoaded$secondAdLoaded$secondAdShowing")
                    binding.adContainer.removeAllViews()
                    if (showSecondAdIfReady()) {
                        return
                    }
                    if (!secondAdShowing) {
                        cont.resume(true)
                    }
                }
            })
            // The request event uses the stored count plus one without storing it, so the request
            // and show events of one ad carry the same number.
            val showCount = CashOutProgress.getStoredCount() + 1
            val requestParams = HashMap<String, Any?>()
            requestParams[StringLookup.lookup("", "")] = adScene
            requestParams[StringLookup.lookup("", "")] = StringLookup.lookup("", "")
            requestParams[StringLookup.lookup("", "")] = ad.getPlacementId()
            requestParams[StringLookup.lookup("", "")] = showCount
            Analytics.trackWithParams(StringLookup.lookup("", ""), requestParams)
            // Assigned before load so the listeners and onDestroy can see the ad from the start.
            splashAd = ad
            ad.load(this@SplashActivity, binding.adContainer, adSlot.slotId())
            var loadSecond = false
            // A warm start sets secondAdDone to true so showSecondAdIfReady never fires. A cold
            // start clears it and reads the plan-B (bSplashTwo) or plan-A (aSplashTwo) remote
            // switch.
            if (isWarmStart) {
                secondAdDone = true
            } else {
                secondAdDone = false
                loadSecond = if (RewardAdPresenter.isPlanB()) {
                    SwitchParser.isOn(RemoteConfig.splashConfig().bSplashTwo)
                } else {
                    SwitchParser.isOn(RemoteConfig.splashConfig().aSplashTwo)
                }
            }
            if (!isWarmStart && loadSecond) {
                val secondScene = StringLookup.lookup("", "")
                val secondAd = AdSource()
                secondAd.setLoadListener(object : AdListener {
                    // Marks the second ad done so the primary ad's handlers stop deferring to it.
                    // It never resumes the wait itself.
                    override fun onAdFailed(code: Int, msg: String) {
                        val params = HashMap<String, Any?>()
                        params[StringLookup.lookup("", "")] = secondScene
                        params[StringLookup.lookup("", "")] = StringLookup.lookup("", "")
                        params[StringLookup.lookup("", "")] = "$code$msg"
                        params[StringLookup.lookup("", "")] = Build.VERSION.SDK_INT
                        params[StringLookup.lookup("", "")] = SystemInfo.getDeviceModel()
                        Analytics.trackWithParams(StringLookup.lookup("", ""), params)
                        secondSplashAd?.destroy()
                        secondAdDone = true
                        Logger.debug("$adLoaded$secondAdLoaded$secondAdShowing")
                    }

                    // Only records the load; the ad is shown from the primary ad's handlers
                    // through showSecondAdIfReady.
                    override fun onAdLoaded() {
                        secondAdLoaded = true
                        Logger.debug("$adLoaded$secondAdLoaded$secondAdShowing")
                    }
                })
                secondAd.setShowListener(object : AdShowListener {
                    override fun onAdShow() {
                        // Returns early once onDestroy has nulled secondSplashAd.
                        if (secondSplashAd == null) {
                            return
                        }
                        // Same bookkeeping as the primary ad's onAdShow, but the extra event takes
                        // its count from nextDailyCount instead of nextSessionCount.
                        val adNetwork = secondAd.getAdNetwork()
                        val ecpm = CashOutProgress.formatAmount(adNetwork)
                        UserManager.addArpu(CashOutProgress.parseAmount(adNetwork), 3)
                        val secondShowCount = CashOutProgress.getStoredCount() + 1
                        val params = HashMap<String, Any?>()
                        params[StringLookup.lookup("", "")] = secondScene
                        params[StringLookup.lookup("", "")] = StringLookup.lookup("", "")
                        params[StringLookup.lookup("", "")] = FloatParser.parseFloatOrZero(ecpm)
                        params[StringLookup.lookup("", "")] = secondAd.getPlacementId()
                        params[StringLookup.lookup("", "")] = secondShowCount
                        Analytics.trackWithParams(StringLookup.lookup("", ""), params)
                        val extraParams = HashMap<String, Any?>()
                        extraParams[StringLookup.lookup("", "")] = CashOutProgress.nextDailyCount()
                        extraParams[StringLookup.lookup("", "")] = FloatParser.parseFloatOrZero(ecpm)
                        Analytics.trackWithParams(StringLookup.lookup("", ""), extraParams)
                        CashOutProgress.setWatchedCount(secondShowCount)
                        AdReporter.instance.reportEcpm(ecpm)
                        Logger.debug("$adLoaded$secondAdLoaded$secondAdShowing")
                    }

                    // Resolves true only while adLoaded is false, meaning the primary ad has
                    // closed or never loaded. Example: the primary fails, the second is shown, and
                    // closing it ends the wait.
                    override fun onAdClosed() {
                        secondAdDone = true
                        secondAdShowing = false
                        Logger.warn("$adLoaded$secondAdLoaded$secondAdShowing")
                        if (!adLoaded) {
                            cont.resume(true)
                        }
                    }
                })
                val secondShowCount = CashOutProgress.getStoredCount() + 1
                val secondRequestParams = HashMap<String, Any?>()
                secondRequestParams[StringLookup.lookup("", "")] = secondScene
                secondRequestParams[StringLookup.lookup("", "")] = StringLookup.lookup("", "")
                secondRequestParams[StringLookup.lookup("", "")] = secondAd.getPlacementId()
                secondRequestParams[StringLookup.lookup("", "")] = secondShowCount
                Analytics.trackWithParams(StringLookup.lookup("", ""), secondRequestParams)
                secondSplashAd = secondAd
                // Loads into its own secondAdContainer with the second splash slot, so it does not
                // disturb the primary ad's container.
                secondAd.load(this@SplashActivity, binding.secondAdContainer, AdUnitProvider.secondSplashSlot().slotId())
            }
        }
    }

    /** Forces the progress to 100, hides the progress layout, and cancels the progress job. */
    internal fun finishProgress() {
        // Setting progress to 100 also ends the startProgress loop by its condition; cancel
        // additionally stops its pending delay.
        progress = 100f
        binding.progressLayout.visibility = View.INVISIBLE
        splashJob?.cancel()
    }

    /** Navigates to MainActivity, forwarding three int extras of the launch intent, then finishes. */
    private fun launchMainActivity() {
        // Each of the three int extras is copied from the launch intent, with -1 when it is
        // missing. finish then removes the splash screen from the back stack.
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra(StringLookup.lookup("", ""), getIntent().getIntExtra(StringLookup.lookup("", ""), -1))
        intent.putExtra(StringLookup.lookup("", ""), getIntent().getIntExtra(StringLookup.lookup("", ""), -1))
        intent.putExtra(StringLookup.lookup("", ""), getIntent().getIntExtra(StringLookup.lookup("", ""), -1))
        startActivity(intent)
        finish()
    }

    /** Advances the progress bar by 6.6 every second until it reaches 100. */
    internal suspend fun startProgress() {
        // Adds 6.6 each second. From 0, 15 steps reach about 99, so a 16th step to about 105.6
        // ends the loop after roughly 16 s, and the bar is then pinned to 100. The loop ends
        // sooner when an ad listener or finishProgress sets progress to 100.
        progress = 0f
        binding.progressLayout.visibility = View.VISIBLE
        val interval = 1000
        val step = 6.6f
        while (progress < 100f) {
            progress += step
            binding.progressBar.progress = progress.toInt()
            delay(interval.toLong())
            Logger.info(tag, StringLookup.lookup("", ""))
        }
        binding.progressBar.progress = 100
    }

    /** The cold-start flow for a fresh launch. */
    fun startSplashProcess() {
        // Runs on Main inside lifecycleScope, so destroying the activity cancels every suspended
        // step below.
        lifecycleScope.launch(Dispatchers.Main) {
            // The stored flag skips the dialog. On a new agreement, a 200 ms delay comes before
            // the flag is saved and the SDKs are initialized.
            var agreed = Prefs.getBoolean(JTApplication.PRIVACY_AGREED_KEY, false)
            if (!agreed) {
                agreed = askPrivacyAgreement()
                if (agreed) {
                    delay(200L)
                    onPrivacyAgreed()
                }
            }
            // Refusing the privacy dialog finishes the activity without any further step.
            if (!agreed) {
                finish()
                return@launch
            }
            dispatchLaunchIntent()

            // Both checks retry until they succeed.
            while (!checkNetwork()) {
            }
            Logger.info(tag, StringLookup.lookup("", ""))
            // Repeats until a fetch succeeds; each failure first waits for the error dialog's
            // callback.
            while (!awaitAppConfig()) {
            }
            Logger.info(tag, StringLookup.lookup("", ""))

            // The progress bar runs as its own job alongside the remaining steps.
            splashJob = async(Dispatchers.Main) { startProgress() }
            // Buy-channel init races against the 8 second timeout.
            val result = select<Boolean> {
                // Both contenders start inside the select builder. The first to complete wins and
                // cancels the other, so true means buy-channel init finished and false means the 8
                // second timeout won.
                val buyChannelInit = async(Dispatchers.Main) { initBuyChannel() }
                val timeout = async { delayTask() }
                buyChannelInit.onAwait {
                    timeout.cancel()
                    it
                }
                timeout.onAwait {
                    buyChannelInit.cancel()
                    it
                }
            }
            Logger.info(tag, "$result")
            // The launch event is reported only when the timeout won.
            if (!result) {
                reportLaunchStats()
            }
            Logger.info(tag, StringLookup.lookup("", ""))
            val startAdManagerAsync = async { initAdSdk() }
            Logger.info(tag, StringLookup.lookup("", ""))
            NotifyUtils.requestPermission(this@SplashActivity)
            Logger.info(tag, StringLookup.lookup("", ""))

            // Each failed sync cancels the progress job and restarts it from 0 before trying
            // again.
            while (!awaitUserLogin()) {
                splashJob?.cancel()
                splashJob = async(Dispatchers.Main) { startProgress() }
            }
            Logger.info(tag, StringLookup.lookup("", ""))
            Logger.info(tag, StringLookup.lookup("", ""))
            // Awaited right away, so the shortcut step finishes before storage access begins.
            val addShortcutAsync = async { addShortcut() }
            Logger.info(tag, StringLookup.lookup("", ""))
            addShortcutAsync.await()

            Logger.info(tag, StringLookup.lookup("", ""))
            Logger.info(tag, StringLookup.lookup("", ""))
            // The result is only logged; the flow continues whether or not access was granted.
            val granted = requestStorageAccess()
            Logger.info(tag, "$granted")
            // The extra storage prompt appears only for buy-channel buy users when the remote
            // storage config is enabled.
            if (BuyChannelSdk.isBuyUser() && RemoteConfig.storageConfig().enable) {
                Logger.info(tag, StringLookup.lookup("", ""))
                val requestExternalStorageAsync = async { requestStoragePermission() }
                Logger.info(tag, StringLookup.lookup("", ""))
                requestExternalStorageAsync.await()
                Logger.info(tag, StringLookup.lookup("", ""))
            }
            Logger.info(tag, StringLookup.lookup("", ""))
            // Must complete before adSdkInitializer is read on the next lines.
            startAdManagerAsync.await()

            Logger.info(tag, StringLookup.lookup("", ""))
            // Without a successful init, no splash ad is tried and MainActivity opens directly.
            if (!adSdkInitializer!!.initSuccess) {
                Logger.info(tag, StringLookup.lookup("", ""))
                if (RewardAdPresenter.isNewUser()) {
                    launchMainActivity()
                } else {
                    launchMainActivity()
                }
                return@launch
            }
            Logger.info(tag, StringLookup.lookup("", ""))
            // The plan-B (bSplashOne) or plan-A (aSplashOne) remote switch decides whether a
            // splash ad is tried at all.
            val splashEnabled = if (RewardAdPresenter.isPlanB()) {
                SwitchParser.isOn(RemoteConfig.splashConfig().bSplashOne)
            } else {
                SwitchParser.isOn(RemoteConfig.splashConfig().aSplashOne)
            }
            if (!splashEnabled) {
                Logger.info(tag, StringLookup.lookup("", ""))
                launchMainActivity()
                return@launch
            }
            // The result is only logged; MainActivity opens whether the ad was shown, failed or
            // skipped.
            val shown = loadSplashAd()
            Logger.info(tag, "$shown")
            Logger.info(tag, StringLookup.lookup("", ""))
            launchMainActivity()
        }
    }

    /** The warm-start flow: shows a splash ad when enabled, then finishes. */
    fun startWarmSplashProcess() {
        // The warm flow skips the privacy, network, config, user and permission steps.
        lifecycleScope.launch(Dispatchers.Main) {
            val currentActivity = JTApplication.getInstance().getCurrentActivity()
            Logger.info("$currentActivity")
            splashJob = async(Dispatchers.Main) { startProgress() }
            Logger.info(tag, StringLookup.lookup("", ""))
            // Awaited at once, so the splash-ad step never starts before the ad SDK reports back.
            val startAdManagerAsync = async { initAdSdk() }
            startAdManagerAsync.await()

            Logger.info(tag, StringLookup.lookup("", ""))
            // The plan-B (bSplashWarm) or plan-A (aSplashWarm) remote switch controls the warm
            // splash ad.
            val warmEnabled = if (RewardAdPresenter.isPlanB()) {
                SwitchParser.isOn(RemoteConfig.splashConfig().bSplashWarm)
            } else {
                SwitchParser.isOn(RemoteConfig.splashConfig().aSplashWarm)
            }
            if (warmEnabled) {
                val result = loadSplashAd()
                Logger.info(tag, "$result")
            }
            Logger.info(StringLookup.lookup("", ""))
            // Called after the ad flow so the progress job stops even if no ad was tried.
            finishProgress()

            // The interstitial is shown on the application's current activity rather than on this
            // one, and then the application's reference to it is cleared.
            if (JTApplication.getInstance().getCurrentActivity() != null && RewardAdPresenter.shouldShowWarmAd(this@SplashActivity)) {
                AdManager.getInstance().showAd(JTApplication.getInstance().getCurrentActivity(), AdUnitProvider.interstitial(false), StringLookup.lookup("", ""), null, null)
                JTApplication.getInstance().clearCurrentActivity()
            }

            Logger.info("$currentActivity")
            // Finishing returns the user to whatever was beneath the splash screen.
            finish()
        }
    }

    /**
     * WARM_START_EXTRA is the intent key onCreate reads; a caller that sets it to true gets the
     * warm flow.
     */
    companion object {
        @JvmField
        val WARM_START_EXTRA: String = StringLookup.lookup("", "")
    }
}
