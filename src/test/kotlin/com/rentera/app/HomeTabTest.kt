/*
 * Runs MainActivity with its home fragment against the class-wide ContentServer. waitFor pumps the
 * main looper until network answers have been applied to the views. Tests cover the loaded cards
 * and strips, the error state and retry, intents to the detail and "more" screens, the no-ads
 * offer, card playback and setting a ringtone. State shared across the process is reset around
 * every test: the base URL property, the buy-user flag, CashOutProgress's total (reset through
 * reflection), and every opened activity, which is destroyed so none stays registered on EventBus.
 * Setting a ringtone goes through MediaStoreProvider, which backs each inserted row with a temp
 * file.
 */
package com.rentera.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import api.RingtoneApi
import app.core.CashOutProgress
import com.jtkj.questions.buychannel.BuyChannelSdk
import app.model.DownloadEvent
import com.google.android.material.tabs.TabLayout
import com.rentera.app.activity.CarefullySelectedRingtoneActivity
import com.rentera.app.activity.MainActivity
import com.rentera.app.activity.CarefullySelectedWallpaperActivity
import com.rentera.app.adapter.CarefullySelectedAdapter
import com.rentera.app.bean.FeatureAllBean
import com.rentera.app.databinding.FragmentCarefullySelectedBinding
import com.rentera.app.details.DetailBean
import com.rentera.app.details.video.VideoCacheManager
import com.rentera.app.details.wallpaper.WallpaperDetailActivity
import com.rentera.app.dialog.NoAdAgainDialog
import com.rentera.app.dialog.NoAdDialog
import com.rentera.app.fragment.CarefullySelectedFragment
import com.rentera.app.fragment.ImgListFragment
import com.rentera.app.fragment.RingtoneListFragment
import com.rentera.app.view.LoadingStateView
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.PermissionHelper
import java.io.File
import java.time.Duration

