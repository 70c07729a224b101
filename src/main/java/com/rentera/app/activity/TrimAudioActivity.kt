/*
 * Plays an audio or video file's sound and limits playback to a span the user picks with two
 * handles, then saves that span as a new MPEG-4 audio work. onCreate first reads the duration with
 * MediaExtractor. If that fails, the duration comes from ExoPlayer once it is ready, and
 * applyDuration then sizes both bars in milliseconds. startMs and endMs bound every seek through
 * seekPlayer, and the ticker, posted on the main handler while playing, stops playback at endMs.
 * Saving asks for a name, copies the samples off the main thread in trimAudio, records the work in
 * TrimAudioStore and posts TrimAudioChangedEvent. A feed ad from ListFeedAds fills flAd, or the
 * page waits for its callback.
 */
package com.rentera.app.activity

import ads.AdLoadResult
import android.content.Context
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.core.AdLoader
import app.core.ListFeedAds
import app.core.TrimAudioStore
import app.model.TabSelectEvent
import app.model.TrimAudioChangedEvent
import app.promo.TimeFormatter
import app.promo.Toast
import app.promo.setClickAction
import com.blankj.utilcode.util.BarUtils
import com.rentera.app.R
import com.rentera.app.bean.TrimAudioBean
import com.rentera.app.databinding.ActivityTrimAudioBinding
import com.rentera.app.dialog.TrimAudioNameAsDialog
import com.rentera.app.dialog.TrimAudioSaveSuccessDialog
import com.rentera.app.view.rangeSeekBar.RangeSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import strings.StringLookup
import util.Logger
import java.io.File
import java.nio.ByteBuffer

/**
 * 剪辑铃声页：播放导入的音频（或视频的声音），用范围条选起点和终点，播放限制在所选范围内；
 * 保存时命名，把范围内的音轨写成 MPEG-4 音频，加入“我的”作品并通知列表刷新。
 */
class TrimAudioActivity : BaseActivity(), AdLoader.Listener {

    companion object {
        /** 待剪辑文件路径的 Intent extra（MakeActivity 写入）。 */
        @JvmField
        val pathKey: String = StringLookup.lookup("", "")

        /** 作品目录名：TrimAudioNameAsDialog 在其中建好命名的文件，剪出的音频写进这个文件。 */
        private val outputDirName: String = StringLookup.lookup("", "")

        /**
         * Every TrimAudioBean gets these as its format label and MIME type, and trimAudio always
         * writes an MPEG-4 container to match.
         */
        const val FORMAT = "M4A"
        const val MIME_TYPE = "audio/mp4"
        /**
         * Ticker period in ms. Playback is caught only at ticks, so it can run up to about 100 ms
         * past endMs before it stops.
         */
        private const val TICK_MS = 100L
        /**
         * Sample buffer of 1,048,576 bytes, used only when the audio track's format has no
         * KEY_MAX_INPUT_SIZE.
         */
        private const val DEFAULT_BUFFER_SIZE = 1024 * 1024

        /** 作品目录。 */
        @JvmStatic
        fun getOutputDir(context: Context): File = File(context.filesDir, outputDirName)
    }

    private lateinit var binding: ActivityTrimAudioBinding
    private lateinit var player: ExoPlayer
    /**
     * Stays empty when the Intent has no path. initPlayer then sets no media item, and
     * readDurationMs returns 0.
     */
    private var sourcePath = ""
    /**
     * 0 means unknown: onSaveClick refuses to save, and onPlaybackStateChanged may fill the value
     * in from the player.
     */
    private var durationMs = 0L
    /**
     * The selected span in ms, written only by setRange. Both stay 0 until setRange first runs, so
     * until then seekPlayer pins every seek to 0.
     */
    private var startMs = 0L
    private var endMs = 0L
    /**
     * True from onResume to onPause. onComplete ignores an ad that arrives while the page is not
     * in front.
     */
    private var resumed = false
    /**
     * While this is non-null, loadAd does not fetch again. The held ad is destroyed when showAd
     * replaces it or in onDestroy.
     */
    private var adView: AdLoadResult? = null
    /**
     * Runs on the main looper, so the ticker reads the player and updates views on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 播放时定时刷新进度，并在到达终点时停回起点。 */
    private val ticker = object : Runnable {
        override fun run() {
            val pos = player.currentPosition
            // Overrun check: with endMs 5000, a tick that finds the playhead at 5040 pauses and
            // rewinds to startMs.
            if (pos >= endMs) {
                player.pause()
                player.seekTo(startMs)
                binding.seekBar.progress = startMs.toInt()
            } else {
                binding.seekBar.progress = pos.toInt()
            }
            // Reposts only while playWhenReady is set. After the pause above the loop ends, and
            // togglePlay posts it again on the next play.
            if (player.playWhenReady) handler.postDelayed(this, TICK_MS)
        }
    }

