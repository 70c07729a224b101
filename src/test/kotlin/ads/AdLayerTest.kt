/*
 * Robolectric tests of the ad layer under the real JTApplication. They cover feed ads from
 * GridFeedAds, a rewarded ad through RewardAdPresenter, interstitials through AdManager, and
 * RemoteConfig's A/B configs. State that outlives each test, CashOutProgress' cashOutTotal and
 * GridFeedAds' AdLoader, is reset by reflection in setUp and tearDown. Callbacks are posted to the
 * main looper, so each test drains it with idle() before asserting.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import ads.manager.RewardAdPresenter
import app.core.AdLoader
import app.core.CashOutProgress
import app.core.GridFeedAds
import app.core.UserManager
import app.provider.AdUnitProvider
import com.google.gson.Gson
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.Prefs

@RunWith(RobolectricTestRunner::class)
@Config(application = com.rentera.app.JTApplication::class)
class AdLayerTest {

    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // as JTApplication.initNetwork does
        Prefs.init(context)
        closeAdFreeWindow()
        // GridFeedAds' feed ads live for the whole test run: start with none cached or loading
        val adLoader = GridFeedAds::class.java.getDeclaredField("adLoader").apply { isAccessible = true }
        (adLoader.get(null) as AdLoader).run {
            pendingAds.clear()
            loading = false
        }
    }

    @After
    fun tearDown() = closeAdFreeWindow()

    /** The ad-free window lives in CashOutProgress for the whole test run: start and leave with none open. */
    private fun closeAdFreeWindow() {
        val field = CashOutProgress::class.java.getDeclaredField("cashOutTotal")
        field.isAccessible = true
        // Zero closes the window, so an addAmount in one test cannot make ads skip in the next.
        field.set(CashOutProgress, 0L)
    }

    /**
     * Runs every task posted to the main looper; Robolectric's paused looper keeps callbacks
     * pending until then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun readySdk() {
        // as JTApplication.onCreate does
        AdManager.getInstance().init(context as Application, 1, "")
        idle()
    }

    /**
     * Logs callbacks as strings in arrival order, so tests can assert which fired and in what
     * sequence; the price is ignored.
     */
    private class Recorder : RewardAdPresenter.RewardCallback {
        val calls = ArrayList<String>()
        override fun onStart(price: String) {
            calls.add("start")
        }

        override fun onFinished(isWatched: Boolean, price: String) {
            calls.add("finished $isWatched")
        }
    }

    @Test
    fun gridFeedAdsHandTheFeedAdTheirAdLoaderLoadedToTheirListener() {
        val handed = ArrayList<AdLoadResult?>()
        val listener = object : AdLoader.Listener {
            override fun onComplete() {
                // as MeFragment does: off the list first, then take the ad
                GridFeedAds.removeCallback(this)
                handed.add(GridFeedAds.getAdResult(context))
            }
        }
        GridFeedAds.addCallback(listener)
        GridFeedAds.preload(context)
        idle()

        // One entry shows the listener ran once during idle() and received the ad.
        assertEquals(1, handed.size)
        // !! turns a null result into a test failure before view() is read.
        assertNotNull(handed[0]!!.view())
    }

    @Test
    fun rewardedAdEndsGrantedCountsTheRewardOnceAndTakesItsTipsOffTheScreen() {
        readySdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Counts are read first because earlier tests in the run may have raised them; the asserts
        // below check an increase of exactly one.
        val rewardTimes = UserManager.getAdRewardTimes()
        val watched = CashOutProgress.getStoredCount()
        val recorder = Recorder()

        RewardAdPresenter(activity).showRewardAd(
            RewardAdPresenter.RewardRequest(AdUnitProvider.rewardVideo(), "slot", "no ad", recorder)
        )
        idle()

        // onStart comes before onFinished, and isWatched is true.
        assertEquals(listOf("start", "finished true"), recorder.calls)
        assertEquals(rewardTimes + 1, UserManager.getAdRewardTimes())
        assertEquals(watched + 1, CashOutProgress.getStoredCount())
        assertNull(activity.window.decorView.findViewById(com.rentera.app.R.id.tips))
    }

    @Test
    fun interstitialIsSkippedWhileTheAdFreeWindowIsOpen() {
        readySdk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = Recorder()
        // With the window closed by setUp, the first interstitial plays through.
        ads.manager.AdManager.getInstance().showAd(activity, AdUnitProvider.interstitial(false), "tab", null, shown)
        idle()
        assertEquals(listOf("start", "finished true"), shown.calls)

        // After this call checkReached() is true, as AppStateTest asserts for the same amount.
        CashOutProgress.addAmount(60_000L)
        val skipped = Recorder()
        ads.manager.AdManager.getInstance().showAd(activity, AdUnitProvider.interstitial(false), "tab", null, skipped)
        idle()
        // A skipped show fires neither onStart nor onFinished.
        assertEquals(emptyList<String>(), skipped.calls)
        // A skipped show also does not leave AdManager marked as loading.
        assertFalse(ads.manager.AdManager.getInstance().isLoading)
    }

    @Test
    fun remoteConfigTakesTheAnswersValuesAndKeepsEachConfigsDefaultsForTheRest() {
        // The JSON sets only SplashAdConfig.aSplashTwo, so every other value must come from the
        // configs' defaults.
        val answer = Gson().fromJson(
            """{"abConfigs": {"SplashAdConfig": {"aSplashTwo": 100}}}""", com.rentera.app.bean.AppConfig::class.java
        )
        try {
            RemoteConfig.update(answer)
            assertEquals(100, RemoteConfig.splashConfig().aSplashTwo)
            // aSplashOne and adCount were absent from the answer, so these values are the
            // defaults.
            assertEquals(100, RemoteConfig.splashConfig().aSplashOne)
            assertEquals(12, RemoteConfig.jumpAdConfig().adCount)
        } finally {
            // RemoteConfig is shared by the whole run, so the state without an answer is restored
            // even when an assert fails.
            RemoteConfig.update(null)
        }
        // Without an answer aSplashTwo reads 0, which shows the 100 above came from the JSON.
        assertEquals(0, RemoteConfig.splashConfig().aSplashTwo)
    }
}
