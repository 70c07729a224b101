/*
 * Runs RingtoneListFragment and RingtoneFragment in Robolectric against a local ContentServer,
 * whose base URL RingtoneApi reads from a system property. The tests assert on loaded pages,
 * feed-ad placement, preview playback through the fragment's RingtoneUtil player, and the
 * set-as-ringtone flow. setUp starts the server on a free port, points the property at it and
 * closes the ad-free window held in CashOutProgress; tearDown undoes all three. Work on network
 * and player threads is awaited by waitFor, which moves the main looper in steps until a condition
 * holds or 15 seconds pass. MediaProvider, installed under the media authority, records inserted
 * rows and backs each opened id with a temp file, so the saved ringtone can be checked byte for
 * byte.
 */
package com.rentera.app

import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.jtkj.questions.buychannel.BuyChannelSdk
import com.rentera.app.adapter.RingtoneViewPagerAdapter
import com.rentera.app.fragment.ImgListFragment
import com.rentera.app.fragment.RingtoneFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import api.RingtoneApi
import app.core.CashOutProgress
import com.rentera.app.bean.RingtoneAdItemBean
import com.rentera.app.bean.RingtoneBean
import com.rentera.app.details.video.VideoCacheManager
import com.rentera.app.fragment.RingtoneListFragment
import com.rentera.app.ringtone.RingtoneUtil
import com.rentera.app.dialog.SettingRingPermissionDialog
import com.rentera.app.view.LoadingStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import permission.PermissionHelper
import java.io.File
import java.time.Duration

/** The ringtone tab's list against the content server stand-in: paging, preview playback, "set as ringtone". */
@RunWith(RobolectricTestRunner::class)
@Config(application = JTApplication::class)
class RingtoneTabTest {

    /** Stands in for the device's media provider: keeps the rows and files it is given, audio for every row. */
    class MediaProvider : ContentProvider() {
        /**
         * Keeps insertion order; ids are 1, 2, … taken from the row count at insert time.
         */
        val rows = LinkedHashMap<Long, ContentValues>()
        /**
         * A file is created on the first open of an id and reused afterwards, so the bytes a
         * writer left can be read back.
         */
        val files = HashMap<Long, File>()

