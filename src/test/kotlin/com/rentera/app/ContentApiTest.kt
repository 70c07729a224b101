/*
 * Checks the app's network layer against a local ContentServer that the ContentServerRule class
 * rule starts once for the whole class. The calls covered are the RingtoneApi service, the app
 * config fetch, user login and sync, and the video cache preload. JUnit builds a new instance for
 * each test, so the init block wires the same OkHttpClient into both HttpClientProvider and
 * RingtoneApi and initialises Prefs before every test. Suspend calls run under runBlocking and
 * plain calls run through execute(). Callback-based calls are awaited with waitFor, which keeps
 * running the main looper until the captured result is set.
 */
package com.rentera.app

import android.app.Application
import android.os.Looper
import api.ApiException
import api.RingtoneApi
import app.core.AppConfigFetcher
import app.core.UserManager
import com.rentera.app.bean.AppConfig
import com.rentera.app.bean.UserInfo
import com.rentera.app.details.DownloadCallback
import com.rentera.app.details.video.VideoCacheManager
import contentserver.ContentServer
import http.HttpClientProvider
import net.RequestCallbackAdapter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.Prefs
import sync.UserSyncCallback
import sync.UserSyncTask
import java.io.File
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** The app's requests against the content server stand-in, started on a free port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentApiTest {

    companion object {
        @ClassRule
        @JvmField
        val contentServer = ContentServerRule()
        /**
         * Read through the rule on each access, so it only resolves after the rule's before() has
         * started the server.
         */
        private val server: ContentServer get() = contentServer.server
    }

    /**
     * Runs per test instance, before any test method touches the network or storage.
     */
    init {
        // as JTApplication.initNetwork does
        val client = OkHttpClient()
        // Both holders get the same client instance, so callback calls and service calls share its
        // connection pool and dispatcher threads.
        HttpClientProvider.setClient(client)
        RingtoneApi.setClient(client)
        // Prefs needs a real Context; Robolectric's application is the only one available here.
        Prefs.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until [done] holds (answers arrive from OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        // Wall-clock deadline of 10 s, checked every 10 ms, because the answers come from real
        // sockets and not from the looper's fake clock.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs whatever is queued on the main looper now; without this, callbacks queued there
            // from network threads would never run in this test.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Re-checks after the loop, so a timeout fails with a message instead of returning
        // quietly.
        assertTrue("no answer in time", done())
    }

    @Test
    fun homeRequestReturnsTheCatalogsItemsAsBeans() {
        // unwrap takes the payload out of the answer envelope. The 404 test below shows that it
        // throws ApiException when the envelope reports an error.
        val home = RingtoneApi.unwrap(runBlocking { RingtoneApi.service().loadFeatures() })
        assertTrue(home.ringtones.size >= 3)
        assertEquals("r01", home.ringtones[0].ringtoneId)
        assertEquals("Morning Breeze", home.ringtones[0].ringName)
        // Media URLs come back absolute and built on the server's own base URL, so they follow the
        // free port the rule picked.
        assertEquals(server.baseUrl() + "media/ringtone/r01.wav", home.ringtones[0].url)
        assertEquals("w01", home.wallpapers[0].wallpaperId)
        assertTrue(home.videos[0].url.endsWith(".mp4"))
    }

    @Test
    fun listPagesFollowOneAnotherUntilTheLast() {
        val api = RingtoneApi.service()
        // Pages of 10: page 1 spans r01 to r10, page 2 starts at r11, and page 3 holds the last 5
        // with hasNext false.
        val page1 = RingtoneApi.unwrap(runBlocking { api.getList(1, 10) })
        val page2 = RingtoneApi.unwrap(runBlocking { api.getList(2, 10) })
        val page3 = RingtoneApi.unwrap(runBlocking { api.getList(3, 10) })
        assertEquals(listOf("r01", "r10"), listOf(page1.list!!.first().ringtoneId, page1.list!!.last().ringtoneId))
        assertEquals("r11", page2.list!!.first().ringtoneId)
        assertTrue(page1.hasNext && page2.hasNext)
        assertEquals(5, page3.list!!.size)
        assertFalse(page3.hasNext)

        // Page 2 of the featured wallpapers starts at w11 and is the last page, so that list holds
        // between 11 and 20 items.
        val featured = RingtoneApi.unwrap(runBlocking { api.getFeaturedWallpapers(2, 10) })
        assertEquals("w11", featured.list!!.first().wallpaperId)
        assertFalse(featured.hasNext)
    }

    @Test
    fun anErrorAnswerMakesUnwrapThrow() {
        // An id the server never registered.
        val stranger = UserInfo().apply { userId = "nobody" }
        // The HTTP exchange itself succeeds; the error sits only in the body, which is why
        // isSuccessful holds and the failure surfaces only through unwrap.
        val answer = RingtoneApi.service().syncUser(stranger).execute()
        assertTrue(answer.isSuccessful)
        val e = assertThrows(ApiException::class.java) { RingtoneApi.unwrap(answer) }
        // The ApiException carries the error code from the body, here 404.
        assertEquals(404, e.code)
    }

    @Test
    fun appConfigRequestReachesTheTrackCallback() {
        // Exactly one of the two callbacks is expected to fire; waitFor stops at whichever sets
        // its variable first.
        var answer: AppConfig? = null
        var error: Error? = null
        AppConfigFetcher.getInstance().fetch(object : RequestCallbackAdapter<AppConfig>() {
            override fun onSuccess(result: AppConfig) {
                answer = result
            }

            override fun onError(e: Error) {
                error = e
            }
        })
        waitFor { answer != null || error != null }
        assertEquals(null, error)
        assertTrue(answer!!.isAppEnable)
        // config.AppConfig is a different class from the AppConfig bean. The identity check shows
        // the fetcher stores the very object it hands to the callback.
        assertTrue(config.AppConfig.getConfig() === answer)
        // 15 is the value the server's config sends.
        assertEquals(15, config.AppConfig.getConfig().newCashOutVideoMax)
    }

    /**
     * Logs in through UserSyncTask and fails the calling test unless onResult reports true; both
     * sync tests depend on it.
     */
    private fun login() {
        var result: Boolean? = null
        UserSyncTask().start(object : UserSyncCallback() {
            override fun onResult(value: Boolean) {
                result = value
            }
        })
        waitFor { result != null }
        assertTrue(result!!)
    }

    @Test
    fun loginStoresTheUserTheServerRegistered() {
        login()
        assertTrue(UserManager.isLoggedIn())
        val userId = UserManager.currentUser.userId!!
        // The openid kept locally matches the server's record for the same user id, so the server
        // really registered this user.
        assertEquals(UserManager.currentUser.openid, server.user(userId).get("openid").asString)
    }

    @Test
    fun userDataIsUploadedAtMostOnceAMinute() {
        login()
        val userId = UserManager.currentUser.userId!!
        // Asks the server afresh on every call, so waitFor sees the upload the moment it lands.
        fun nicknameOnServer() = server.user(userId).get("nickname").asString
        val main = shadowOf(Looper.getMainLooper())

        UserManager.currentUser.nickname = "first"
        UserManager.requestSync()
        // Moves the looper's fake clock past a full minute so any delayed upload becomes due.
        main.idleFor(Duration.ofSeconds(61))
        waitFor { nicknameOnServer() == "first" }
        Thread.sleep(300) // the answer reaches UserManager: the sync is over
        // Runs the completion that the sleep let arrive, so the first sync is closed before the
        // second request.
        main.idle()

        UserManager.currentUser.nickname = "second"
        UserManager.requestSync()
        // Gives an upload that might start at once time to reach the server, so the "first" check
        // below really tests the throttle.
        Thread.sleep(300)
        main.idleFor(Duration.ofSeconds(30)) // within the minute: nothing is sent
        assertEquals("first", nicknameOnServer())
        // Now a full minute after the second request, the delayed upload is released and the
        // server receives "second".
        main.idleFor(Duration.ofSeconds(30))
        waitFor { nicknameOnServer() == "second" }
    }

    @Test
    fun preloadCachesTheServersMediaFileAndThePlayersGetIt() {
        // A process-wide instance; the context is set before any cache call, as the app does.
        val cache = VideoCacheManager.getInstance()
        cache.setContext(RuntimeEnvironment.getApplication())
        val url = server.baseUrl() + "media/live/lw01.mp4"
        assertFalse(cache.isCached(url))
        // not cached yet: the players stream the URL while it is being cached
        assertEquals(url, cache.proxyServer.getProxyUrl(url))

        // Set only by onDownloadComplete; a download error leaves it null, so waitFor fails.
        var file: File? = null
        cache.preload(url, object : DownloadCallback {
            override fun onDownloadComplete(f: File) {
                file = f
            }

            override fun onDownloadError(e: Exception) {
                throw AssertionError(e)
            }
        })
        waitFor { file != null }
        assertTrue(cache.isCached(url))
        // Bytes 4 to 7 of an MP4 file are the "ftyp" box type, so the cached file holds the served
        // media and not, for example, an error page.
        assertEquals("ftyp", String(file!!.readBytes(), 4, 4, Charsets.US_ASCII))
        assertEquals("file://" + file!!.path, cache.proxyServer.getProxyUrl(url))
    }

    @Test
    fun aFailedDownloadReportsTheErrorAndCachesNothing() {
        val cache = VideoCacheManager.getInstance()
        cache.setContext(RuntimeEnvironment.getApplication())
        // A path the server does not serve.
        val url = server.baseUrl() + "media/live/none.mp4"
        var error: Exception? = null
        cache.preload(url, object : DownloadCallback {
            override fun onDownloadComplete(f: File) {
                // A completion here would mean a missing file was cached.
                throw AssertionError("downloaded $f")
            }

            override fun onDownloadError(e: Exception) {
                error = e
            }
        })
        waitFor { error != null }
        assertNotNull(error!!.message)
        // After the failure, the URL must still count as not cached.
        assertFalse(cache.isCached(url))
    }
}
