package ads

import android.app.Application
import android.os.Looper
import app.core.AdLoader
import app.core.CashOutProgress
import app.core.FloatAdOverlay
import com.google.gson.Gson
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.EventLogger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLayerTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // as JTApplication.initNetwork does
        EventLogger.init(context)
        closeAdFreeWindow()
    }

    @After
    fun tearDown() = closeAdFreeWindow()

    /** The ad-free window lives in CashOutProgress for the whole test run: start and leave with none open. */
    private fun closeAdFreeWindow() {
        val field = CashOutProgress::class.java.getDeclaredField("cashOutTotal")
        field.isAccessible = true
        field.set(CashOutProgress, 0L)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun floatAdOverlayHandsTheFeedAdAdLoaderLoadedToItsListener() {
        val handed = ArrayList<AdLoadResult?>()
        val listener = object : AdLoader.Listener {
            override fun onComplete() {
                // as MeFragment does: off the list first, then take the ad
                FloatAdOverlay.removeCallback(this)
                handed.add(FloatAdOverlay.getAdResult(context))
            }
        }
        FloatAdOverlay.addCallback(listener)
        FloatAdOverlay.showOverlay(context)
        idle()

        assertEquals(1, handed.size)
        assertNotNull(handed[0]!!.view())
    }

    @Test
    fun remoteConfigTakesTheAnswersValuesAndKeepsEachConfigsDefaultsForTheRest() {
        val answer = Gson().fromJson(
            """{"abConfigs": {"SplashAdConfig": {"aSplashTwo": 100}}}""", com.rentera.app.bean.AppConfig::class.java
        )
        try {
            RemoteConfig.update(answer)
            assertEquals(100, RemoteConfig.splashConfig().aSplashTwo)
            assertEquals(100, RemoteConfig.splashConfig().aSplashOne)
            assertEquals(12, app.config.AppConfig2.getConfig().adCount)
        } finally {
            RemoteConfig.update(null)
        }
        assertEquals(0, RemoteConfig.splashConfig().aSplashTwo)
    }
}
