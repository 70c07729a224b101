package com.rentera.app

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.SurfaceView
import api.RingtoneApi
import app.promo.DeviceUtils
import app.provider.LogTags
import com.rentera.app.details.video.VideoCacheManager
import com.rentera.app.show.service.VideoLiveWallpaperService
import com.rentera.app.show.service.VideoShowService
import contentserver.ContentServer
import http.HttpClientProvider
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.EventLogger

/** The wallpaper tab, the wallpaper and video detail pages, the live wallpaper and the call video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperDetailTest {

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServer.start(0, null)
            System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(RingtoneApi.BASE_URL_PROPERTY)
            server.stop()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    init {
        // as JTApplication.initNetwork and initSdks do
        val client = OkHttpClient()
        HttpClientProvider.setClient(client)
        RingtoneApi.setClient(client)
        EventLogger.init(app)
        VideoCacheManager.getInstance().setContext(app)
    }

    /** Runs the main looper until [done] holds (answers arrive from other threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("not done in time", done())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun wallpaperEnginePlaysThePathThePickerStored() {
        val url = server.baseUrl() + "media/live/lw01.mp4"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeviceUtils.startLiveWallpaperPicker(activity, 100, url)
        EventLogger.put(LogTags.KEY_SOUND_ON, true)

        val service = Robolectric.buildService(VideoLiveWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoLiveWallpaperService.WallpaperEngine
        engine.onSurfaceCreated(SurfaceView(activity).holder)
        assertEquals(url, engine.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1f, engine.player.volume)

        // muted while a call rings
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "10086")
        assertEquals(0f, engine.player.volume)
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "")
        assertEquals(1f, engine.player.volume)

        // a new live wallpaper while this one runs arrives as DeviceUtils' broadcast
        val next = server.baseUrl() + "media/live/lw02.mp4"
        DeviceUtils.sendWallpaperBroadcast(activity, next)
        idle()
        assertEquals(next, engine.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        engine.onVisibilityChanged(false)
        assertTrue(!engine.player.playWhenReady)
        engine.onDestroy()
    }

    @Test
    fun callVideoServiceRunsInTheForeground() {
        val service = Robolectric.buildService(VideoShowService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertNotNull(service.videoManager)
    }
}