        override fun onCreate() = true
        override fun getType(uri: Uri) = "audio/mpeg"

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // rows.size + 1 gives the first insert id 1, which is why the tests look up rows[1]
            // and files[1].
            val id = rows.size + 1L
            // Copied, so later changes the caller makes to its ContentValues leave the stored row
            // as it was.
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           args: Array<out String>?, order: String?): Cursor {
            // Whatever the selection text says, a row matches when any of its values equals the
            // first selection argument. Each match adds a row holding only its id.
            val cursor = MatrixCursor(projection)
            rows.filter { row -> row.value.valueSet().any { it.value == args?.get(0) } }
                .forEach { cursor.addRow(arrayOf<Any>(it.key)) }
            return cursor
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // parseId takes the trailing id of the URI.
            val file = files.getOrPut(ContentUris.parseId(uri)) { File.createTempFile("media", null) }
            // parseMode turns a mode string such as "w" or "r" into descriptor flags, so writer
            // and reader open the same file in their own modes.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }

        /**
         * Updates and deletes change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var server: ContentServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        server = ContentServer.start(0, null)
        // Every RingtoneApi request in the test goes to this server while the property is set.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        // as JTApplication.initSdks does once privacy is agreed
        VideoCacheManager.getInstance().setContext(app)
        closeAdFreeWindow()
    }

    /** The ad-free window lives in CashOutProgress for the whole run: start and leave with none open. */
    private fun closeAdFreeWindow() =
        CashOutProgress::class.java.getDeclaredField("cashOutTotal").apply { isAccessible = true }.set(CashOutProgress, 0L)

    @After
    fun tearDown() {
        // Closed again, so a test that opened the window leaves the next test's feed as it finds
        // it.
        closeAdFreeWindow()
        System.clearProperty(RingtoneApi.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * The default 10 ms step lets posted work and short delays run on each call.
     */
    private fun idle(millis: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Moves the clock on until [done] holds (answers, downloads and the player work on other threads). */
    private fun waitFor(step: Long = 10, done: () -> Boolean) {
        // Bounded by wall time; the final assert reports a timeout when done still does not hold.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each turn moves the looper's clock, and with it the player's clock, by step. The
            // sleep gives the other threads real time.
            idle(step)
            Thread.sleep(5)
        }
        assertTrue("not done in time", done())
    }

    private fun openList(loaded: Boolean = true): RingtoneListFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the views created during onCreate inflate with
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = RingtoneListFragment()
        fragment.arguments = Bundle().apply {
            // The list reads its padding and featured flag from these arguments; the test compares
            // what it loads with featuredPage.
            putInt(RingtoneListFragment.paddingArgKey, 16)
            putBoolean(RingtoneListFragment.featuredArgKey, true)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With loaded false the caller waits for its own condition, such as an error state, or
        // removes the fragment first.
        if (loaded) waitFor { fragment.ringtones.isNotEmpty() }
        // the buttons ignore taps within a second of the last one (and of boot)
        idle(1100)
        return fragment
    }

    private fun RingtoneListFragment.recycler() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun RingtoneListFragment.row(position: Int): View =
        recycler().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The cast fails for a feed-ad row, so only positions that hold ringtones may be passed.
     */
    private fun RingtoneListFragment.bean(position: Int) = ringtones[position] as RingtoneBean

    private fun featuredPage(page: Int) =
        runBlocking { RingtoneApi.unwrap(RingtoneApi.service().getFeaturedList(page, 10)) }.list!!.map { it.ringName }

    @Test
    fun listShowsPageOneAndLoadingMoreAppendsPageTwo() {
        val fragment = openList()
        val items = fragment.ringtones
        // filterIsInstance drops the ad rows, leaving the ringtones in server order.
        assertEquals(featuredPage(1), items.filterIsInstance<RingtoneBean>().map { it.ringName })
        // feed-ad rows every interval, never first
        val interval = config.RemoteConfig.feedAdConfig().ringtone
        assertTrue(items.any { it is RingtoneAdItemBean })
        items.forEachIndexed { i, item ->
            if (item is RingtoneAdItemBean) {
                val before = items.subList(0, i).count { it is RingtoneBean }
                // before counts the ringtones above the ad row; it must be positive and a multiple
                // of interval.
                assertTrue(before > 0 && before % interval == 0)
            }
        }
        assertEquals(items.size, fragment.recycler().adapter!!.itemCount)

        val changes = ArrayList<String>()
        // Records the adapter's notifications, to show that a second page is announced as one
        // insertion at the end, with no change to the rows already there.
        fragment.recycler().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) {
                changes.add("inserted $start+$count")
            }

            override fun onItemRangeChanged(start: Int, count: Int) {
                changes.add("changed $start+$count")
            }
        })
        val firstPageSize = items.size
        // autoLoadMore starts the same load the user triggers by reaching the end of the list.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { items.size > firstPageSize }
        assertEquals(featuredPage(1) + featuredPage(2), items.filterIsInstance<RingtoneBean>().map { it.ringName })
        // For example, a first page of 12 items followed by 12 new ones must give exactly
        // "inserted 12+12".
        assertEquals(listOf("inserted $firstPageSize+${items.size - firstPageSize}"), changes)
        assertEquals(items.size, fragment.recycler().adapter!!.itemCount)
    }

    @Test
    fun theAdFreeWindowLeavesOutTheFeedAdRows() {
        // Adding 60,000 opens the ad-free window, so every item in the list casts to RingtoneBean.
        CashOutProgress.addAmount(60_000)
        val fragment = openList()
        assertEquals(featuredPage(1), fragment.ringtones.map { (it as RingtoneBean).ringName })
    }

