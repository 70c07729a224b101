/*
 * Exercises the wallpaper tab's grid, the wallpaper and video detail pages, the live wallpaper
 * engine and the call video, under Robolectric with JTApplication and against one content server
 * shared by the class. The init block sets up the HTTP clients, Prefs and the video cache for
 * every test instance. Grids are hosted in TabHostActivity. Detail pages are opened by calling
 * DetailNavigator from a plain activity and then building the activity it started. Setting
 * anything goes through clickSet, a wait for the permission request, and grantPrompt; each test
 * then checks the system effect: the wallpaper bitmap, the live wallpaper chooser intent, or the
 * call video service. Waits use wall-clock deadlines while the main looper runs, because server
 * answers arrive on other threads.
 */
package com.rentera.app

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.RingtoneApi
import app.core.AdLoader
import app.core.CashOutProgress
import app.core.GridFeedAds
import app.promo.DetailNavigator
import app.promo.DeviceUtils
import app.provider.StoreKeys
import com.rentera.app.bean.AdItemBean
import com.rentera.app.bean.VideoBean
import com.rentera.app.bean.WallpaperImgBean
import app.tracking.FragmentTracker
import com.rentera.app.details.DetailBean
import com.rentera.app.details.DetailLoadMoreCallBack
import com.rentera.app.details.DownloadCallback
import com.rentera.app.details.wallpaper.WallpaperDownloader
import com.rentera.app.details.video.VideoCacheManager
import com.rentera.app.details.video.VideoDetailActivity
import com.rentera.app.details.video.VideoPathStore
import com.rentera.app.details.wallpaper.WallpaperDetailActivity
import com.rentera.app.dialog.SettingSuccessDialog
import com.rentera.app.fragment.ImgListFragment
import com.rentera.app.fragment.WallpaperFragment
import com.rentera.app.show.service.VideoLiveWallpaperService
import com.rentera.app.show.service.VideoShowService
import com.rentera.app.view.PullOrRefreshVerticalViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contentserver.ContentServer
import http.HttpClientProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import permission.PermissionHelper
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import storage.Prefs
import java.time.Duration

/** Hosts a tab fragment the way MainActivity does, under the app's theme. */
class TabHostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so any fragment view inflated in this activity
        // takes the app's theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** The wallpaper tab, the wallpaper and video detail pages, the live wallpaper and the call video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JTApplication::class)
class WallpaperDetailTest {

