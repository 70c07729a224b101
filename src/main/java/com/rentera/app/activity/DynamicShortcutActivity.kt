/*
 * Counts each launch in stored preferences, sends a click analytics event, and fills the icon,
 * name and version views. A main-thread coroutine then waits for the AdLoader to report loaded.
 * With no ad it finishes after a one-second pause; otherwise it loads one or two container ads in
 * parallel, shows the first once its load returns, shows the second only if already loaded, and
 * then reveals the completed panel with a second event. The AdPresenter fields stay null until
 * that coroutine creates them, so the lifecycle hooks pause, start and destroy them through safe
 * calls.
 */
package com.rentera.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.promo.AdPresenter
import app.provider.AdUnitProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rentera.app.R
import com.jtkj.base.view.explosionfield.ExplosionField
import com.rentera.app.JTApplication
import com.rentera.app.databinding.ActivityDynamicShortcutBinding
import analytics.Analytics
import storage.Prefs
import shortcut.ShortcutLauncher
import config.RemoteConfig
import me.jessyan.autosize.utils.AutoSizeUtils
import util.AppInfo
import util.Logger
import app.promo.gone
import app.promo.onClick
import app.promo.show
import strings.StringLookup
import adloader.AdLoadable
import adloader.AdLoader
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DynamicShortcutActivity : BaseActivity() {


    private lateinit var binding: ActivityDynamicShortcutBinding

    lateinit var explosionField: ExplosionField

    private var splashAdHelper: AdPresenter? = null
    private var secondSplashAdHelper: AdPresenter? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var adLoader: AdLoader? = null

    override fun isEnableHotSplashAd(): Boolean {
        return false
    }

    /**
     * Back is ignored while clCompleted is hidden, so the loading and ad phase cannot be left this
     * way; once the coroutine shows the panel, normal back handling resumes.
     */
    override fun onBackPressed() {
        if (binding.clCompleted.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicShortcutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val shortcutId = intent.getStringExtra(ShortcutLauncher.getExtraKey())
        // The stored count is bumped before anything reads it, so a first launch yields 1; a
        // stored 2 becomes 3 and reaches the rating check below.
        val clickCount =
            Prefs.getInt(CLICK_COUNT_KEY, 0) + 1
        Prefs.putInt(CLICK_COUNT_KEY, clickCount)

        val clickShortcutParams = HashMap<String?, Any?>()
        clickShortcutParams[StringLookup.lookup("", "")] = shortcutId ?: ""
        clickShortcutParams[StringLookup.lookup("", "")] =
            clickCount
        Analytics.onEvent(StringLookup.lookup("", ""), clickShortcutParams)

        // The count is never reset here, so every launch from the third onward calls showRating.
        if (clickCount >= 3) {
            ShortcutLauncher.showRating(this@DynamicShortcutActivity)
        }

        Glide.with(this)
            .load(R.mipmap.ic_launcher)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(AutoSizeUtils.dp2px(this, 10f))))
            .into(binding.ivImg)
        Glide.with(this)
            .load(R.mipmap.ic_launcher)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(AutoSizeUtils.dp2px(this, 10f))))
            .into(binding.ivCompletedLogo)
        binding.tvText.text = shortcutId + ""
        binding.tvCompleted.text = shortcutId + ""
        binding.tvName.text = getString(R.string.app_name)
        binding.tvVersion.text = AppInfo.getVersionName(this) + ""
        binding.tvBtn.text = StringLookup.lookup("", "")
        // The close icon and the button both only finish the activity.
        binding.ivClose.onClick(false) {
            finish()
        }
        binding.tvBtn.onClick(false) {
            finish()
        }
        explosionField = ExplosionField.b(this)

        // Running in lifecycleScope on the main dispatcher lets the flow touch views directly and
        // cancels it when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            Logger.info(StringLookup.lookup("", ""))
            val adManagerInitJob = async {
                Logger.info(StringLookup.lookup("", ""))
                initAdLoaderSuspend()
                Logger.info(StringLookup.lookup("", ""))
            }

            // Awaiting right away makes this step sequential: nothing below runs until
            // initAdLoaderSuspend resumes, which happens only from the loader's onLoaded callback.
            adManagerInitJob.await()

            // adLoader was assigned inside initAdLoaderSuspend before it could resume, so the
            // assertion holds. Without an ad, no presenter is created and the screen closes after
            // explosionField.d and a one-second delay.
            if (!adLoader!!.hasAd) {
                Logger.debug(StringLookup.lookup("", ""))
                explosionField.d(binding.ivImg)
                delay(1000)
                finish()
                return@launch
            }
            splashAdHelper = AdPresenter()
            val source = StringLookup.lookup("", "")
            val splashAdRequestAd = AdUnitProvider.containerAd()

            // Started without awaiting, so the first ad load overlaps the one-second delay further
            // down.
            val loadSplashAdJob = async {
                Logger.debug(StringLookup.lookup("", ""))
                val success = splashAdHelper!!.loadAd(
                    this@DynamicShortcutActivity,
                    source,
                    splashAdRequestAd,
                    binding.adLayout
                )
                Logger.debug(success.toString())
                success
            }


            var loadAdTwoJob: Deferred<Boolean>? = null
            // The second presenter exists only when remote config enables double splash; otherwise
            // it and loadAdTwoJob stay null.
            if (RemoteConfig.doubleSplashConfig().enable) {
                secondSplashAdHelper = AdPresenter()
                loadAdTwoJob = async {
                    Logger.debug(StringLookup.lookup("", ""))
                    val success = secondSplashAdHelper!!.loadAd(
                        this@DynamicShortcutActivity,
                        StringLookup.lookup("", ""),
                        AdUnitProvider.secondContainerAd(),
                        binding.adTwoLayout
                    )
                    Logger.debug(success.toString())
                    success
                }
            }
            explosionField.d(binding.ivImg)
            delay(1000)
            // tvText is visible only while the first load is awaited and is hidden again whether
            // that load succeeded or not.
            binding.tvText.show()
            val showSplashAd = loadSplashAdJob.await()
            Logger.info("$showSplashAd")
            binding.tvText.gone()
            if (showSplashAd) {
                Logger.info(StringLookup.lookup("", ""))
                splashAdHelper!!.showAd()
                Logger.info(StringLookup.lookup("", ""))
            }

            Logger.info("${loadAdTwoJob?.isCompleted}")
            // 第二个广告仅在已加载完成时展示
            if (loadAdTwoJob != null && loadAdTwoJob.isCompleted) {
                // The job is already complete here, so this await returns at once.
                val showAdTwo = loadAdTwoJob.await()
                Logger.info("$showAdTwo")
                if (showAdTwo) {
                    Logger.info(StringLookup.lookup("", ""))
                    secondSplashAdHelper!!.showAd()
                    Logger.info(StringLookup.lookup("", ""))
                }
            }


            // Showing this panel also lets onBackPressed pass back presses through.
            binding.clCompleted.show()

            val completedParams = HashMap<String?, Any>()
            // The completion event reuses the same shortcut id and click count as the click event.
            completedParams[StringLookup.lookup("", "")] = shortcutId ?: ""
            completedParams[StringLookup.lookup("", "")] =
                clickCount
            Analytics.onEvent(StringLookup.lookup("", ""), completedParams)

        }
    }

    /**
     * Only presenters that were actually created get destroyAd; null ones are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        splashAdHelper?.destroyAd()
        secondSplashAdHelper?.destroyAd()
    }

    /**
     * Pause and start are forwarded so any created ad follows the activity's visibility.
     */
    override fun onPause() {
        super.onPause()
        splashAdHelper?.pauseAd()
        secondSplashAdHelper?.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        splashAdHelper?.startAd()
        secondSplashAdHelper?.startAd()
    }


    /**
     * 将广告加载封装为挂起函数
     */
    private suspend fun initAdLoaderSuspend() = suspendCancellableCoroutine<Boolean> { continuation ->
        adLoader = AdLoader(JTApplication.getInstance())
        // The continuation is resumed only from onLoaded, and only if the activity is still alive
        // both then and after the 100 ms post. If that never happens, the coroutine stays
        // suspended until lifecycleScope cancels it. The true it resumes with is not used by the
        // caller.
        adLoader?.addListener(object : AdLoadable.Listener {

            override fun onLoaded() {
                if (isDestroyed) return
                Logger.info(StringLookup.lookup("", ""))
                mainHandler.postDelayed({
                    if (isDestroyed) return@postDelayed
                    continuation.resume(true)
                }, 100)
            }
        })
        // The listener is registered before load() is called, so a callback raised by load is
        // observed.
        adLoader?.load()
    }

    companion object {
        /** The store key of the shortcut click count: read and written under this one key. */
        val CLICK_COUNT_KEY: String = StringLookup.lookup("", "")
    }
}
