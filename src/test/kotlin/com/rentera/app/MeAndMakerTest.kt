/*
 * Drives the Me tab, the ringtone maker, the settings pages and the report form through
 * Robolectric. It taps real views and asserts on TrimAudioStore, on files on disk and on started
 * intents. Each test starts from an empty, saved TrimAudioStore and a clock moved two seconds on.
 * Every activity is started through start, so tearDown can pause, stop and destroy it. Background
 * work is awaited by polling in waitUntil while the main looper is idled. PickerProvider answers
 * the picker with a file and registers its track, TimedMediaExtractor gives samples times that
 * follow their byte offset, and EmptyTrackMuxer makes stopping a muxer fail.
 */
package com.rentera.app

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.TrimAudioStore
import com.google.android.material.tabs.TabLayout
import com.rentera.app.activity.HtmlActivity
import com.rentera.app.activity.MainActivity
import com.rentera.app.activity.MakeActivity
import com.rentera.app.activity.ReportActivity
import com.rentera.app.activity.SettingActivity
import com.rentera.app.activity.TrimAudioActivity
import com.rentera.app.bean.TrimAudioBean
import com.rentera.app.fragment.MeFragment
import com.rentera.app.view.rangeSeekBar.RangeSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMuxer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import permission.PermissionHelper
import java.io.File
import java.time.Duration

