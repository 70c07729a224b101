/*
 * Exercises two areas under Robolectric: the red-packet chat list adapter, bound inside a bare
 * AppCompatActivity, and the shortcut landing activity, launched with a label extra. The list
 * tests build rows with item and show them through showList, which runs the main looper for two
 * virtual seconds before returning. They then read view holders by adapter position and collect
 * every opened item in a list the caller owns. The shortcut test moves the virtual clock with idle
 * and reads the click counter from Prefs, which outlives the activity, so a second launch counts
 * on from the first.
 */
package com.rentera.app

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentera.app.activity.DynamicShortcutActivity
import com.rentera.app.adapter.RedPacketGroupAdapter
import com.rentera.app.model.RedPacketGroupData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shortcut.ShortcutLauncher
import storage.Prefs
import java.time.Duration

/** The shortcut landing screen and the red-packet chat list. */
@RunWith(RobolectricTestRunner::class)
class ShortcutRedPacketTest {

    /**
     * Advances the paused main looper by the given virtual milliseconds and runs every task due in
     * that span; with the default of zero it runs only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The itemType decides which view holder the adapter creates for the row, as the casts by
     * position in the first test show.
     */
    private fun item(type: Int, name: String, text: String) = RedPacketGroupData().apply {
        itemType = type
        this.name = name
        content = text
    }

    /**
     * Returns a RecyclerView attached to a started activity, so its rows are laid out and can be
     * looked up by position; each item the adapter's callback reports is appended to opened.
     */
    private fun showList(items: List<RedPacketGroupData>, opened: MutableList<RedPacketGroupData>): RecyclerView {
        // setTheme runs in apply on the activity before setup calls onCreate, so the theme is in
        // place before any view inflates.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = RedPacketGroupAdapter(items) { opened.add(it) }
        activity.setContentView(list)
        // the packet ignores taps within a second of boot
        idle(2000)
        return list
    }

    @Test
    @Config(application = Application::class)
    fun redPacketGroupAdapterBindsARedPacketATextAndASystemItem() {
        // The packet object is kept so the final assertion can check that the very same instance
        // reached the callback.
        val packet = item(RedPacketGroupData.TypeRedPacket, "Lucky", "Best wishes")
        val opened = mutableListOf<RedPacketGroupData>()
        // Three rows of three types sit at positions 0, 1 and 2; the system row is given an empty
        // name and content, yet its text must still be non-empty, so that text comes from the
        // adapter and not from the item.
        val list = showList(listOf(packet, item(RedPacketGroupData.TypeText, "Ann", "hello all"), item(RedPacketGroupData.TypeSystem, "", "")), opened)

        val packetRow = list.findViewHolderForAdapterPosition(0) as RedPacketGroupAdapter.ItemRedPacketViewHolder
        assertEquals("Lucky", packetRow.nameView.text.toString())
        assertEquals("Best wishes", packetRow.titleView.text.toString())
        assertEquals(View.VISIBLE, packetRow.mailerView.visibility)
        // INVISIBLE rather than GONE: the end view is hidden but still takes its space in the
        // packet row.
        assertEquals(View.INVISIBLE, packetRow.endView.visibility)
        val textRow = list.findViewHolderForAdapterPosition(1) as RedPacketGroupAdapter.ItemTextViewHolder
        assertEquals("Ann", textRow.nameView.text.toString())
        assertEquals("hello all", textRow.contentView.text.toString())
        val systemRow = list.findViewHolderForAdapterPosition(2) as RedPacketGroupAdapter.ItemSysViewHolder
        assertTrue(systemRow.textView.text.isNotEmpty())

        // The click counts only because showList has already idled two seconds, past the packet's
        // one-second ignore window.
        packetRow.redPacketLayout.performClick()
        assertEquals(listOf(packet), opened)
    }

    @Test
    @Config(application = Application::class)
    fun aGuidePacketOpensItselfWhenItsCountdownEnds() {
        // isGuide makes the adapter open the packet by itself once a countdown ends; this test
        // makes no tap.
        val guide = item(RedPacketGroupData.TypeRedPacket, "Guide", "Open me").apply { isGuide = true }
        val opened = mutableListOf<RedPacketGroupData>()
        showList(listOf(guide), opened)
        // After showList's two virtual seconds the countdown has not yet ended; the four more
        // seconds below (six in all) reach its end.
        assertTrue(opened.isEmpty())
        idle(4000)
        assertEquals(listOf(guide), opened)
    }

    /**
     * The label travels in the extra named by ShortcutLauncher.getExtraKey, and the completed card
     * shows it later; setup runs the activity through create, start and resume.
     */
    private fun openShortcut(label: String): DynamicShortcutActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicShortcutActivity::class.java)
            .putExtra(ShortcutLauncher.getExtraKey(), label)
        return Robolectric.buildActivity(DynamicShortcutActivity::class.java, intent).setup().get()
    }

    @Test
    fun aShortcutIntentCountsTheClickAndEndsOnTheCompletedCard() {
        val activity = openShortcut("Wallpapers")
        // The first launch counts one click; 0 is only the default getInt returns for a key never
        // written.
        assertEquals(1, Prefs.getInt(DynamicShortcutActivity.CLICK_COUNT_KEY, 0))
        val completed = activity.findViewById<View>(R.id.clCompleted)
        // back does nothing while the ads run
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // the ad SDK comes up, the icon bursts, the splash ad shows and closes
        idle(3000)
        // Three virtual seconds are enough for the whole sequence to end with the completed card
        // visible.
        assertEquals(View.VISIBLE, completed.visibility)
        assertEquals("Wallpapers", activity.findViewById<TextView>(R.id.tvCompleted).text.toString())
        // The card names the app from the app_name string resource, whatever label the shortcut
        // carried.
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tvName).text.toString())
        activity.findViewById<View>(R.id.tvBtn).performClick()
        assertTrue(activity.isFinishing)

        // the next launch counts on from the stored clicks
        openShortcut("Wallpapers")
        // The count is read from Prefs and not from the activity, so it survives the first
        // activity finishing; the second launch stores 2.
        assertEquals(2, Prefs.getInt(DynamicShortcutActivity.CLICK_COUNT_KEY, 0))
    }
}
