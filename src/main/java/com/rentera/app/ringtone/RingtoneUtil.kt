/*
 * Wraps a single ExoPlayer that plays a URL and reports its state to a PlaybackCallback, and can
 * also preload a URL through VideoCacheManager. download passes the preload result through
 * MainThreadPoster before calling either listener. startPlayback picks a proxied or local-file
 * source, replaces the previous listener with a new one, then prepares and optionally plays. While
 * the player is playing, a progress task reposts itself on the main-looper handler every 500 ms,
 * and any stop in playing clears every pending handler message. The player, handler and current
 * listener are shared by all methods, and release frees the player and clears the handler.
 */
package com.rentera.app.ringtone

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.rentera.app.details.DownloadCallback
import com.rentera.app.details.video.VideoCacheManager
import util.Logger
import handle.MainThreadPoster
import strings.StringLookup
import java.io.File

class RingtoneUtil(val context: Context) {
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Every progress tick runs on this main-looper handler, and removeCallbacksAndMessages(null)
     * cancels all of its pending messages at once.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the listener from the latest startPlayback so the next call can unregister it, keeping
     * one active listener.
     */
    private var listener: Player.Listener? = null

    fun download(url: String, successListener: (File) -> Unit, errorListener: (Exception) -> Unit) {
        VideoCacheManager.getInstance().preload(url, object :DownloadCallback{

            override fun onDownloadComplete(file: File) {
                // Both outcomes go through MainThreadPoster before the caller's listener runs.
                MainThreadPoster.post {
                    Logger.debug(StringLookup.lookup("", ""), "onDownloadComplete file = $file")
                    successListener(file)
                }

            }

            override fun onDownloadError(e: Exception) {
                MainThreadPoster.post {
                    Logger.debug(StringLookup.lookup("", ""), "onDownloadError = ${e.message}")
                    errorListener(e)
                }
            }

        })
    }

    fun getDuration(): Long {
        // ExoPlayer reports C.TIME_UNSET here until the media's duration is known.
        return player.duration
    }

    fun release() {
        player.release()
        handler.removeCallbacksAndMessages(null)
    }

    fun pause() {
        player.pause()
    }

    fun seekTo(value: Long) {
        player.seekTo(value)
    }

    fun startPlayback(url: String, callback: PlaybackCallback, useProxy: Boolean = true, autoPlay: Boolean = true) {

        // Drops any progress tick left from an earlier playback before the new media is set.
        handler.removeCallbacksAndMessages(null)
//        这里是使用ProxyServer来播放的
        if (useProxy) {
            val mediaItem = MediaItem.fromUri(VideoCacheManager.getInstance().proxyServer.getProxyUrl(url))
            player.setMediaItem(mediaItem)
        } else {
//            这里是使用本地文件来进行播放
            val dataSourceFactory = FileDataSource.Factory()
            // The URL is parsed as a URI and read with FileDataSource, so it must name a local
            // file, such as one that download handed to successListener.
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            player.setMediaSource(mediaSource)
        }
        if (listener !=null){
            // Without this, the old callback would keep receiving events for the new media.
            player.removeListener(listener!!)
        }
        // Reports playback progress as a percentage every 500 ms while playing
        val progressTask = object : Runnable {
            override fun run() {
                // Example: position 1500 ms of 6000 ms gives 25.0, reported as onProgress(25).
                val progress = player.currentPosition.toFloat() / player.duration.toFloat() * 100
                Logger.debug("onPlaybackParametersChanged progress = $progress")
                callback.onProgress(progress.toInt())
                // Reposts itself, so the chain ends only when the handler's messages are removed.
                handler.postDelayed(this, 500)
            }

        }

        listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Logger.debug(StringLookup.lookup("", ""))
                when (playbackState) {
                    Player.STATE_READY -> {
                        Logger.debug(StringLookup.lookup("", ""))
                        Logger.debug("duration = ${player.duration}")
                        callback.onReady()
                    }

                    Player.STATE_ENDED ->{
                        Logger.debug(StringLookup.lookup("", ""))
                        callback.onEnded()
                    }
                }

            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.debug("onIsPlayingChanged isPlaying = $isPlaying")
                if (isPlaying) {
                    // The first progress report arrives 500 ms after playing starts.
                    handler.postDelayed(progressTask, 500)
                    callback.onPlaying()
                } else {
                    // Also ends the progress chain, since it removes the pending progressTask.
                    handler.removeCallbacksAndMessages(null)
                    callback.onStop()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Logger.debug("${error.message}")
                // Playback errors are reported to the callback as onStop; it has no separate error
                // method.
                callback.onStop()
            }
        }
        player.prepare()

        if (autoPlay) {
            // With autoPlay false the player stays prepared but paused until play is called on it.
            player.play()
        }
        // Registered after prepare and play, and kept until the next startPlayback removes it.
        player.addListener(listener!!)

    }

    fun stop() {
        player.stop()
    }


    /**
     * onProgress gets a whole percentage, and onStop covers pausing, stopping and errors alike.
     */
    interface PlaybackCallback {
        fun onReady()
        fun onProgress(progress: Int)
        fun onPlaying()
        fun onStop()
        fun onEnded()
    }

}