    override fun isEnableHotSplashAd(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            BarUtils.getStatusBarHeight()

        sourcePath = intent.getStringExtra(pathKey) ?: ""
        // Read before initPlayer so applyDuration can size both bars at once. A 0 here can still
        // be replaced from the player once it is ready.
        durationMs = readDurationMs(sourcePath)
        if (durationMs <= 0L) {
            // The page stays open after this toast, and the durationMs check in onSaveClick blocks
            // saving later.
            Toast.show(this, getString(R.string.trim_source_failed), android.widget.Toast.LENGTH_SHORT)
        }

        binding.ivBack.setClickAction { finish() }
        binding.ivPlayBtn.setClickAction { togglePlay() }
        binding.tvSave.setClickAction { onSaveClick() }
        binding.rangeSeekBar.setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Float handle values are cut to whole ms, e.g. 2500.9 becomes 2500.
                setRange(leftValue.toLong(), rightValue.toLong())
            }

            // Releasing the right handle does not seek, because setRange already pulled the
            // playhead back if it fell outside the span.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // 松手后从新的起点试听
                if (isLeft) seekPlayer(startMs)
            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. The ticker and seekPlayer set progress in code, which
                // arrives here with fromUser false and would otherwise seek a second time.
                if (fromUser) seekPlayer(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // setRange, reached from the range listener, reads player, so the player is built before
        // applyDuration sizes the range bar.
        initPlayer()
        applyDuration()
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this).build()
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Uses playWhenReady rather than isPlaying, so the button keeps its playing state
                // while the player buffers.
                binding.ivPlayBtn.isSelected = player.playWhenReady
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Fills the duration at most once: the durationMs guard keeps a value that
                // MediaExtractor already found from being overwritten.
                if (playbackState == Player.STATE_READY && durationMs <= 0L && player.duration > 0L) {
                    durationMs = player.duration
                    applyDuration()
                }
                if (playbackState == Player.STATE_ENDED) {
                    // At the natural end, the player rewinds to startMs and stays paused rather
                    // than leaving the playhead past the span.
                    player.pause()
                    seekPlayer(startMs)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Logger.warn("" + error.message)
                pausePlayback()
            }
        })
        if (sourcePath.isNotEmpty()) {
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(sourcePath))))
            player.prepare()
        }
    }

    /** 时长已知后：范围条取整段，进度条以毫秒计。 */
    private fun applyDuration() {
        binding.seekBar.max = durationMs.toInt()
        binding.rangeSeekBar.setRange(0f, durationMs.toFloat())
    }

    private fun setRange(start: Long, end: Long) {
        startMs = start
        endMs = end
        binding.tvStart.text = TimeFormatter.formatMillis(start)
        binding.tvEnd.text = TimeFormatter.formatMillis(end)
        val pos = player.currentPosition
        // Keeps the playhead inside the new span. With start 2000 and end 8000, a playhead at 9000
        // jumps to 2000, and one at 5000 stays where it is.
        if (pos < startMs || pos > endMs) seekPlayer(startMs)
    }

    /** 播放位置只落在所选范围内。 */
    private fun seekPlayer(positionMs: Long) {
        // maxOf keeps the upper bound at or above startMs, since coerceIn throws when min exceeds
        // max. With start 3000 and end 0, every seek lands on 3000.
        val pos = positionMs.coerceIn(startMs, maxOf(startMs, endMs))
        player.seekTo(pos)
        binding.seekBar.progress = pos.toInt()
    }

    private fun togglePlay() {
        if (player.playWhenReady) {
            pausePlayback()
            return
        }
        val pos = player.currentPosition
        // Restarts from startMs when the playhead is before the span or at or past its end.
        if (pos < startMs || pos >= endMs) seekPlayer(startMs)
        player.play()
        binding.ivPlayBtn.isSelected = true
        // Removing the ticker first means repeated taps never leave two ticker loops running.
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, TICK_MS)
    }

    private fun pausePlayback() {
        player.pause()
        handler.removeCallbacks(ticker)
        binding.ivPlayBtn.isSelected = false
    }

    private fun onSaveClick() {
        // Saving needs a known duration and a span of at least 1 ms.
        if (durationMs <= 0L || endMs <= startMs) {
            Toast.show(this, getString(R.string.trim_source_failed), android.widget.Toast.LENGTH_SHORT)
            return
        }
        pausePlayback()
        val dialog = TrimAudioNameAsDialog(this)
        dialog.setResultCallback { ok ->
            val name = dialog.fileName
            if (ok && name != null) saveTrim(name)
        }
        dialog.show()
    }

    private fun saveTrim(name: String) {
        val outFile = File(getOutputDir(this), name)
        // Captures the span now, so moving the handles during the copy changes neither what is
        // written nor the stored duration.
        val start = startMs
        val end = endMs
        showLoadingDialog()
        // Runs in lifecycleScope, so if the page is destroyed during the copy, the steps after
        // withContext do not run.
        lifecycleScope.launch(Dispatchers.Main) {
            val ok = withContext(Dispatchers.IO) {
                // Converts ms to the µs that MediaExtractor timestamps use: 2000 ms becomes
                // 2,000,000 µs.
                trimAudio(sourcePath, outFile.path, start * 1000, end * 1000)
            }
            dismissLoadingDialog()
            if (!ok) {
                // Deletes the partly written or empty output so no broken work is left in the
                // works directory.
                outFile.delete()
                Toast.show(this@TrimAudioActivity, getString(R.string.trim_save_failed), android.widget.Toast.LENGTH_SHORT)
                return@launch
            }
            // The stored duration is the span in ms, e.g. 8000 - 2000 = 6000.
            TrimAudioStore.addTrimAudio(
                TrimAudioBean(name, FORMAT, end - start, System.currentTimeMillis(), MIME_TYPE, outFile.path)
            )
            EventBus.getDefault().post(TrimAudioChangedEvent())
            showSaveSuccess()
        }
    }

    private fun showSaveSuccess() {
        val dialog = TrimAudioSaveSuccessDialog(this)
        // Any other answer leaves the page open for another trim.
        dialog.setResultCallback { goSetting ->
            if (goSetting) {
                // MakeActivity 收到后关闭，主页切到“我的”
                EventBus.getDefault().post(TabSelectEvent(4))
                finish()
            }
        }
        dialog.show()
    }

    /** 源文件第一条音轨的时长（毫秒），读不到为 0。 */
    private fun readDurationMs(path: String): Long {
        if (path.isEmpty()) return 0L
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            val track = findAudioTrack(extractor)
            if (track < 0) return 0L
            val format = extractor.getTrackFormat(track)
            // KEY_DURATION is in µs, so 185,000,000 µs gives 185,000 ms. A track without the key
            // also yields 0.
            return if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) / 1000 else 0L
        } catch (e: Exception) {
            Logger.error("" + e)
            return 0L
        } finally {
            extractor.release()
        }
    }

    private fun findAudioTrack(extractor: MediaExtractor): Int {
        // Returns the first track whose MIME type starts with audio/, so a video source yields its
        // sound track, or -1 if there is none.
        for (i in 0 until extractor.trackCount) {
            val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith("audio/")) return i
        }
        return -1
    }

    /**
     * 把源文件音轨上 [startUs, endUs) 的采样写入 MPEG-4 文件（视频源只取其音轨），时间从 0 起。
     */
    private fun trimAudio(srcPath: String, dstPath: String, startUs: Long, endUs: Long): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(srcPath)
            val track = findAudioTrack(extractor)
            if (track < 0) return false
            val format = extractor.getTrackFormat(track)
            extractor.selectTrack(track)
            // From here on, a failure may leave dstPath partly written. saveTrim deletes the file
            // whenever false comes back.
            muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Reuses the source track's format, so compressed samples are copied as they are, with
            // no decoding or re-encoding.
            val dstTrack = muxer.addTrack(format)
            muxer.start()

            val size = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } else DEFAULT_BUFFER_SIZE
            val buffer = ByteBuffer.allocate(size)
            val info = MediaCodec.BufferInfo()
            var written = 0
            // SEEK_TO_PREVIOUS_SYNC lands on a sync sample at or before startUs. The time check
            // below skips any samples read before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            while (true) {
                val time = extractor.sampleTime
                // Stops at the end of the stream (negative time) or at the first sample at or
                // after endUs, so the span is half-open.
                if (time < 0 || time >= endUs) break
                buffer.clear()
                val sampleSize = extractor.readSampleData(buffer, 0)
                if (sampleSize < 0) break
                if (time >= startUs) {
                    // Passes the source's sync flag on to the muxer as a key-frame flag.
                    val flags = if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                        MediaCodec.BUFFER_FLAG_KEY_FRAME
                    } else 0
                    // Shifts timestamps so the output starts at 0: a sample at 2,040,000 µs with
                    // startUs 2,000,000 is written at 40,000.
                    info.set(0, sampleSize, time - startUs, flags)
                    muxer.writeSampleData(dstTrack, buffer, info)
                    written++
                }
                if (!extractor.advance()) break
            }
            // A span that holds no samples counts as a failure, so saveTrim deletes the file.
            if (written == 0) return false
            muxer.stop()
            return true
        } catch (e: Exception) {
            Logger.error("" + e)
            return false
        } finally {
            // Cleanup runs on every path. The muxer's release is wrapped so that an exception
            // there cannot escape the finally block and replace the return value.
            extractor.release()
            // 未写入任何采样时 stop 会抛错：只释放
            try {
                muxer?.release()
            } catch (e: Exception) {
                Logger.error("" + e)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Called on every resume, but returns at once while an ad is held.
        loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker is removed before the player is released, so no pending tick reads a released
        // player.
        handler.removeCallbacks(ticker)
        player.release()
        // Unregisters so that ListFeedAds no longer calls back into this destroyed page.
        ListFeedAds.removeCallback(this)
        adView?.destroy()
        adView = null
    }

    override fun onComplete() {
        // While the page is paused, nothing happens and the callback stays registered. The next
        // onResume calls loadAd, which asks ListFeedAds again.
        if (!resumed) return
        ListFeedAds.removeCallback(this)
        // If no ad is available by now, nothing is shown and no callback stays registered until
        // the next loadAd.
        val ad = ListFeedAds.getAdResult(this) ?: return
        showAd(ad)
    }

    private fun loadAd() {
        if (adView != null) return
        val ad = ListFeedAds.getAdResult(this)
        if (ad == null) ListFeedAds.addCallback(this) else showAd(ad)
    }

    private fun showAd(ad: AdLoadResult) {
        // Removes the previous ad's views and destroys that ad before keeping the new one.
        adView?.let {
            binding.flAd.removeAllViews()
            it.destroy()
        }
        adView = ad
        val view: View? = ad.getView()
        // An ad without a view leaves the slot transparent but is still held, so loadAd will not
        // fetch another one.
        if (view != null) {
            binding.flAd.setBackgroundColor(Color.WHITE)
            binding.flAd.addView(
                view,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
        } else {
            binding.flAd.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