/** The home tab (CarefullySelectedFragment) in an activity, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    companion object {
        @ClassRule
        @JvmField
        val contentServer = ContentServerRule()
        private val server: ContentServer get() = contentServer.server
    }

    /**
     * Only showHome assigns it, so tearDown checks isInitialized before destroying.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /** The "more" screens a test opened: destroyed after it, so none stays on the event bus. */
    private val opened = ArrayList<ActivityController<*>>()
    private lateinit var activity: MainActivity
    private lateinit var fragment: CarefullySelectedFragment

    @Before
    fun setUp() {
        // Reset every test because the failing-server test points the property at a stopped
        // server.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        closeAdFreeWindow()
        // as JTApplication.initSdks does once the privacy terms are agreed
        VideoCacheManager.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Screens opened from the home tab are destroyed before the main activity.
        opened.forEach { it.destroy() }
        if (::controller.isInitialized) controller.destroy()
        // One test marks the user as a buyer; this keeps later tests from seeing a paid user.
        BuyChannelSdk.setBuyUser(false)
        closeAdFreeWindow()
    }

    /** As in a new process: CashOutProgress keeps the ad-free window in memory for the whole test run. */
    private fun closeAdFreeWindow() =
        CashOutProgress::class.java.getDeclaredField("cashOutTotal").apply { isAccessible = true }.set(CashOutProgress, 0L)

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done] holds (answers arrive from OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        // Same 10 s real-time deadline and 10 ms polling as in ContentApiTest, since answers come
        // from real sockets.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("not in time", done())
    }

    /** MainActivity, whose first tab is the home tab. */
    private fun showHome() {
        controller = Robolectric.buildActivity(MainActivity::class.java)
        activity = controller.setup().get()
        idle()
        // single() fails if the home fragment is missing or present twice.
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<CarefullySelectedFragment>().single()
        // the click actions ignore taps within a second of the last one
        idle(2000)
    }

    /**
     * Robolectric only records an activity start, so the recorded intent is built and set up here
     * by hand. The theme goes on before setup, and the controller is kept in opened for tearDown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme)
        opened.add(controller)
        return controller.setup().get()
    }

    /**
     * Re-bound from the fragment's current view on every access, so it always reflects the view on
     * screen.
     */
    private val binding get() = FragmentCarefullySelectedBinding.bind(fragment.requireView())

    /**
     * The state view reaches SUCCESS once the home data has been applied.
     */
    private fun loaded() = binding.stateView.state == LoadingStateView.State.SUCCESS

    private fun RecyclerView.clickItem(position: Int) {
        // The list gets no layout pass by itself here; measuring and laying it out at 1080x600
        // creates view holders. A position outside that area would have no holder, and the !!
        // would fail.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 600)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun homeShowsTheServersRingtonesAndStrips() {
        // Fetches the same data the fragment will load, to compare it against the views.
        val features: FeatureAllBean = runBlocking { RingtoneApi.unwrap(RingtoneApi.service().loadFeatures()) }
        showHome()
        waitFor { loaded() }

        val cards = listOf(binding.itemTop1, binding.itemTop2, binding.itemTop3)
        // The first three ringtones fill the three top cards in order, by name and singer.
        cards.forEachIndexed { i, card ->
            assertEquals(features.ringtones[i].ringName, card.tvRingtoneName.text.toString())
            assertEquals(features.ringtones[i].singerName, card.tvAuthorName.text.toString())
        }
        val wallpapers = binding.rvWallpaper.adapter as CarefullySelectedAdapter
        // The adapter appends one tail item after the wallpapers: with 5 wallpapers, itemCount is
        // 6 and position 5 has TAIL_TYPE.
        assertEquals(features.wallpapers.size + 1, wallpapers.itemCount)
        assertEquals(CarefullySelectedAdapter.TAIL_TYPE, wallpapers.getItemViewType(features.wallpapers.size))
        // The video strip follows the same rule of one extra tail item.
        assertEquals(features.videos.size + 1, binding.rvRingtoneVideo.adapter!!.itemCount)
    }

    @Test
    fun aFailingServerShowsTheErrorStateAndRetryLoads() {
        // Started and then stopped at once, so the base URL points at a server that no longer
        // answers and the home request fails.
        val down = ContentServer.start(0, null)
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, down.baseUrl())
        down.stop()
        showHome()
        waitFor { binding.stateView.state == LoadingStateView.State.ERROR }
        assertEquals(View.GONE, binding.contentLayout.visibility)

        // The property is restored before retry, so the retried request reaches the live server.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        binding.stateView.findViewById<View>(R.id.btnRetry).performClick()
        waitFor { loaded() }
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertTrue(binding.itemTop1.tvRingtoneName.text.isNotEmpty())
    }

    @Test
    fun tappingAWallpaperOpensItsDetailAtThatPosition() {
        showHome()
        waitFor { loaded() }
        // Position 1 is the second wallpaper.
        binding.rvWallpaper.clickItem(1)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, started.component!!.className)
        val detail = started.getSerializableExtra(WallpaperDetailActivity.DetailBeanKey) as DetailBean<*>
        // The detail opens at the tapped index.
        assertEquals(1, detail.initPosition)
        // the "more" tail is not part of the list handed on
        assertEquals(binding.rvWallpaper.adapter!!.itemCount - 1, detail.data.size)
    }

    @Test
    fun theMoreRingtonesLinkOpensTheFeaturedRingtoneList() {
        showHome()
        waitFor { loaded() }
        binding.llRingtoneMore.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CarefullySelectedRingtoneActivity::class.java.name, started.component!!.className)
        // The recorded intent is launched by hand so its list can be checked.
        val more = open(CarefullySelectedRingtoneActivity::class.java, started)
        val list = more.supportFragmentManager.findFragmentById(R.id.flContent) as RingtoneListFragment
        // The featured ringtone list fills from the server.
        waitFor { (list.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun theMoreWallpapersScreenHasTwoTabsAndTakesTheAdRequestsOfThePagesAboveIt() {
        showHome()
        waitFor { loaded() }
        // ad-free, so the pages leave no feed ads behind in GridFeedAds (a process-wide cache)
        CashOutProgress.addAmount(60_000L)
        binding.llWallpaperMore.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CarefullySelectedWallpaperActivity::class.java.name, started.component!!.className)
        val more = open(CarefullySelectedWallpaperActivity::class.java, started)
        // The "more wallpapers" screen shows two tabs.
        assertEquals(2, more.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val page = more.supportFragmentManager.fragments.filterIsInstance<ImgListFragment>().first()
        waitFor { (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }

        // a detail page's exit event stops at this screen instead of reaching the main screen below it
        val below = Below()
        // Registered after the "more" screen, which therefore sits between the sender and this
        // subscriber.
        EventBus.getDefault().register(below)
        EventBus.getDefault().post(DownloadEvent("detail exit"))
        // While the "more" screen is alive, the event does not reach Below.
        idle()
        assertEquals(0, below.heard)
        // The "more" screen is the only opened one, at index 0. Destroying it takes it off the
        // bus, so the next post reaches Below at once under EventBus's default posting mode.
        opened.removeAt(0).destroy()
        EventBus.getDefault().post(DownloadEvent("detail exit"))
        // Unregistered before the assertion, so a failure leaves no subscriber behind.
        EventBus.getDefault().unregister(below)
        assertEquals(1, below.heard)
    }

    class Below {
        var heard = 0

        @Subscribe
        fun onEvent(event: DownloadEvent) {
            heard++
        }
    }

    @Test
    fun acceptingTheNoAdsOfferOpensTheAdFreeWindow() {
        // Marks the user as a buyer, which makes the home tab show a banner and offer removing
        // ads; tearDown clears it.
        BuyChannelSdk.setBuyUser(true)
        showHome()
        waitFor { loaded() }
        assertEquals(View.VISIBLE, binding.flBannerAd.visibility)
        // No ad-free window is open yet.
        assertFalse(CashOutProgress.checkReached())

        // a paid user's first visit offers it; a rewarded video, then the second offer and another video
        (ShadowDialog.getLatestDialog() as NoAdDialog).binding.tvNoAd.performClick()
        // Waits until the second offer has replaced the first.
        waitFor { ShadowDialog.getLatestDialog() is NoAdAgainDialog }
        // The offer's button ignores taps within a second, so the tap waits.
        idle(2000)
        (ShadowDialog.getLatestDialog() as NoAdAgainDialog).binding.tvSure.performClick()
        // Accepting the second offer opens the ad-free window, and the banner turns INVISIBLE.
        waitFor { CashOutProgress.checkReached() }
        assertEquals(View.INVISIBLE, binding.flBannerAd.visibility)
    }

    @Test
    fun playingACardShowsItsProgressResetsTheOthersAndStopsWhenPaused() {
        showHome()
        waitFor { loaded() }
        // Playing a card selects it, shows its progress bar and gives the shared player a media
        // item with a non-empty URI.
        binding.itemTop1.ivPlay.performClick()
        assertTrue(binding.itemTop1.ivPlay.isSelected)
        assertEquals(View.VISIBLE, binding.itemTop1.progressBar.visibility)
        // One player serves every card.
        val player = fragment.ringtoneUtil.player
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().isNotEmpty())

        // The second tap would be ignored within a second of the first.
        idle(2000)
        binding.itemTop2.ivPlay.performClick()
        assertTrue(binding.itemTop2.ivPlay.isSelected)
        assertFalse(binding.itemTop1.ivPlay.isSelected)
        // Starting another card deselects the first and hides its progress, so only one card plays
        // at a time.
        assertEquals(View.INVISIBLE, binding.itemTop1.progressBar.visibility)
        assertTrue(player.playbackState != Player.STATE_IDLE)

        // Pausing the activity stops the player down to STATE_IDLE.
        controller.pause()
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun settingACardsRingtoneDownloadsItAndMakesItTheDefault() {
        val features: FeatureAllBean = runBlocking { RingtoneApi.unwrap(RingtoneApi.service().loadFeatures()) }
        // Registered under MediaStore.AUTHORITY, so the app's media inserts and file opens land in
        // this provider.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Storage permissions are granted up front, so the set button raises no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionHelper.storagePermissions)
        showHome()
        waitFor { loaded() }
        binding.itemTop1.tvBtn.performClick()

        // Waits until the system setting holds the default ringtone row the app inserted.
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) != null }
        val row = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)!!
        // Fetches the served file with a fresh client and compares it byte for byte with the file
        // behind that row.
        val served = OkHttpClient().newCall(Request.Builder().url(features.ringtones[0].url).build()).execute().body()!!.bytes()
        assertTrue(media.files.getValue(row).readBytes().contentEquals(served))
    }

    /** The media store as RingtoneSaver uses it: audio rows inserted with their file content, none found by name. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Maps each inserted row URI to the temp file that holds its content.
         */
        val files = HashMap<Uri, File>()

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection ?: arrayOf())
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids follow the map size: the first insert returns the table URI with id 1, the next
            // id 2.
            val row = ContentUris.withAppendedId(uri, files.size + 1L)
            // The file starts empty; the app fills it through openFile.
            files[row] = File.createTempFile("media", ".mp3")
            return row
        }
        /**
         * Nothing is ever deleted or updated; both report 0 rows affected.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // The mode string, such as "w" or "rw", is parsed into open flags; getValue throws for
            // a URI that was never inserted.
            return ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
        }
    }
}