    @Test
    fun playingARowStartsThePlayerOnItsRingtoneAndASecondRowStopsTheFirst() {
        val fragment = openList()
        // ringtoneUtil is private, so its player is reached through reflection.
        val player = (RingtoneListFragment::class.java.getDeclaredField("ringtoneUtil")
            .apply { isAccessible = true }.get(fragment) as RingtoneUtil).player
        // The URI of the item loaded in the player, compared with the bean's url.
        fun playing() = player.currentMediaItem!!.localConfiguration!!.uri.toString()
        // the player may play a ringtone through between two looks: note that it started
        var started = false
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                started = started || isPlaying
            }
        })

        // openList has already moved past the one-second tap guard, so a plain performClick
        // registers.
        fragment.row(0).findViewById<View>(R.id.ivPlay).performClick()
        assertEquals(fragment.bean(0).url, playing())
        assertTrue(player.playWhenReady)
        assertTrue(fragment.row(0).findViewById<View>(R.id.ivPlay).isSelected)
        assertEquals(View.VISIBLE, fragment.row(0).findViewById<View>(R.id.progressBar).visibility)
        waitFor { started }

        // Playing row 1 moves the player to its url and clears both the playing state and the
        // selection of row 0.
        fragment.row(1).findViewById<View>(R.id.ivPlay).performClick()
        assertEquals(fragment.bean(1).url, playing())
        assertFalse(fragment.bean(0).isPlay.value!!)
        assertFalse(fragment.row(0).findViewById<View>(R.id.ivPlay).isSelected)
        assertTrue(fragment.row(1).findViewById<View>(R.id.ivPlay).isSelected)
        // at its end the row stops (the player's clock is the looper's: larger steps through the 28 s)
        waitFor(step = 200) { player.playbackState == Player.STATE_ENDED }
        assertFalse(fragment.bean(1).isPlay.value!!)
        assertFalse(fragment.row(1).findViewById<View>(R.id.ivPlay).isSelected)
    }

    @Test
    fun aRowScrolledAwayAndReusedFollowsItsNewRingtoneNotTheOneStillPlaying() {
        val fragment = openList()
        val recycler = fragment.recycler()
        // The holder at position 2 is kept, so it can be followed as it is recycled.
        val row = recycler.findViewHolderForAdapterPosition(2)!!
        val play = row.itemView.findViewById<View>(R.id.ivPlay)
        // with the server gone the ringtone keeps loading while the clock stands
        server.stop()
        play.performClick()
        repeat(40) {
            // Scrolls while the holder is still bound at position 2 or above it, or is detached,
            // so it ends attached and bound to a later ringtone.
            if (row.bindingAdapterPosition <= 2 || !row.itemView.isAttachedToWindow) recycler.scrollBy(0, 60)
            // idle without a duration runs only what is due and leaves the clock where it is.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // playing the ringtone the row shows now stops the first one
        play.performClick()
        // The first bean is no longer playing, and the bean now bound to this row is the one that
        // is playing.
        assertTrue(fragment.bean(2).isPlay.value == false && fragment.bean(row.bindingAdapterPosition).isPlay.value!!)
        assertTrue(play.isSelected)
    }

    @Test
    fun aLoadedRingtoneGoesIntoABundleAndComesBack() {
        val bean = openList().bean(0)
        // Writing to a Parcel and reading it back from offset 0 sends the bean through real
        // serialization; assertEquals then compares it with the original through equals.
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putSerializable("ringtone", bean) })
        parcel.setDataPosition(0)
        assertEquals(bean, parcel.readBundle(javaClass.classLoader)!!.getSerializable("ringtone"))
        parcel.recycle()
    }

    @Test
    fun closingTheListWhileItsPageLoadsEndsTheRequestQuietly() {
        val errors = uncaughtWhileTheServerIsSilent {
            val fragment = openList(loaded = false)
            // Removed before its first page has arrived.
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
            // Half a second of looper and wall time for the pending request to end after the
            // fragment is gone.
            repeat(50) { idle(); Thread.sleep(10) }
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    private fun installMediaProvider(): MediaProvider =
        Robolectric.buildContentProvider(MediaProvider::class.java)
            .create(ProviderInfo().apply { authority = "media" }).get()

    private fun grantPermissions() {
        shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions)
    }

    @Test
    fun setAsRingtoneSavesTheFileAndMakesItTheDefaultRingtone() {
        val media = installMediaProvider()
        grantPermissions()
        val fragment = openList()
        val bean = fragment.bean(0)

        // a paid user of a release build: no debug ad follows the rewarded one
        BuyChannelSdk.setBuyUser(true)
        // The finally block clears the buyer flag, so it does not carry into later tests.
        try {
            fragment.row(0).findViewById<View>(R.id.tvBtn).performClick()
            // The flow is done once the system's default ringtone setting has been written.
            waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
            // Six more seconds without a change in the stored count show that no further ad was
            // watched.
            val watched = CashOutProgress.getStoredCount()
            idle(6000)
            assertEquals(watched, CashOutProgress.getStoredCount())
        } finally {
            BuyChannelSdk.setBuyUser(false)
        }

        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // The first inserted row has id 1, so the default ringtone is EXTERNAL_CONTENT_URI with 1
        // appended.
        assertEquals(ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), ringtone)
        // Downloads the url again and compares it with what was written to media file 1: the saved
        // file is the one served.
        val served = client.newCall(Request.Builder().url(bean.url).build()).execute().body()!!.bytes()
        assertTrue(served.contentEquals(media.files[1]!!.readBytes()))
        // Some column of the inserted row holds the ringtone's name.
        assertTrue(media.rows[1]!!.valueSet().any { it.value == bean.ringName })
        assertTrue(ShadowToast.shownToastCount() > 0)
    }

    @Test
    fun aFailedDownloadShowsTheFailureAndLeavesTheRingtoneUnchanged() {
        val media = installMediaProvider()
        grantPermissions()
        val fragment = openList()
        // Stopped after the list has loaded, so only the download fails.
        server.stop()

        fragment.row(0).findViewById<View>(R.id.tvBtn).performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        idle(1000)
        // A second after the failure, the dialog shown last is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Nothing is inserted, and the default ringtone stays unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertTrue(media.rows.isEmpty())
    }

    @Test
    fun aFailedPageShowsTheErrorAndRetryLoadsIt() {
        // A server started and stopped at once gives a base URL on which nothing listens, so the
        // first load fails.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, ContentServer.start(0, null).apply { stop() }.baseUrl())
        val fragment = openList(loaded = false)
        val state = fragment.requireView().findViewById<LoadingStateView>(R.id.loadingView)
        waitFor { state.state == LoadingStateView.State.ERROR }

        // Points back at the live server before the retry, so the retry loads page one.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        state.findViewById<View>(R.id.btnRetry).performClick()
        waitFor { state.state == LoadingStateView.State.SUCCESS }
        assertEquals(featuredPage(1), fragment.ringtones.filterIsInstance<RingtoneBean>().map { it.ringName })
    }

    /** The system's "modify system settings" switch for this app. */
    private fun setWriteSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)

    @Test
    fun withoutWriteSettingsTheDialogLeadsToTheSystemScreenAndTheRingtoneIsSetOnReturn() {
        installMediaProvider()
        grantPermissions()
        // MODE_ERRORED denies the write-settings op, so setting a ringtone first asks for that
        // permission.
        setWriteSettings(AppOpsManager.MODE_ERRORED)
        val fragment = openList()

        fragment.row(0).findViewById<View>(R.id.tvBtn).performClick()
        waitFor { ShadowDialog.getLatestDialog() is SettingRingPermissionDialog }
        // Waits past the one-second tap guard before tapping confirm in the dialog.
        idle(1100)
        (ShadowDialog.getLatestDialog() as SettingRingPermissionDialog).binding.tvConfirm.performClick()
        val activity = shadowOf(fragment.requireActivity())
        val settings = activity.nextStartedActivityForResult
        // The intent's data is the bare package name, compared as a string.
        assertEquals(app.packageName, settings.intent.data.toString())
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))

        setWriteSettings(AppOpsManager.MODE_ALLOWED)
        // RESULT_CANCELED still leads to the ringtone being set, so on return the flow checks the
        // permission again rather than the result code.
        activity.receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
    }

    private fun openTab(): RingtoneFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val tab = RingtoneFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // getFragment is null until ViewPager2 creates the page, so the first wait covers its
        // creation and the second its first load.
        waitFor { (tab.pager().adapter as RingtoneViewPagerAdapter).getFragment(0)?.view != null }
        waitFor { tab.page(0).ringtones.isNotEmpty() }
        return tab
    }

    private fun RingtoneFragment.pager() = requireView().findViewById<ViewPager2>(R.id.viewPager)

    private fun RingtoneFragment.tabs() = requireView().findViewById<TabLayout>(R.id.tabLayout)

    private fun RingtoneFragment.page(position: Int) =
        (pager().adapter as RingtoneViewPagerAdapter).getFragment(position) as RingtoneListFragment

    @Test
    fun theTabShowsTheFeaturedRingtonesAndTheVideoRingtonesBelowTheStatusBar() {
        val tab = openTab()
        // The tab bar's top margin equals the status bar height.
        assertEquals(BarUtils.getStatusBarHeight(), (tab.tabs().layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(2, tab.tabs().tabCount)
        assertEquals(featuredPage(1), tab.page(0).ringtones.filterIsInstance<RingtoneBean>().map { it.ringName })

        tab.tabs().getTabAt(1)!!.select()
        idle(500)
        assertEquals(1, tab.pager().currentItem)
        val videos = (tab.pager().adapter as RingtoneViewPagerAdapter).getFragment(1) as ImgListFragment
        // The second page is an ImgListFragment whose type argument is 6.
        assertEquals(6, videos.requireArguments().getInt(ImgListFragment.typeArgKey))
    }

    @Test
    fun aPageSwitchShowsAPaidUserAnInterstitial() {
        val tab = openTab()
        ads.manager.AdManager.getInstance().resetLoading()
        val watched = CashOutProgress.getStoredCount()
        // As a user who has not paid, switching tabs shows no ad: after a second the count is
        // unchanged.
        tab.tabs().getTabAt(1)!!.select()
        idle(1000)
        assertEquals(watched, CashOutProgress.getStoredCount())

        BuyChannelSdk.setBuyUser(true)
        try {
            // As a paid user, switching back raises the stored count by exactly one.
            tab.tabs().getTabAt(0)!!.select()
            waitFor { CashOutProgress.getStoredCount() == watched + 1 }
        } finally {
            BuyChannelSdk.setBuyUser(false)
        }
    }

    @Test
    fun hidingTheTabHidesItsVisiblePageAndStopsThePreview() {
        val tab = openTab()
        val list = tab.page(0)
        val player = (RingtoneListFragment::class.java.getDeclaredField("ringtoneUtil")
            .apply { isAccessible = true }.get(list) as RingtoneUtil).player
        // Waits past the one-second tap guard before tapping play.
        idle(1100)
        list.row(0).findViewById<View>(R.id.ivPlay).performClick()
        waitFor { player.isPlaying }

        // Setting the hint on the tab passes false down to its visible page, which stops the
        // player to STATE_IDLE and clears the row's playing state.
        tab.userVisibleHint = false
        assertFalse(list.userVisibleHint)
        idle(100)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertFalse(list.bean(0).isPlay.value!!)
    }
}
