package ads

import android.app.Application
import android.os.Looper
import app.core.AdLoader
import app.core.FloatAdOverlay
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
    }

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
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, handed.size)
        assertNotNull(handed[0]!!.view())
    }
}