/** The Me tab's made ringtones, the ringtone maker (import, trim, save), the settings and web pages, the report form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JTApplication::class, shadows = [MeAndMakerTest.TimedMediaExtractor::class])
class MeAndMakerTest {
    /**
     * Read from RuntimeEnvironment on each use, so it is always the application of the test that
     * is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller handed to start, kept so tearDown can take each activity through pause,
     * stop and destroy.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        // Saving right after clearing writes the empty list back, so a test starts without the
        // ringtones an earlier test added.
        TrimAudioStore.getTrimAudios().clear()
        TrimAudioStore.saveTrimAudios()
        // the buttons ignore taps within a second of the last one (and of boot)
        idle(2000)
    }

    @After
    fun tearDown() {
        // unregisters the pages from the (process-wide) event bus
        controllers.forEach { it.pause().stop().destroy() }
    }

    /**
     * Moves the main looper's clock by millis and runs what has become due. With the default 0 it
     * runs only tasks that are already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper until [done] holds (work on background dispatchers comes back through it). */
    private fun waitUntil(done: () -> Boolean) {
        // A wall-clock limit of ten seconds: assertTrue fails the test instead of letting the loop
        // spin forever when done never holds.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The sleep gives background threads real time to progress, and idle then runs the
            // callbacks they posted to the main looper.
            Thread.sleep(10)
            idle()
        }
    }

    private fun tap(view: View) {
        // Advancing 1100 ms first puts every tap past the one-second window in which the buttons
        // ignore taps, so taps made one after another all register.
        idle(1100)
        // performClick returns false when the view has no click listener, so a tap on an unwired
        // view fails the test.
        assertTrue(view.performClick())
        // Runs what the click posted, such as a dialog or a list update, before the test looks at
        // the result.
        idle()
    }

    private fun <T : Activity> start(controller: ActivityController<T>): T {
        controllers.add(controller)
        // setup runs create, start, postCreate, resume and visible, so the returned activity has
        // its views attached.
        return controller.setup().get()
    }

    private fun meTab(): MeFragment {
        // A bare FragmentActivity hosts MeFragment by itself, which keeps MainActivity's tabs out
        // of these tests.
        val host = start(Robolectric.buildActivity(FragmentActivity::class.java))
        val fragment = MeFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun MeFragment.rows(): List<View> {
        val list = requireView().findViewById<RecyclerView>(R.id.audioRecycler)
        // RecyclerView creates its rows only during layout. Measuring and laying it out at a fixed
        // 1080x1920 makes the rows exist, so childCount is the number of rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun MeFragment.names() = rows().map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * Dialogs are outside the activity's view tree, so views inside them are looked up in the
     * latest dialog.
     */
    private fun latestDialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun madeRingtone(name: String, bytes: Int): TrimAudioBean {
        // Writes a file of zero bytes into the maker's output directory and describes it as a made
        // ringtone with duration 3000, so the Me tab has a real file to rename or delete.
        val dir = TrimAudioActivity.getOutputDir(app).apply { mkdirs() }
        val file = File(dir, name).apply { writeBytes(ByteArray(bytes)) }
        return TrimAudioBean(name, TrimAudioActivity.FORMAT, 3000L, 1L, TrimAudioActivity.MIME_TYPE, file.path)
    }

    @Test
    fun meTabListsTheMadeRingtonesRenamesAndDeletesThem() {
        // Added in this order, the ringtones are expected on the tab in the same order: first,
        // then second.
        TrimAudioStore.addTrimAudio(madeRingtone("first", 10))
        TrimAudioStore.addTrimAudio(madeRingtone("second", 10))
        val me = meTab()
        assertEquals(listOf("first", "second"), me.names())
        // The exact value INVISIBLE is asserted, so showing the empty layout with GONE would fail
        // here.
        assertEquals(View.INVISIBLE, me.requireView().findViewById<View>(R.id.emptyLayout).visibility)

        // more → rename → a new name
        tap(me.rows()[0].findViewById(R.id.ivMore))
        // The more button opens an in-page menu over a mask layer in the fragment's own view
        // rather than a dialog, so its buttons are found through requireView.
        assertEquals(View.VISIBLE, me.requireView().findViewById<View>(R.id.maskLayer).visibility)
        tap(me.requireView().findViewById(R.id.renameButton))
        latestDialogView(R.id.etFileName).let { (it as EditText).setText("renamed") }
        tap(latestDialogView(R.id.btnSave))
        // The new name reaches TrimAudioStore as well as the visible row, and the file keeps its
        // ten bytes afterwards.
        assertEquals(listOf("renamed", "second"), TrimAudioStore.getTrimAudios().map { it.ringName })
        assertEquals(listOf("renamed", "second"), me.names())
        assertTrue(File(TrimAudioStore.getTrimAudios()[0].filePath).length() == 10L)

        // more → delete → confirmed: row and file gone
        val second = File(TrimAudioStore.getTrimAudios()[1].filePath)
        // The file is captured before deleting, because its bean leaves the store together with
        // the row.
        tap(me.rows()[1].findViewById(R.id.ivMore))
        tap(me.requireView().findViewById(R.id.deleteButton))
        tap(latestDialogView(R.id.tvSure))
        assertEquals(listOf("renamed"), me.names())
        assertEquals(listOf("renamed"), TrimAudioStore.getTrimAudios().map { it.ringName })
        assertFalse(second.exists())
    }

    @Test
    fun aMadeRingtoneThePlayerCannotReadStopsItsRow() {
        // Ten zero bytes are not playable audio, so the player's attempts all fail.
        TrimAudioStore.addTrimAudio(madeRingtone("broken", 10))
        val play = meTab().rows()[0].findViewById<View>(R.id.ivPlay)
        tap(play)
        // The selected state marks the row as playing, and it is set as soon as the tap lands.
        assertTrue(play.isSelected)
        // the player gives up after its retries
        waitUntil { idle(200); !play.isSelected }
    }

    @Test
    fun leavingTheMeTabBeforeItsPageIsBuiltSwitchesTabs() {
        val main = start(Robolectric.buildActivity(MainActivity::class.java))
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Both selections happen before the looper runs, so the page of the fourth tab has not
        // been built when the first tab is selected again.
        tabs.getTabAt(3)!!.select()
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun anImportedAudioFileIsTrimmedToTheChosenRangeAndListedOnTheMeTab() {
        // The storage permissions are granted so the import goes on to the picker, which the test
        // then expects to have been started.
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions)
        // Ten thousand bytes counting up through the byte values; after the remux the copy is
        // checked by its length.
        val picked = File(app.cacheDir, "picked.m4a").apply { writeBytes(ByteArray(SOURCE_BYTES) { it.toByte() }) }
        PickerProvider.file = picked
        // Registers PickerProvider under test.picker, so the content URI given back as the
        // picker's result opens the picked file.
        Robolectric.setupContentProvider(PickerProvider::class.java, PickerProvider.AUTHORITY)
        val me = meTab()
        val empty = me.requireView().findViewById<View>(R.id.emptyLayout)
        assertEquals(View.VISIBLE, empty.visibility)

        // Make: import audio → the picker answers with the test file → remux → TrimAudioActivity
        val make = start(Robolectric.buildActivity(MakeActivity::class.java))
        tap(make.findViewById(R.id.clImportAudio))
        val pick = shadowOf(make).nextStartedActivityForResult
        assertNotNull(pick)
        // The picker is started for a result, and the same intent is also reported as the next
        // started activity.
        assertEquals(pick.intent, shadowOf(make).nextStartedActivity)
        // Answers the picker as if the user had chosen the file: RESULT_OK, with PickerProvider's
        // URI as the data.
        shadowOf(make).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PickerProvider.uri()))
        var trimIntent: Intent? = null
        // Polls nextStartedActivity until an intent shows up, which happens after MakeActivity has
        // read the picked track in the background.
        waitUntil { shadowOf(make).nextStartedActivity?.also { trimIntent = it } != null }
        assertEquals(TrimAudioActivity::class.java.name, trimIntent!!.component!!.className)
        val source = File(trimIntent!!.getStringExtra(TrimAudioActivity.pathKey)!!)
        // The remuxed source is as long as the picked file, because PickerProvider registers all
        // SOURCE_BYTES as the track's sample data.
        assertEquals(SOURCE_BYTES.toLong(), source.length())

        // Trim: the remuxed file is a 10 s audio track; keep 2 s … 6 s and save it as "cut"
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source.path), audioFormat(), source.readBytes())
        val trim = start(Robolectric.buildActivity(TrimAudioActivity::class.java, trimIntent))
        val range = trim.findViewById<RangeSeekBar>(R.id.rangeSeekBar)
        // maxValue is in milliseconds: a KEY_DURATION of 10,000,000 us shows as 10,000.
        assertEquals(10_000f, range.maxValue)
        // Keeping 2,000 to 6,000 ms selects bytes 2,000 up to 6,000 of the source under
        // TimedMediaExtractor's clock.
        range.setProgress(2_000f, 6_000f)
        tap(trim.findViewById(R.id.tvSave))
        latestDialogView(R.id.etFileName).let { (it as EditText).setText("cut") }
        tap(latestDialogView(R.id.btnSave))
        // The save finishes off the main thread; it is done once the new bean appears in the
        // store.
        waitUntil { TrimAudioStore.getTrimAudios().isNotEmpty() }

        val made = TrimAudioStore.getTrimAudios().single()
        assertEquals("cut", made.ringName)
        // The duration is end minus start: 6,000 − 2,000 = 4,000 ms.
        assertEquals(4_000L, made.duration)
        assertEquals(File(TrimAudioActivity.getOutputDir(app), "cut").path, made.filePath)
        // The kept four tenths of the track: 10,000 × 4 / 10 = 4,000 bytes, written in samples of
        // at most 1,000 bytes each.
        assertEquals(SOURCE_BYTES * 4L / 10, File(made.filePath).length())
        idle()
        // The Me tab built by meTab is still alive and lists the new ringtone without being
        // rebuilt.
        assertEquals(listOf("cut"), me.names())
        assertEquals(View.INVISIBLE, empty.visibility)

        // the success dialog's "go" shows the Me tab: the maker pages close
        tap(latestDialogView(R.id.btnGoSetting))
        assertTrue(trim.isFinishing)
        assertTrue(make.isFinishing)
    }

    /** Makes the Make page, taps [card] and answers the picker with [picked]. */
    private fun importThroughMake(card: Int, picked: File): MakeActivity {
        // Repeats the setup of the full import test for a given card and file; reader is reset so
        // that a value it takes later comes from this import.
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions)
        PickerProvider.file = picked
        PickerProvider.reader = null
        // Registers the provider again, so the content URI resolves to this test's file.
        Robolectric.setupContentProvider(PickerProvider::class.java, PickerProvider.AUTHORITY)
        val make = start(Robolectric.buildActivity(MakeActivity::class.java))
        tap(make.findViewById(card))
        val pick = shadowOf(make).nextStartedActivityForResult
        assertEquals(pick.intent, shadowOf(make).nextStartedActivity)
        shadowOf(make).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PickerProvider.uri()))
        return make
    }

    @Test
    @Config(shadows = [EmptyTrackMuxer::class])
    fun anAudioFileWithoutSamplesIsRefusedWithAToast() {
        // A zero-length file. With EmptyTrackMuxer in place the remux cannot finish, and the
        // import ends in a toast instead of opening the trimmer.
        val make = importThroughMake(R.id.clImportAudio, File(app.cacheDir, "empty.m4a").apply { writeBytes(ByteArray(0)) })
        waitUntil { ShadowToast.getLatestToast() != null }
        assertNull(shadowOf(make).nextStartedActivity)
    }

    @Test
    fun anImportedVideoIsCopiedOffTheMainThread() {
        // The video card gets the same picker answer, and PickerProvider records which thread
        // opens the file.
        importThroughMake(R.id.clImportVideo, File(app.cacheDir, "picked.mp4").apply { writeBytes(ByteArray(SOURCE_BYTES)) })
        waitUntil { PickerProvider.reader != null }
        // The picked file was read on a thread other than the main looper's.
        assertNotEquals(Looper.getMainLooper().thread, PickerProvider.reader)
    }

    @Test
    fun theSettingsPageOpensThePrivacyPageInHtmlActivity() {
        val me = meTab()
        tap(me.requireView().findViewById(R.id.settingsButton))
        // The settings button starts SettingActivity from the host activity, and that intent is
        // then used to build the real page.
        val open = shadowOf(me.requireActivity()).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, open.component!!.className)
        val settings = start(Robolectric.buildActivity(SettingActivity::class.java, open))
        tap(settings.findViewById(R.id.privacyButton))
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(HtmlActivity::class.java.name, page.component!!.className)
        val html = start(Robolectric.buildActivity(HtmlActivity::class.java, page))
        // ShadowWebView's lastLoadedUrl shows that the page loaded the privacy_url string
        // resource.
        assertEquals(app.getString(R.string.privacy_url), shadowOf(html.webView).lastLoadedUrl)
    }

    @Test
    fun theReportFormRefusesEmptyContent() {
        val report = start(Robolectric.buildActivity(ReportActivity::class.java))
        // With the content still empty, the send button keeps the page open and shows a toast.
        tap(report.findViewById(R.id.btn))
        assertFalse(report.isFinishing)
        assertNotNull(ShadowToast.getLatestToast())

        report.findViewById<EditText>(R.id.reportContentEdit).setText("wrong picture")
        // The counter shows typed characters out of 100, and "wrong picture" has 13.
        assertEquals("13/100", report.findViewById<TextView>(R.id.msgCount).text.toString())
        tap(report.findViewById(R.id.btn))
        assertTrue(report.isFinishing)
    }

    /**
     * One AAC channel at 44,100 Hz lasting 10,000,000 us (10 s). The largest sample is a tenth of
     * the source, 1,000 bytes.
     */
    private fun audioFormat() = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44_100, 1).apply {
        setLong(MediaFormat.KEY_DURATION, 10_000_000L)
        setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, SOURCE_BYTES / 10)
    }

    companion object {
        /**
         * The size of the picked file and of the source track; the byte and duration arithmetic of
         * the trim test rests on it.
         */
        const val SOURCE_BYTES = 10_000

        /**
         * The value the hidden-string stand-in (strings.StringLookup) answers at the first line of
         * MakeActivity.kt holding [code]: "#FF" and six decimal digits of "file:line". MakeActivity reads the
         * picked track's mime type, its audio prefix and its largest sample size under such keys.
         */
        fun makeActivityKey(code: String): String {
            // A relative path resolves against the working directory, so the test must run from
            // the module directory.
            val lines = File("src/main/java/com/rentera/app/activity/MakeActivity.kt").readLines()
            val line = lines.indexOfFirst { code in it } + 1
            assertTrue(code, line > 0)
            // floorMod keeps a negative hashCode within 0..999,999, and %06d pads it, so the key
            // is always #FF followed by exactly six digits.
            return String.format("#FF%06d", Math.floorMod("MakeActivity.kt:$line".hashCode(), 1000000))
        }
    }

    /** The system picker's document provider: serves the picked file, described as MakeActivity reads it. */
    class PickerProvider : ContentProvider() {
        companion object {
            const val AUTHORITY = "test.picker"
            /**
             * Must be set before uri() is built or the provider opens the file.
             */
            lateinit var file: File
            /** The thread that last opened the picked file. */
            var reader: Thread? = null
            fun uri(): Uri = Uri.parse("content://$AUTHORITY/${file.name}")
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Recorded on every open, so the video test can tell which thread read the file.
            reader = Thread.currentThread()
            // A read-only descriptor on the real file. Its FileDescriptor is the data source under
            // which the track is registered below.
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // The format carries, under the keys MakeActivity looks up, the audio prefix as the
            // mime value and 64 × 1024 = 65,536 as the largest sample size.
            val audioPrefix = makeActivityKey("mime.contains(StringLookup.lookup(")
            val format = MediaFormat().apply {
                setString(makeActivityKey("format.getString(StringLookup.lookup("), audioPrefix)
                setInteger(makeActivityKey("format.getInteger(StringLookup.lookup("), 64 * 1024)
            }
            // Registers the whole file as one track for this descriptor; each open registers it
            // again.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(pfd.fileDescriptor), format, file.readBytes())
            return pfd
        }

        /**
         * Only openFile and getType take part in the picker flow; query returns null and the write
         * methods change nothing.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String = "audio/mp4"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A device's muxer on a track that got no sample: it cannot stop (Robolectric's writes an empty file). */
    @Implements(MediaMuxer::class)
    class EmptyTrackMuxer : ShadowMediaMuxer() {
        /**
         * The MediaMuxer this shadow belongs to, injected by Robolectric so its private state
         * field can be set.
         */
        @RealObject private lateinit var muxer: MediaMuxer

        @Implementation
        protected fun stop() {
            ReflectionHelpers.setField(muxer, "mState", 2) // stopped, as the platform leaves it
            // The exception that MakeActivity meets when it stops the muxer after remuxing an
            // empty file.
            throw IllegalStateException("Failed to stop the muxer")
        }
    }

    /**
     * The shadow extractor hands out a track's bytes in buffer-sized samples but has no clock; this one
     * spreads the track's duration evenly over its bytes, so sample times and seeking behave as on a device.
     */
    @Implements(MediaExtractor::class)
    class TimedMediaExtractor : ShadowMediaExtractor() {
        /**
         * These read ShadowMediaExtractor's private fields by name: the selected track, each
         * track's read offset, and each track's format and sample bytes.
         */
        private fun track(): Int = ReflectionHelpers.getField(this, "selectedTrackIndex")
        private fun positions(): IntArray = ReflectionHelpers.getField(this, "trackSampleReadPositions")
        private fun info(track: Int): Any = ReflectionHelpers.getField<List<Any>>(this, "tracks")[track]
        private fun size(track: Int) = ReflectionHelpers.getField<ByteArray>(info(track), "sampleData").size
        private fun durationUs(track: Int): Long {
            val format = ReflectionHelpers.getField<MediaFormat>(info(track), "format")
            // A track without KEY_DURATION gets duration 0, so each of its samples reports time 0
            // and seekTo leaves its offset as it is.
            return if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
        }

        @Implementation
        protected fun getSampleTime(): Long {
            val track = track()
            // −1 means there is no current sample: no track is selected, or every byte of the
            // track has been read.
            if (track < 0 || positions()[track] >= size(track)) return -1
            // Time is proportional to the read offset. With 10,000 bytes over 10,000,000 us,
            // offset 2,000 gives 2,000 × 10,000,000 / 10,000 = 2,000,000 us.
            return positions()[track] * durationUs(track) / size(track)
        }

        @Implementation
        protected fun seekTo(timeUs: Long, mode: Int) {
            val track = track()
            val duration = durationUs(track)
            // Nothing moves without a selected track or a duration. The mode argument is never
            // read, so every seek lands on the exact byte.
            if (track < 0 || duration <= 0) return
            // The inverse of getSampleTime: seeking that track to 6,000,000 us sets the offset to
            // 6,000. Times past the end clamp to the track size, which then reads as −1.
            positions()[track] = (timeUs * size(track) / duration).toInt().coerceIn(0, size(track))
        }
    }
}
