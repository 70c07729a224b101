/*
 * Lets the user import a video or audio clip, turns it into a local file and opens
 * TrimAudioActivity with that file's path; it also shows a list-feed ad and posts download events
 * for paid users. Each import click runs one main-thread coroutine. That coroutine asks for
 * storage permission, launches a system picker, then suspends until the matching launcher callback
 * resumes the stored continuation. A picked video is copied into outputFile on the IO dispatcher
 * and checked by preparing it in the shared ExoPlayer. A picked audio is opened by a
 * MediaExtractor, and its first matching track is remuxed into outputFile on the Default
 * dispatcher. The ad is fetched in onResume; if it is not ready, it arrives later through
 * onComplete, which only shows it while the screen is resumed.
 */
package com.rentera.app.activity

import app.core.AdLoader
import app.core.ListFeedAds
import advert.AdLoadResult
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.rentera.app.R
import com.rentera.app.databinding.ActivityMakeBinding
import com.rentera.app.ringtone.RingtoneUtil
import app.model.DownloadEvent
import app.model.TabSelectEvent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import util.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionHelper
import strings.StringLookup
import app.promo.ChannelConfig
import app.promo.Toast
import app.promo.setClickAction
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.coroutines.resume

class MakeActivity : BaseActivity(), AdLoader.Listener {

    private lateinit var binding: ActivityMakeBinding
    private lateinit var player: ExoPlayer
    /**
     * Destination shared by both import paths: a copied video and a remuxed audio are both written
     * here, so each import overwrites the previous result.
     */
    lateinit var outputFile: File
    lateinit var tempFile: File
    lateinit var ringtoneUtil: RingtoneUtil
    private lateinit var audioPickLauncher: ActivityResultLauncher<Intent>
    private lateinit var videoPickLauncher: ActivityResultLauncher<Intent>

    /**
     * Continuations parked by pickVideo and pickAudio until the launcher callback resumes them;
     * each is cleared after a result, so one picker result resumes at most one waiting coroutine.
     */
    private var videoPickContinuation: CancellableContinuation<ActivityResult?>? = null
    private var audioPickContinuation: CancellableContinuation<ActivityResult?>? = null
    /**
     * True only between onResume and onPause; onComplete checks it so an ad that finishes loading
     * while the screen is not in front is not shown.
     */
    private var resumed = false
    /**
     * The ad currently held for flAd, or null; loadAd treats non-null as already showing and skips
     * fetching, and onDestroy destroys it.
     */
    private var adView: AdLoadResult? = null

