/*
 * Robolectric tests of state that must persist or react across components. One covers
 * TrimAudioStore's saved list of made ringtones and their files; the other covers CashOutProgress'
 * window as ServerClock moves. The class subscribes itself to the default EventBus to count
 * CashOutEvent posts. tearDown unregisters it and updates ServerClock with the local time.
 */
package app.core

import android.app.Application
import app.model.CashOutEvent
import com.rentera.app.bean.TrimAudioBean
import network.ServerClock
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.Prefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStateTest {

    /**
     * Filled by onCashOut on the posting thread; only the window test registers this instance.
     */
    private val events = ArrayList<CashOutEvent>()

    @Subscribe
    fun onCashOut(event: CashOutEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // as JTApplication.initNetwork does
        Prefs.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Updates ServerClock with the local time, so the hour ahead set in the window test does
        // not carry over to later tests.
        ServerClock.update(System.currentTimeMillis(), System.currentTimeMillis())
    }

    /** What the app finds on its next start: TrimAudioStore read afresh from the store. */
    private fun storeAsReadAfresh(): TrimAudioStore {
        // Reflection reaches the private no-arg constructor, giving a second instance beside the
        // one the static calls use.
        val constructor = TrimAudioStore::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance()
    }

    private fun madeRingtone(dir: File, name: String): TrimAudioBean {
        val file = File(dir, name)
        // A real file lets the test see renames and deletes on disk; its bytes are arbitrary.
        file.writeBytes(ByteArray(16))
        return TrimAudioBean(name, "mp3", 3000L, 1L, "audio/mpeg", file.path)
    }

    @Test
    fun madeRingtonesSurviveANewReadOfTheStoreThroughAddRenameAndDelete() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "trim").apply { mkdirs() }
        TrimAudioStore.addTrimAudio(madeRingtone(dir, "first.mp3"))
        TrimAudioStore.addTrimAudio(madeRingtone(dir, "second.mp3"))
        // Trace: [first, second]; index 0 becomes renamed.mp3, then index 1, second.mp3, is
        // deleted, leaving [renamed.mp3].
        TrimAudioStore.renameTrimAudio(0, "renamed.mp3")
        TrimAudioStore.delete(1)

        // Rename moves the file on disk and delete removes it, not only the list entries.
        assertFalse(File(dir, "first.mp3").exists())
        assertTrue(File(dir, "renamed.mp3").exists())
        assertFalse(File(dir, "second.mp3").exists())
        val again = storeAsReadAfresh().getTrimAudios()
        assertEquals(listOf("renamed.mp3"), again.map { it.ringName })
        // The stored filePath follows the rename as well.
        assertEquals(File(dir, "renamed.mp3").path, again[0].filePath)
    }

    @Test
    fun adFreeWindowOpensWithAddAmountAndClosesWhenTheServerClockPassesIt() {
        EventBus.getDefault().register(this)
        CashOutProgress.addAmount(60_000L)
        assertTrue(CashOutProgress.checkReached())
        // Baseline of events posted so far, including any from addAmount; exactly one more is
        // expected from the clock change.
        val postedWhileOpen = events.size

        // the server answers with a Date an hour later than here
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        // Interceptors run in the order added, so ServerClock wraps the fake one below and sees
        // its Date header on the way back.
        val client = OkHttpClient.Builder()
            .addInterceptor(ServerClock())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Date", format.format(Date(System.currentTimeMillis() + 3_600_000L)))
                    .body(ResponseBody.create(null, "")).build()
            }
            .build()
        // execute() runs the chain synchronously; close() releases the empty body.
        client.newCall(Request.Builder().url("http://server.invalid/").build()).execute().close()

        // With the server clock an hour ahead the window has passed, so checkReached() turns false
        // and one CashOutEvent is posted.
        assertFalse(CashOutProgress.checkReached())
        assertEquals(postedWhileOpen + 1, events.size)
    }
}
