/*
 * Drives the real JTApplication's start under Robolectric against one content server shared by the
 * whole class through ContentServerRule. Each test sets up what a device would have: a network
 * through networkUp or an explicit absence of one, plus shared storage and a zeroed cashOutTotal
 * in setUp. It then starts SplashActivity through startSplash and answers dialogs by clicking
 * their bound buttons. runToMain then pumps the looper until the splash starts MainActivity,
 * granting all-files access on the way. Prefs and singletons such as UserManager, CashOutProgress
 * and BuyChannelSdk keep their state between calls within one test, which the second-start test
 * depends on. setUp and tearDown reset the static parts that would otherwise carry over into the
 * next test.
 */
package com.rentera.app

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import api.RingtoneApi
import app.core.CashOutProgress
import app.core.UserManager
import app.dialog.NetErrorDialog
import app.dialog.PrivacyDialog
import app.promo.LinkConfig
import com.jtkj.questions.buychannel.BuyChannelSdk
import android.graphics.Typeface
import android.widget.TextView
import com.rentera.app.view.LoadingStateView
import androidx.viewpager2.widget.ViewPager2
import app.model.TabSelectEvent
import com.google.android.material.tabs.TabLayout
import com.rentera.app.activity.MainActivity
import com.rentera.app.activity.SplashActivity
import org.greenrobot.eventbus.EventBus
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The app's start through the real JTApplication: the cold splash flow against the content server, and the warm one. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {

    companion object {
        @ClassRule
        @JvmField
        val contentServer = ContentServerRule()
        private val server: ContentServer get() = contentServer.server
    }

    private val app: JTApplication get() = RuntimeEnvironment.getApplication() as JTApplication
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun setUp() {
        // as on a device: there is a shared storage volume (Environment.isExternalStorageManager looks at it)
        ShadowEnvironment.addExternalDir("sdcard")
        // a new process has no ad-free window in memory (CashOutProgress keeps it for the whole test run)
        CashOutProgress::class.java.getDeclaredField("cashOutTotal").apply { isAccessible = true }.set(CashOutProgress, 0L)
    }

    @After
    fun tearDown() {
        // Only the warm-start test turns the buy-user flag on; clearing it after every test keeps
        // the other tests on the non-paid path.
        BuyChannelSdk.setBuyUser(false)
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Moves the clock on until [done] holds; the server answers on OkHttp's threads meanwhile. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A 15 s wall-clock deadline; each round moves virtual time on 100 ms and sleeps 5 ms, so
        // timers fire and server answers can be posted. The final assert checks done once more, so
        // a timeout fails with the step's name.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(5)
        }
        assertTrue("not reached: $what", done())
    }

    private fun networkUp() {
        // Marking the active network VALIDATED is what counts as online; without it the splash
        // takes the NetErrorDialog path, as the offline test shows.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private fun startSplash(intent: Intent? = null): ActivityController<SplashActivity> {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent)
        // setup runs the splash through create, start, resume and visible; a null intent still
        // builds a default one.
        controller.setup()
        idle(1500) // the dialogs' buttons ignore taps in the first second
        return controller
    }

    /** Runs the splash until it starts MainActivity, granting the all-files access screen as a user does. */
    private fun runToMain(splash: SplashActivity): Intent {
        // nextStartedActivity removes each intent as it is read, so each one is handled exactly
        // once: the settings intent gets the grant and an OK result, and the first intent that
        // names a component ends the wait.
        var main: Intent? = null
        waitFor("MainActivity started") {
            val next = shadowOf(splash).nextStartedActivity
            if (next?.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
                val appOps = app.getSystemService(AppOpsManager::class.java)
                shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
                shadowOf(splash).receiveResult(next, Activity.RESULT_OK, null)
            } else if (next?.component != null) {
                main = next
            }
            main != null
        }
        // The target must be MainActivity, and the splash must already have finished itself.
        assertEquals("com.rentera.app.activity.MainActivity", main!!.component!!.className)
        assertTrue(splash.isFinishing)
        return main!!
    }

    @Test
    fun firstStartAsksPrivacyThenGoesToMainAndTheSecondStartGoesStraightThrough() {
        networkUp()
        val splash = startSplash().get()
        // On a fresh first start the privacy dialog is the latest dialog; the cast fails the test
        // if any other dialog came first.
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)

        dialog.binding.btnAgree.performClick()
        // The intent from runToMain is built into a real MainActivity, so its tabs exist and its
        // home tab loads from the server.
        val main = Robolectric.buildActivity(MainActivity::class.java, runToMain(splash)).setup()
        val tabs = main.get().findViewById<TabLayout>(R.id.tabLayout)
        // Four tabs, with the first one selected by default.
        assertEquals(4, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        val home = main.get().findViewById<LoadingStateView>(R.id.stateView)
        waitFor("home tab content") { home.state == LoadingStateView.State.SUCCESS }
        main.destroy()
        // Agreeing stored the privacy flag, and the start also logged the user in.
        assertTrue(storage.Prefs.getBoolean(JTApplication.PRIVACY_AGREED_KEY, false))
        assertTrue(UserManager.isLoggedIn())

        // reset clears the record of earlier dialogs, so a null latest dialog afterwards proves
        // the second start showed none.
        ShadowDialog.reset()
        val second = startSplash().get()
        assertNull(ShadowDialog.getLatestDialog())
        // The second start is still run through runToMain, which checks that it reaches
        // MainActivity without any dialog.
        runToMain(second)
    }

    @Test
    fun privacyLinksOpenTheAgreementAndThePrivacyPageInHtmlActivity() {
        networkUp()
        val splash = startSplash().get()
        val tips = (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.tvTips
        val text = tips.text as android.text.Spanned
        // The tips text is a Spanned carrying exactly two ClickableSpans, one for each link.
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        assertEquals(2, links.size)
        // Each span's onClick is called directly on the TextView, and the intent it started is
        // taken at once, so every step of the map reads its own intent.
        val opened = links.map { link ->
            link.onClick(tips)
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(com.rentera.app.activity.HtmlActivity::class.java.name, next.component!!.className)
            next.getStringExtra(com.rentera.app.activity.HtmlActivity.urlExtraKey)
        }
        // Comparing sets makes the check independent of the order of the links in the text.
        assertEquals(setOf(LinkConfig.getAgreementUrl(), LinkConfig.privacyUrl), opened.toSet())
    }

    @Test
    fun disagreeClosesTheApp() {
        networkUp()
        val splash = startSplash().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.btnDisagree.performClick()
        idle(500)
        assertTrue(splash.isFinishing)
        // Disagree starts no screen, and the agreement flag stays false.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(storage.Prefs.getBoolean(JTApplication.PRIVACY_AGREED_KEY, false))
    }

    @Test
    fun withoutNetworkTheErrorDialogShowsAndRetryGoesOnOnceItIsBack() {
        // Both the default-network flag and the network info are cleared, so every connectivity
        // check the app may make reads offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = startSplash().get()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.btnAgree.performClick()
        idle(500)
        val offline = ShadowDialog.getLatestDialog() as NetErrorDialog
        assertTrue(offline.isShowing)

        // Retry while still offline: the dialog comes again
        idle(1500)
        offline.binding.btnRetry.performClick()
        idle(500)
        val again = ShadowDialog.getLatestDialog() as NetErrorDialog
        // !== shows a fresh dialog instance was created and shown, not the old one shown again.
        assertTrue(again !== offline && again.isShowing)

        // A connected Wi-Fi NetworkInfo together with networkUp's validated capabilities makes
        // both the old and the new connectivity APIs report online before the second retry.
        shadowOf(connectivity).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED
            )
        )
        networkUp()
        idle(1500)
        again.binding.btnRetry.performClick()
        runToMain(splash)
    }

    @Test
    fun warmStartOfAPaidUserShowsTheSplashAdAndReturnsToThePreviousScreen() {
        // Marks this run as a paid user; tearDown clears the flag afterwards.
        BuyChannelSdk.setBuyUser(true)
        // TestScreen is one of the app's own BaseActivity screens, so the app records it as the
        // current activity.
        val previous = Robolectric.buildActivity(TestScreen::class.java).setup().get()
        val owner = ProcessLifecycleOwner.get()
        // Calls the app's lifecycle observer directly with ON_STOP and then ON_START, standing in
        // for the process going to the background and back; the stop records lastBackgroundTime
        // and the current screen.
        app.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertTrue(app.lastBackgroundTime > 0)
        assertEquals(previous, app.getCurrentActivity())
        app.onStateChanged(owner, Lifecycle.Event.ON_START)

        // The warm splash is started from the application context, so it is read from the
        // application's shadow, and it must carry WARM_START_EXTRA.
        val warm = shadowOf(app).nextStartedActivity
        assertNotNull("no warm splash started", warm)
        assertTrue(warm.getBooleanExtra(SplashActivity.WARM_START_EXTRA, false))

        // The count is taken beforehand, so the assertion measures only the ads shown during this
        // start.
        val shownBefore = CashOutProgress.getStoredCount()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, warm).setup().get()
        waitFor("warm splash finished") { splash.isFinishing }
        idle(1000)
        // the splash ad, then the interstitial on the previous screen
        assertEquals(shownBefore + 2, CashOutProgress.getStoredCount())
        assertFalse(previous.isFinishing)
        // The warm splash finishes without starting a screen, so the user lands back on the
        // previous screen, which is still alive.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun tabSelectEventFourSelectsTheMeTab() {
        // MainActivity is built directly, without going through the splash.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().findViewById<LoadingStateView>(R.id.stateView)
        waitFor("home tab content") { home.state == LoadingStateView.State.SUCCESS }
        // Tab value 4 in the event selects position 3, the last of the four tabs, in both the
        // TabLayout and the ViewPager2.
        EventBus.getDefault().post(TabSelectEvent(4))
        idle()
        val tabs = main.get().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.selectedTabPosition)
        assertEquals(3, main.get().findViewById<ViewPager2>(R.id.ViewPage).currentItem)
        // Reads the title view from each tab's custom view.
        fun title(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tvText)
        // The selected title is drawn larger and bold, while the other titles stay normal.
        assertTrue(title(3).textSize > title(0).textSize)
        assertEquals(Typeface.BOLD, title(3).typeface.style)
        assertEquals(Typeface.NORMAL, title(0).typeface.style)
        main.destroy()
    }

    /** A screen of the app's own kind to come back to. */
    class TestScreen : com.rentera.app.activity.BaseActivity()
}