    override fun isEnableHotSplashAd(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // register() checks isRegistered first, because EventBus rejects registering the same
        // subscriber twice.
        register()

        binding = ActivityMakeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        player = ExoPlayer.Builder(this).build()

        (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            com.blankj.utilcode.util.BarUtils.getStatusBarHeight()

        // Both files live in the app's private files directory, and the path handed to the trimmer
        // points there.
        outputFile = File(filesDir, StringLookup.lookup("", ""))
        tempFile = File(filesDir, StringLookup.lookup("", ""))
        ringtoneUtil = RingtoneUtil(this)

        // initListeners registers the activity-result launchers, which must happen during
        // onCreate; registering after the activity is started throws.
        initListeners()

        // Paid users get a DownloadEvent posted here and again in onDestroy.
        if (ChannelConfig.getInstance().isPaidUser()) {
            EventBus.getDefault().post(DownloadEvent(StringLookup.lookup("", "")))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        ringtoneUtil.stop()
        ringtoneUtil.release()
        // After this release the shared player is unusable, so checkVideoDuration cannot run once
        // the activity is destroyed.
        player.release()
        unregister()
        // Detaching the ad callback keeps ListFeedAds from calling onComplete on a destroyed
        // activity.
        ListFeedAds.removeCallback(this)

        adView?.destroy()
        adView = null

        if (ChannelConfig.getInstance().isPaidUser()) {
            EventBus.getDefault().post(DownloadEvent(StringLookup.lookup("", "")))
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // resumed is set before loadAd, so an onComplete that fires while the ad is still loading
        // can show it.
        resumed = true
        loadAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: TabSelectEvent) {
        // Only a TabSelectEvent whose type is 4 closes this screen; every other type is ignored.
        // ThreadMode.MAIN runs finish() on the main thread.
        if (event.getType() == 4) {
            finish()
        }
    }

    private fun register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initListeners() {
        binding.ivBack.setClickAction(this::onCloseClick)
        binding.clImportVideo.setClickAction(this::onImportVideoClick)
        binding.clImportAudio.setClickAction(this::onImportAudioClick)
        audioPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onAudioPicked(it)
            }
        videoPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onVideoPicked(it)
            }
    }

    private fun onImportVideoClick(view: View?) {
        // The value 1 here, versus 2 in onImportAudioClick, tells the two import buttons apart in
        // the logged event.
        val params = HashMap<String, Int>()
        params[StringLookup.lookup("", "")] = 1
        Analytics.logEvent(StringLookup.lookup("", ""), params)
        // The import runs as one main-thread coroutine in lifecycleScope, so it is cancelled when
        // the activity is destroyed; each failing step shows a long toast and returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val granted = askStoragePermission()
            if (!granted) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            // Suspends until onVideoPicked resumes; any result code other than RESULT_OK yields
            // null.
            val result = pickVideo()
            if (result == null) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }
            Logger.debug(StringLookup.lookup("", ""))
            // A RESULT_OK result can still lack a data Uri, so that case is checked separately.
            val uri: Uri? = result.data?.data
            if (uri == null) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            // 复制到应用目录（在 IO 线程上，不卡界面）
            val videoFile = async(Dispatchers.IO) {
                // The copy runs off the main thread; copyUriToCache returns null only when an
                // IOException is thrown.
                copyUriToCache(this@MakeActivity, uri)
            }.await()
            if (videoFile == null) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            // 校验能否播放且时长大于 0
            val videoUri = Uri.fromFile(videoFile)
            // This stays on the main thread because it drives the ExoPlayer built in onCreate; it
            // yields false on a player error or a non-positive duration.
            val ok = checkVideoDuration(videoUri)
            if (!ok) {
                Logger.error(StringLookup.lookup("", ""))
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            // videoFile is outputFile, so the trimmer receives outputFile's absolute path.
            openTrimmer(videoFile.path)
        }
    }