    companion object {
        @ClassRule
        @JvmField
        val contentServer = ContentServerRule()
        private val server: ContentServer get() = contentServer.server
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    init {
        // as JTApplication.initNetwork and initSdks do
        val client = OkHttpClient()
        // One OkHttpClient is shared by HttpClientProvider and RingtoneApi, so the grid's pages
        // and the API calls go through the same client.
        HttpClientProvider.setClient(client)
        RingtoneApi.setClient(client)
        Prefs.init(app)
        VideoCacheManager.getInstance().setContext(app)
    }

    /** Runs the main looper until [done] holds (answers arrive from other threads). */
    private fun waitFor(done: () -> Boolean) {
        // A 10 s wall-clock deadline. Unlike idle(millis), each round here runs only tasks already
        // due, so callers that need timers to fire put idle(100) inside done.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("not done in time", done())
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The grid's feed ads live in GridFeedAds for the whole test run: leave none cached or loading. */
    @After
    fun leaveNoFeedAdBehind() {
        // The field is private and static, hence getDeclaredField and get(null); the shared loader
        // keeps its state across tests.
        val field = GridFeedAds::class.java.getDeclaredField("adLoader").apply { isAccessible = true }
        (field.get(null) as AdLoader).run {
            // A cached ad or a load still marked as running would otherwise carry into the next
            // test's grid and change its ad slots.
            pendingAds.clear()
            loading = false
        }
    }

    /** Shows the wallpaper tab and waits for its first grid page (type 3, wallpapers). */
    private fun wallpaperGrid(): Pair<TabHostActivity, ImgListFragment> {
        val host = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so WallpaperFragment's view is in place
        // before the wait begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WallpaperFragment()).commitNow()
        lateinit var grid: ImgListFragment
        // grid is assigned as soon as an ImgListFragment appears among the fragments, and the wait
        // ends once its data list holds the first page.
        waitFor {
            val list = host.supportFragmentManager.fragments.filterIsInstance<ImgListFragment>().firstOrNull()
            if (list != null) grid = list
            list != null && list.dataList.isNotEmpty()
        }
        return host to grid
    }

    /** Answers the system permission prompt the permission helper raised, granting it. */
    private fun grantPrompt(activity: Activity) {
        // lastRequestedPermission holds the request code and names from the last permission
        // request. Granting those names in the application's shadow and passing all-GRANTED
        // results to onRequestPermissionsResult is what the system delivers after the user allows;
        // idle then runs whatever the result posted.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
    }

    /**
     * For n = 2 this gives id w02, cover media/wallpaper/w02_cover.jpg and image
     * media/wallpaper/w02.jpg under the server's base URL.
     */
    private fun wallpaper(n: Int) = WallpaperImgBean("w", server.baseUrl() + "media/wallpaper/w0${n}_cover.jpg",
        server.baseUrl() + "media/wallpaper/w0$n.jpg", "w0$n")

    /**
     * video("live", "lw01") gives cover media/live/lw01_cover.jpg and file media/live/lw01.mp4,
     * with id lw01.
     */
    private fun video(path: String, id: String) =
        VideoBean(id, server.baseUrl() + "media/$path/${id}_cover.jpg", server.baseUrl() + "media/$path/$id.mp4", id)

    /** Opens a detail page as DetailNavigator's caller does and returns the started activity. */
    private inline fun <reified A : Activity> openDetail(open: (Activity) -> Unit): A {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        open(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun clickSet(activity: Activity) {
        idle(1500) // past the button's 1 s debounce
        activity.findViewById<View>(R.id.settingBtn).performClick()
    }

    @Test
    fun wallpaperGridShowsPageOneThenLoadsPageTwo() {
        val (host, grid) = wallpaperGrid()
        // The first page holds w01 to w10, in the "w%02d" form: 1 becomes w01.
        assertEquals((1..10).map { "w%02d".format(it) }, grid.dataList.map { it.id })
        // The first page carries one ad slot unless CashOutProgress reports the ad-free state as
        // reached; with the slot that is 11 items for 10 wallpapers.
        val adSlots = if (CashOutProgress.checkReached()) 0 else 1
        assertEquals(10 + adSlots, grid.items.size)
        assertEquals(adSlots, grid.items.count { it is AdItemBean })

        // autoLoadMore asks the grid for its next page; idle(100) inside done moves timers on,
        // which waitFor alone does not.
        grid.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { idle(100); grid.dataList.size == 20 }
        assertEquals((1..20).map { "w%02d".format(it) }, grid.dataList.map { it.id })
        val recycler = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter reports every item, ad slots included, and not just the wallpapers.
        assertEquals(grid.items.size, recycler.adapter!!.itemCount)
        host.finish()
    }

    /** A wallpaper grid (type 3) alone in [controller]'s activity. */
    private fun grid(controller: ActivityController<TabHostActivity>): ImgListFragment {
        // Type 3 is the same wallpaper type that the tab's first grid shows.
        val grid = ImgListFragment().apply { arguments = Bundle().apply { putInt(ImgListFragment.typeArgKey, 3) } }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, grid).commitNow()
        return grid
    }

    @Test
    fun aGridShownAgainAfterBackFillsItsAdSlotWithALiveAd() {
        val controller = Robolectric.buildActivity(TabHostActivity::class.java).setup()
        val grid = grid(controller)
        waitFor { grid.items.isNotEmpty() }
        // single() fails unless the first page holds exactly one ad slot.
        val slot = grid.items.filterIsInstance<AdItemBean>().single()
        // Scrolls the slot into view, then pauses and resumes the activity, so the grid's
        // lifecycle callbacks run while the slot is on screen.
        fun showSlot() {
            grid.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(grid.items.indexOf(slot))
            idle()
            controller.pause().resume()
        }
        showSlot()
        assertNotNull(slot.feedAd!!.view())
        // another screen over the grid, then back
        val screens = controller.get().supportFragmentManager
        // commit is asynchronous, so idle runs it; addToBackStack is what lets popBackStack bring
        // the grid back.
        screens.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        idle()
        screens.popBackStack()
        idle()
        showSlot()
        // GridFeedAds loads the next ad in the background
        waitFor { slot.feedAd != null }
        assertNotNull(slot.feedAd!!.view())
        controller.get().finish()
    }

    @Test
    fun closingTheGridWhileItsPageLoadsEndsTheRequestQuietly() {
        // The result is a list of Throwables compared with an empty list, so any error raised
        // while the grid is removed mid-request fails the test.
        val errors = uncaughtWhileTheServerIsSilent {
            val grid = grid(Robolectric.buildActivity(TabHostActivity::class.java).setup())
            idle(100)
            // The grid is removed 100 ms after its request started, before any answer; fifty
            // rounds of idle and 10 ms sleeps then give a late callback at least half a second to
            // run.
            grid.parentFragmentManager.beginTransaction().remove(grid).commitNow()
            repeat(50) { idle(); Thread.sleep(10) }
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun tappedWallpaperOpensItsDetailPageWhichPagesOnPastTheLastLoadedItem() {
        val (host, grid) = wallpaperGrid()
        val recycler = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out the list at 720 by 4000 pixels creates view holders for the top
        // rows, so position 3 exists and can be clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 720, 4000)
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val bean = intent.getSerializableExtra(WallpaperDetailActivity.DetailBeanKey) as DetailBean<WallpaperImgBean>
        // initPosition carries the tapped position, and the detail pager opens on that page.
        assertEquals(3, bean.initPosition)
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        val pager = detail.findViewById<PullOrRefreshVerticalViewPager>(R.id.viewPager).viewPager
        assertEquals(3, pager.currentItem)
        // The pager has one page per loaded wallpaper, 10, with no ad slots among them.
        assertEquals(10, pager.adapter!!.count)

        // Moving to the last loaded page makes the detail page fetch the next page; once the count
        // reaches 20, page 10, past the old end, can be selected.
        pager.currentItem = 9
        waitFor { idle(100); pager.adapter!!.count == 20 }
        pager.currentItem = 10
        assertEquals(10, pager.currentItem)
        detail.finish()
        host.finish()
    }

    @Test
    fun aPageTheServerFailsReachesTheDetailPageAsLoadMoreFailed() {
        val (host, grid) = wallpaperGrid()
        // Tracking the grid makes FragmentTracker's loader the grid's own, so loadMore pages
        // through the grid's data.
        FragmentTracker.getInstance().track(grid)
        val answers = ArrayList<String>()
        // The gone/ base URL makes the next page's request fail on the server; the finally block
        // restores the base URL for the later tests.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl() + "gone/")
        try {
            FragmentTracker.getInstance().getLoader()!!.loadMore(object : DetailLoadMoreCallBack<WallpaperImgBean> {
                override fun loadMoreSuccess(data: List<WallpaperImgBean>, hasMore: Boolean) { answers.add("success") }
                override fun loadMoreFailed(error: Error) { answers.add("failed") }
            })
            waitFor { idle(100); answers.isNotEmpty() }
        } finally {
            System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        }
        // Only the failure callback ran, and the grid kept its first page of 10.
        assertEquals(listOf("failed"), answers)
        assertEquals(10, grid.dataList.size)
        host.finish()
    }

    @Test
    fun anHttpErrorIsNotSavedAsAWallpaper() {
        var error: Exception? = null
        val downloader = WallpaperDownloader.getInstance(app)
        // none.jpg draws an HTTP error from the server; the downloader must report onDownloadError
        // and keep no cached path, which it returns as the empty string.
        downloader.download("w99", server.baseUrl() + "media/wallpaper/none.jpg", object : DownloadCallback {
            override fun onDownloadComplete(file: java.io.File) {}
            override fun onDownloadError(e: Exception) { error = e }
        })
        waitFor { error != null }
        assertEquals("", downloader.getCachedPath("w99"))
    }

    @Test
    fun setWallpaperDownloadsTheFileAndSetsItThroughWallpaperManager() {
        val detail = openDetail<WallpaperDetailActivity> {
            // Opens at index 1 of two wallpapers, so the set button acts on w02, the file checked
            // in the cache at the end.
            DetailNavigator.openWallpaperDetail(it, 1, mutableListOf(wallpaper(1), wallpaper(2)), 3)
        }
        // the first-time guide shows once and goes at the first touch
        val guide = detail.findViewById<View>(R.id.guide)
        assertEquals(View.VISIBLE, guide.visibility)
        detail.findViewById<View>(R.id.content_layout)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.GONE, guide.visibility)

        clickSet(detail)
        // Setting first asks for a permission; the wait ends once the request has reached the
        // activity.
        waitFor { shadowOf(detail).lastRequestedPermission != null }
        grantPrompt(detail)

        // After the grant, the downloaded image becomes the system wallpaper, a success dialog
        // shows, and the file stays in the downloader's cache under w02 with content.
        val manager = shadowOf(WallpaperManager.getInstance(app))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertTrue(ShadowDialog.getLatestDialog() is SettingSuccessDialog)
        val saved = java.io.File(WallpaperDownloader.getInstance(detail).getCachedPath("w02"))
        assertTrue(saved.length() > 0)
    }

    @Test
    fun liveWallpaperSetOpensTheLiveWallpaperChooserForTheVideoService() {
        val detail = openDetail<VideoDetailActivity> {
            DetailNavigator.openVideoDetail(it, 0, mutableListOf(video("live", "lw01")), 1, 3)
        }
        clickSet(detail)
        waitFor { shadowOf(detail).lastRequestedPermission != null }
        grantPrompt(detail)

        // The chooser is started for a result with LiveWallpaperSettingRequestCode; exactly one of
        // its extras is a ComponentName, and it must name VideoLiveWallpaperService.
        val chooser = shadowOf(detail).nextStartedActivityForResult
        assertEquals(VideoDetailActivity.LiveWallpaperSettingRequestCode, chooser.requestCode)
        val extras = chooser.intent.extras!!
        // Searching every extra for a ComponentName keeps the check independent of the extra's
        // key.
        val component = extras.keySet().map { extras.get(it) }.filterIsInstance<ComponentName>().single()
        assertEquals(VideoLiveWallpaperService::class.java.name, component.className)
    }

    @Test
    fun callVideoSetStoresItsPathAndStartsTheCallVideoServiceInTheForeground() {
        // Overlay permission is granted up front, so the flow stops only at the runtime prompt.
        ShadowSettings.setCanDrawOverlays(true)
        val call = video("video-ringtone", "vr01")
        val detail = openDetail<VideoDetailActivity> {
            DetailNavigator.openVideoDetail(it, 0, mutableListOf(call), 0, 3)
        }
        clickSet(detail)
        waitFor { shadowOf(detail).lastRequestedPermission != null }
        grantPrompt(detail)

        // The chosen video's URL is stored in VideoPathStore, and the call video service is
        // started.
        assertEquals(call.url, VideoPathStore.getInstance().path)
        val started = shadowOf(app).nextStartedService
        assertEquals(VideoShowService::class.java.name, started.component!!.className)
        // The service is built from the recorded intent; startCommand passes flags 0 and start id
        // 1, after which a foreground notification must be posted.
        val service = Robolectric.buildService(VideoShowService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is SettingSuccessDialog)

        // a ringing call shows the video over everything until the call is answered or ends
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // Comparing window counts shows that ringing adds exactly one window and going back to
        // idle removes it.
        val before = windows.views.size
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "10086")
        assertEquals(before + 1, windows.views.size)
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "")
        assertEquals(before, windows.views.size)
    }

    @Test
    fun closingTheVideoPageReleasesThePlayerOfTheVideoOnShow() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetailNavigator.openVideoDetail(from, 0, mutableListOf(video("live", "lw01")), 1, 3)
        // Built the same way openDetail does, but the controller is kept so the page can be taken
        // through pause, stop and destroy.
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val texture = controller.get().findViewById<TextureView>(R.id.video_preview_content)
        assertNotNull(texture.surfaceTextureListener)
        controller.pause().stop().destroy()
        // The cleared listener is how the test sees that destroy let go of the player on show.
        assertNull(texture.surfaceTextureListener)
    }

    @Test
    fun backFromTheSettingsWithNotificationAccessSetsTheCallVideo() {
        ShadowSettings.setCanDrawOverlays(true)
        // Overlay, phone permissions and a notification listener entry for this package are all in
        // place before the settings return, the listener given as packageName/.Listener in the
        // secure setting.
        shadowOf(app).grantPermissions(*PermissionHelper.phonePermissions)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/.Listener")
        val call = video("video-ringtone", "vr02")
        val detail = openDetail<VideoDetailActivity> {
            DetailNavigator.openVideoDetail(it, 0, mutableListOf(call), 0, 3)
        }
        // Simulates coming back from the default dial app settings with OK; with everything
        // already granted, the page stores the video's path at once.
        detail.onActivityResult(VideoDetailActivity.DefaultDialAppSettingRequestCode, Activity.RESULT_OK, null)
        assertEquals(call.url, VideoPathStore.getInstance().path)
    }

    @Test
    fun wallpaperEnginePlaysThePathThePickerStored() {
        val url = server.baseUrl() + "media/live/lw01.mp4"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The picker is given request code 100 and the video URL.
        DeviceUtils.startLiveWallpaperPicker(activity, 100, url)
        // a new task would cancel the picker's result at once
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(100, picker.requestCode)
        // The intent carries no FLAG_ACTIVITY_NEW_TASK bit.
        assertEquals(0, picker.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // With sound on, the engine plays at volume 1.
        Prefs.put(StoreKeys.KEY_SOUND_ON, true)

        val service = Robolectric.buildService(VideoLiveWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoLiveWallpaperService.WallpaperEngine
        // Creating the surface makes the engine play the URL the picker stored.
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
        // The broadcast carries the new URL; idle delivers it, and the engine switches its media
        // item.
        DeviceUtils.sendWallpaperBroadcast(activity, next)
        idle()
        assertEquals(next, engine.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Once the wallpaper is hidden, playWhenReady turns false, so playback pauses; onDestroy
        // then ends the engine.
        engine.onVisibilityChanged(false)
        assertTrue(!engine.player.playWhenReady)
        engine.onDestroy()
    }
}
