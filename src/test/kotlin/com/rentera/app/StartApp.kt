/*
 * Starts the content server, points RingtoneApi at it through a system property, and then walks
 * the app's cold start the way a user would under Robolectric, recording what appears. Every line
 * goes through say, which prints it and appends it to target/start/screen.txt. start empties that
 * file first, and it always clears the property and stops the server, even when run throws. run
 * fakes a validated network and shared storage, launches the splash, agrees to the privacy dialog
 * if one shows, grants the all-files access screen, and builds whichever activity the splash
 * starts next. show lists the visible texts through texts and, only under native graphics, draws
 * the window to a PNG.
 */
package com.rentera.app

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.RingtoneApi
import app.dialog.PrivacyDialog
import com.rentera.app.activity.SplashActivity
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The start command (scripts/start.sh), not a test of `mvn test` (its name matches no test pattern): starts
 * the content server stand-in on this machine, then the app as a user starts it from the launcher under
 * Robolectric: JTApplication, SplashActivity, Agree on the privacy dialog, the all-files access screen
 * granted, on to the screen the splash opens. It prints that screen's texts and, where Robolectric draws
 * (-Drobolectric.graphicsMode=NATIVE), saves it as target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * Created when the class is constructed; mkdirs makes the directory before say or show writes
     * into it, and does nothing if it already exists.
     */
    private val out = File("target/start").apply { mkdirs() }

    /**
     * Moves only virtual time on the main looper; the wall-clock sleeps in run are what give the
     * server's answers time to arrive on other threads.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun say(line: String) {
        println("[start] $line")
        // appendText opens and closes the file on every call, so each line written so far is
        // already on disk if the run stops part-way.
        File(out, "screen.txt").appendText(line + "\n")
    }

    @Test
    fun start() {
        // say only appends, so deleting the file first makes each run's log start empty.
        File(out, "screen.txt").delete()
        val server = ContentServer.start()
        // The property is set before the app starts, so RingtoneApi's requests go to this server
        // for the whole run.
        System.setProperty(RingtoneApi.BASE_URL_PROPERTY, server.baseUrl())
        say("content server: ${server.baseUrl()}")
        try {
            run()
        } finally {
            System.clearProperty(RingtoneApi.BASE_URL_PROPERTY)
            // Runs after the property is cleared and regardless of how run ended, so the server
            // never outlives the command.
            server.stop()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        say("application: ${app.javaClass.name}")
        // What a device has: a validated network and a shared storage volume.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A capability set marked VALIDATED and attached to the active network is what makes the
        // app see a working connection instead of an offline one.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        // Gives the environment a shared storage volume, which the all-files access check reads.
        ShadowEnvironment.addExternalDir("sdcard")

        // ACTION_MAIN with CATEGORY_LAUNCHER is the same intent a launcher sends when the user
        // taps the icon.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Matches StartupTest's startSplash: 1.5 virtual seconds let the privacy dialog appear and
        // get past its first-second tap guard.
        idle(1500)
        // as? yields null when there is no dialog or the latest one is of another kind, for
        // example once privacy was already agreed; the Agree step is then skipped.
        val privacy = ShadowDialog.getLatestDialog() as? PrivacyDialog
        if (privacy != null && privacy.isShowing) {
            say("privacy dialog: ${texts(privacy.window!!.decorView).joinToString(" | ")}")
            privacy.binding.btnAgree.performClick()
            say("privacy: Agree")
        }

        var next: Intent? = null
        // The deadline is 60 s of wall-clock time, not virtual time, because the answers come from
        // real threads; each round moves virtual time on 100 ms and sleeps 5 ms.
        val end = System.currentTimeMillis() + 60_000
        while (next == null && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(5)
            // nextStartedActivity removes one intent on each read; null means nothing has started
            // yet, so the loop goes round again.
            val started = shadowOf(splash).nextStartedActivity ?: continue
            // The settings screen itself is never run: the grant is written into AppOpsManager's
            // shadow and an OK result is handed back to the splash, as if the user had returned
            // from it.
            if (started.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
                val appOps = app.getSystemService(AppOpsManager::class.java)
                shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
                shadowOf(splash).receiveResult(started, Activity.RESULT_OK, null)
                say("all-files access: granted")
            } else if (started.component != null) {
                next = started
            }
        }
        if (next == null) {
            say("the splash opened no screen in 60 s; it shows:")
            show(splash, "splash")
            return
        }
        val name = next.component!!.className
        // Class.forName fails when the splash names an activity this build lacks; that case is
        // logged together with the splash's texts instead of failing.
        val screenClass = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            say("the splash opened $name, which is not in this build; the splash showed:")
            show(splash, "splash")
            return
        }
        // The screen is built from the very intent the splash sent, so it receives the same
        // extras.
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        // let the screen load its content from the server
        repeat(50) {
            idle(100)
            Thread.sleep(20)
        }
        say("screen: $name")
        show(screen, "screen")
    }

    /** Prints the texts a user sees and draws the window where Robolectric draws. */
    private fun show(activity: Activity, file: String) {
        val root = activity.window.decorView
        texts(root).forEach { say("  $it") }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            say("(no picture: Robolectric draws only with -Drobolectric.graphicsMode=NATIVE)")
            return
        }
        // coerceAtLeast(1) keeps createBitmap from being given a zero width or height, which a
        // window that was never laid out reports.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(out, "$file.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("picture: ${png.path}")
    }

    private fun texts(view: View): List<String> {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // dropped together with all its children.
        if (!view.isShown) return emptyList()
        val found = ArrayList<String>()
        // Blank texts are dropped, and newlines become spaces so each text fits on a single say
        // line.
        if (view is TextView && view.text.isNotBlank()) found.add(view.text.toString().replace('\n', ' '))
        // Depth-first in child order, so texts come out in the order of the view tree.
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(texts(view.getChildAt(i)))
        return found
    }
}
