/*
 * Preloads a fixed set of raw sounds into one SoundPool and plays them by resource id. init must
 * run first, because it builds the pool and fills soundIds. play looks up the sample, can stop the
 * stream of the last sound played, and records the new stream so that stop can end it.
 */
package app.promo

import android.content.Context
import android.media.SoundPool
import com.rentera.app.R
import strings.StringLookup

object SoundPlayer {
    private val tag = StringLookup.lookup("", "")

    private lateinit var soundPool: SoundPool
    // raw resource id -> sample id returned by SoundPool.load
    private val soundIds = hashMapOf<Int, Int>()
    // raw resource id -> stream id of its latest playback
    private val streamIds = hashMapOf<Int, Int>()
    /**
     * This holds the resource treated as current, and 0 means there is none.
     */
    private var lastSoundRes = 0

    fun init(context: Context) {
        // At most 8 streams can play at the same time.
        soundPool = SoundPool.Builder().setMaxStreams(8).build()
        loadSound(context, R.raw.click_button)
        loadSound(context, R.raw.new_user_red_packet_double)
        loadSound(context, R.raw.new_comers_red_packet)
        loadSound(context, R.raw.money_red_packet_get)
        loadSound(context, R.raw.red_packet_6_66_double)
        loadSound(context, R.raw.cash_out_success)
        loadSound(context, R.raw.cash_out_success_2)
        loadSound(context, R.raw.award_fly)
        loadSound(context, R.raw.music_loading_cash)
        loadSound(context, R.raw.music_new_user_tips)
        loadSound(context, R.raw.music_hb_reward_receive)
        loadSound(context, R.raw.music_hb_click_hb_group)
    }

    fun loadSound(context: Context, soundRes: Int) {
        soundIds[soundRes] = soundPool.load(context, soundRes, 1)
    }

    fun play(soundRes: Int, loop: Int = 0, stopPrevious : Boolean = true, updateLast : Boolean = true) {
        val sampleId = soundIds[soundRes]
        // A resource that init never loaded is ignored without an error.
        if (sampleId == null) {
            return
        }
        if (stopPrevious && lastSoundRes != 0) {
            stop(lastSoundRes)
        }
        val streamId = soundPool.play(sampleId, 1f, 1f, 1, loop, 1f)
        // Passing updateLast = false lets a sound play without becoming the one that a later
        // stopPrevious cuts off.
        if (updateLast) {
            lastSoundRes = soundRes
        }
        streamIds[soundRes] = streamId
    }

    fun stop(soundRes: Int) {
        // fails when init() has not run yet
        soundPool
        val streamId = streamIds[soundRes]
        if (streamId == null) {
            return
        }
        soundPool.stop(streamId)
        // This resets lastSoundRes whatever the resource was. For example, after play(A) and then
        // stop(B) on an earlier B, the next play will not stop A.
        lastSoundRes = 0
    }
}
