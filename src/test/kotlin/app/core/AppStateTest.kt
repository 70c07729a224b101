package app.core

import android.app.Application
import com.rentera.app.bean.TrimAudioBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.EventLogger
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStateTest {

    @Before
    fun setUp() {
        // as JTApplication.initNetwork does
        EventLogger.init(RuntimeEnvironment.getApplication())
    }

    /** What the app finds on its next start: TrimAudioStore read afresh from the store. */
    private fun storeAsReadAfresh(): TrimAudioStore {
        val constructor = TrimAudioStore::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance()
    }

    private fun madeRingtone(dir: File, name: String): TrimAudioBean {
        val file = File(dir, name)
        file.writeBytes(ByteArray(16))
        return TrimAudioBean(name, "mp3", 3000L, 1L, "audio/mpeg", file.path)
    }

    @Test
    fun madeRingtonesSurviveANewReadOfTheStoreThroughAddRenameAndDelete() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "trim").apply { mkdirs() }
        TrimAudioStore.addTrimAudio(madeRingtone(dir, "first.mp3"))
        TrimAudioStore.addTrimAudio(madeRingtone(dir, "second.mp3"))
        TrimAudioStore.renameTrimAudio(0, "renamed.mp3")
        TrimAudioStore.delete(1)

        assertFalse(File(dir, "first.mp3").exists())
        assertTrue(File(dir, "renamed.mp3").exists())
        assertFalse(File(dir, "second.mp3").exists())
        val again = storeAsReadAfresh().getTrimAudios()
        assertEquals(listOf("renamed.mp3"), again.map { it.ringName })
        assertEquals(File(dir, "renamed.mp3").path, again[0].filePath)
    }
}