    private fun onImportAudioClick(view: View?) {
        val params = HashMap<String, Int>()
        params[StringLookup.lookup("", "")] = 2
        Analytics.logEvent(StringLookup.lookup("", ""), params)
        lifecycleScope.launch(Dispatchers.Main) {
            val granted = askStoragePermission()
            if (!granted) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            val result = pickAudio()
            if (result == null) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }
            Logger.debug(StringLookup.lookup("", ""))
            val uri: Uri? = result.data?.data
            if (uri == null) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            // Unlike the video path, the audio Uri is read directly and not copied first.
            val extractor = createExtractor(uri)
            if (extractor == null) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }
            // remuxAudio always releases the extractor, so the extractor must not be used after
            // this call.
            val ok = async(Dispatchers.Default) {
                remuxAudio(extractor, outputFile.path)
            }.await()
            if (!ok) {
                Toast.show(this@MakeActivity, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
                return@launch
            }

            openTrimmer(outputFile.path)
        }
    }

    private fun onAudioPicked(result: ActivityResult) {
        // The continuation is read into a local, resumed, then the field is cleared; if no
        // coroutine is waiting, the safe call drops the result.
        val cont = audioPickContinuation
        if (result.resultCode == RESULT_OK) {
            cont?.resume(result)
        } else {
            cont?.resume(null)
        }
        audioPickContinuation = null
    }

    private fun onVideoPicked(result: ActivityResult) {
        val cont = videoPickContinuation
        if (result.resultCode == RESULT_OK) {
            cont?.resume(result)
        } else {
            cont?.resume(null)
        }
        videoPickContinuation = null
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * Streams the Uri's bytes through a file descriptor into outputFile and returns that file. The
     * use blocks close the descriptor and both streams even if copying fails. Only IOException is
     * caught, so other exceptions reach the calling coroutine.
     */
    private fun copyUriToCache(context: Context, uri: Uri): File? {
        try {
            context.contentResolver.openFileDescriptor(uri, StringLookup.lookup("", ""))
                ?.use { pfd ->
                    FileInputStream(pfd.fileDescriptor).use { input ->
                        FileOutputStream(outputFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            return outputFile
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Copies the first track whose MIME type contains the looked-up text into a new MPEG-4 file at
     * outputPath, sample by sample and without decoding. It returns true after all samples are
     * written, and false when no track matches or any exception is thrown. The finally block
     * always releases the extractor, and stops and releases any muxer it created.
     */
    fun remuxAudio(extractor: MediaExtractor, outputPath: String): Boolean {
        var muxer: MediaMuxer? = null
        try {
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(StringLookup.lookup("", ""))
                if (mime != null && mime.contains(StringLookup.lookup("", ""))) {
                    extractor.selectTrack(i)
                    muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                    val trackIndex: Int = muxer.addTrack(format)

                    muxer.start()

                    // 读取 & 写入
                    val buffer: ByteBuffer = ByteBuffer.allocate(format.getInteger(StringLookup.lookup("", "")))
                    val info: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
                    while (true) {
                        val sampleSize: Int = extractor.readSampleData(buffer, 0)
                        // A negative size means the selected track has no more samples.
                        if (sampleSize < 0) {
                            break
                        }
                        // Flags are reset for each sample and rebuilt from the extractor's flags,
                        // so a key-frame or partial-frame flag never carries over to the next
                        // sample.
                        info.flags = 0
                        if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                            info.flags = info.flags or MediaCodec.BUFFER_FLAG_KEY_FRAME
                        }
                        if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_PARTIAL_FRAME) != 0) {
                            info.flags = info.flags or MediaCodec.BUFFER_FLAG_PARTIAL_FRAME
                        }
                        // Timestamps are copied unchanged, so the output keeps the source timing
                        // in microseconds.
                        info.presentationTimeUs = extractor.sampleTime
                        info.size = sampleSize
                        muxer.writeSampleData(trackIndex, buffer, info)
                        extractor.advance()
                    }
                    Logger.debug(StringLookup.lookup("", ""), StringLookup.lookup("", ""))
                    return true
                }
            }
            Logger.warn(StringLookup.lookup("", ""), StringLookup.lookup("", ""))
            return false
        } catch (e: Exception) {
            Logger.error("" + e)
            return false
        } finally {
            extractor.release()
            if (muxer != null) {
                // 未启动或未写入任何采样的 muxer 停不下来：文件不可用
                try {
                    // If stop throws IllegalStateException, the return false here overrides the
                    // true returned from the loop, so the caller sees the file as unusable.
                    muxer.stop()
                } catch (e: IllegalStateException) {
                    Logger.error("" + e)
                    return false
                } finally {
                    muxer.release()
                }
            }
        }
    }

    /**
     * 解析路径（仅 <10 时使用）
     */
    fun resolveFilePath(uri: Uri): String? {
        // A Uri with the looked-up scheme is answered with its own path; any other Uri is queried
        // for a single column.
        if (uri.scheme == StringLookup.lookup("", "")) {
            return uri.path
        }
        val projection = arrayOf<String?>(StringLookup.lookup("", ""))
        // use closes the cursor even when returning from inside the lambda; a null cursor or empty
        // result falls through to null.
        contentResolver.query(uri, projection, null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(StringLookup.lookup("", ""))
                return cursor.getString(columnIndex)
            }
        }
        return null
    }

    /**
     * ListFeedAds calls this when an ad finishes loading. While the screen is paused it returns
     * without removing the callback, so a later call can still show the ad. When resumed, it
     * unregisters first and then shows whatever ad is cached.
     */
    override fun onComplete() {
        if (!resumed) {
            return
        }

        ListFeedAds.removeCallback(this)
        Logger.debug(StringLookup.lookup("", ""))
        val ad = ListFeedAds.getAdResult(this)
        if (ad == null) {
            return
        }
        showAd(ad)
    }

    private fun loadAd() {
        // A non-null adView means an ad is already held, so returning to the screen does not
        // replace it.
        if (adView != null) {
            return
        }
        val ad: AdLoadResult? =
            ListFeedAds.getAdResult(this)
        if (ad == null) {
            // No ad is cached yet, so the screen waits for onComplete instead of polling.
            ListFeedAds.addCallback(this)
        } else {
            showAd(ad)
        }
    }

    fun showAd(ad: AdLoadResult) {
        // Replacing an ad clears the container and destroys the old ad before storing the new one.
        if (adView != null) {
            binding.flAd.removeAllViews()
            adView!!.destroy()
        }
        adView = ad
        val view = ad.getView()
        // An ad without a view still becomes adView, so loadAd will not fetch again; the container
        // just stays transparent.
        if (view != null) {
            binding.flAd.setBackgroundColor(Color.WHITE)
            binding.flAd.addView(
                view,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            binding.flAd.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    // 请求存储权限，结果只回调一次
    private suspend fun askStoragePermission(): Boolean {
        return suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            val resumed = booleanArrayOf(false)
            PermissionHelper.requestStoragePermissionDefault(
                this@MakeActivity,
                R.string.comm_rational_storage_import_video,
                {
                    if (!resumed[0]) {
                        resumed[0] = true
                        cont.resume(true)
                    }
                },
                {
                    if (!resumed[0]) {
                        resumed[0] = true
                        cont.resume(false)
                    }
                },
                {
                    if (!resumed[0]) {
                        resumed[0] = true
                        cont.resume(false)
                    }
                })
        }
    }

    private suspend fun pickVideo(): ActivityResult? {
        return suspendCancellableCoroutine { cont: CancellableContinuation<ActivityResult?> ->
            videoPickContinuation = cont
            val intent = Intent(StringLookup.lookup("", ""))
            intent.type = StringLookup.lookup("", "")
            intent.addCategory(StringLookup.lookup("", ""))
            videoPickLauncher.launch(intent)
        }
    }

    private suspend fun pickAudio(): ActivityResult? {
        return suspendCancellableCoroutine { cont: CancellableContinuation<ActivityResult?> ->
            audioPickContinuation = cont
            val intent = Intent(StringLookup.lookup("", ""))
            intent.type = StringLookup.lookup("", "")
            audioPickLauncher.launch(intent)
        }
    }

    private suspend fun createExtractor(uri: Uri): MediaExtractor? {
        val extractor = MediaExtractor()
        try {
            // On Android 10 (Q) and later the Uri is read through a file descriptor; earlier
            // versions resolve a file path with resolveFilePath instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val pfd = contentResolver.openFileDescriptor(uri, StringLookup.lookup("", ""))
                pfd?.use {
                    extractor.setDataSource(it.getFileDescriptor())
                }
            } else {
                // A missing path throws, and the catch below turns that into a released extractor
                // and a null result.
                val path = resolveFilePath(uri) ?: throw IllegalStateException(
                    StringLookup.lookup("", "")
                )
                extractor.setDataSource(path)
            }
            return extractor
        } catch (e: Exception) {
            Logger.error("" + e)
            extractor.release()
        }
        return null
    }

    private fun openTrimmer(path: String) {
        // The trimmer receives only a file path, in the pathKey extra.
        val intent = Intent(this, TrimAudioActivity::class.java)
        intent.putExtra(TrimAudioActivity.pathKey, path)
        startActivity(intent)
    }

    /**
     * 检查视频能否播放且时长大于 0
     */
    suspend fun checkVideoDuration(uri: Uri): Boolean {
        // The media is prepared in the shared player, and the coroutine suspends until the player
        // reaches READY or reports an error. The listener removes itself after answering;
        // BUFFERING, IDLE and ENDED only log.
        return suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
            val mediaItem = MediaItem.fromUri(uri)
            player.setMediaItem(mediaItem)
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    when (state) {
                        Player.STATE_BUFFERING -> Logger.debug(
                            StringLookup.lookup("", ""),
                            StringLookup.lookup("", "")
                        )

                        Player.STATE_IDLE -> {
                            Logger.debug(
                                StringLookup.lookup("", ""),
                                StringLookup.lookup("", "")
                            )
                        }

                        Player.STATE_READY -> {
                            val durationMs = player.duration
                            // An unknown duration is negative and zero is rejected too, so only a
                            // positive length passes.
                            if (durationMs <= 0L) {
                                Logger.warn(
                                    StringLookup.lookup("", ""),
                                    "$durationMs"
                                )
                                cont.resume(false)
                            } else {
                                // The duration is logged in whole seconds by integer division; for
                                // example, 12500 ms logs as 12.
                                Logger.debug(
                                    StringLookup.lookup("", ""),
                                    "${durationMs / 1000}"
                                )
                                cont.resume(true)
                            }
                            player.removeListener(this)
                        }

                        Player.STATE_ENDED -> {
                            Logger.debug(
                                StringLookup.lookup("", ""),
                                StringLookup.lookup("", "")
                            )
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    Logger.warn(
                        StringLookup.lookup("", ""),
                        "" + error.message
                    )
                    cont.resume(false)
                    player.removeListener(this)
                }
            })
            // prepare() comes after the listener is added, so the first state change is not
            // missed.
            player.prepare()
        }
    }
}
