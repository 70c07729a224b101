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
    private var lastSoundId = 0

    fun init(context: Context) {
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

    fun play(soundId: Int, loop: Int = 0, stopPrevious : Boolean = true, updateLast : Boolean = true) {
        val id = soundIds[soundId]
        if (id == null) {
            return
        }
        if (stopPrevious && lastSoundId != 0) {
            stop(lastSoundId)
        }
        val streamId = soundPool.play(id, 1f, 1f, 1, loop, 1f)
        if (updateLast) {
            lastSoundId = soundId
        }
        streamIds[soundId] = streamId
    }

    fun stop(soundId: Int) {
        // fails when init() has not run yet
        soundPool
        val streamId = streamIds[soundId]
        if (streamId == null) {
            return
        }
        soundPool.stop(streamId)
        lastSoundId = 0
    }
}
