/*
 * Drives a screen that loads one feature payload and shows three top ringtones plus horizontal
 * wallpaper and video strips, each strip ending in a placeholder item that opens the full list.
 * Setting a ringtone runs a chain: an optional reward ad, a write-settings check with a round trip
 * to system settings through activityResultLauncher and pendingRingtone, a storage permission, a
 * download, then save-and-set, with analytics logged at each failure exit. Preview playback goes
 * through ringtoneUtil, whose callbacks update one top row while resetOtherProgress keeps the
 * other rows idle. A second chain of two no-ads dialogs and reward ads adds to CashOutProgress and
 * a stored flag, and refreshNoAdView reads both to show or hide the banner. loadData relies on
 * initView having filled topItemBindings, and ad requests rely on initView having created
 * rewardAdPresenter.
 */
package com.rentera.app.fragment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ads.manager.AdDisplayer
import ads.manager.RewardAdPresenter
import analytics.Analytics
import api.RingtoneApi
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentera.app.R
import com.rentera.app.activity.CarefullySelectedRingtoneActivity
import com.rentera.app.activity.CarefullySelectedVideoRingtoneActivity
import com.rentera.app.activity.CarefullySelectedWallpaperActivity
import com.rentera.app.activity.MakeActivity
import com.rentera.app.adapter.CarefullySelectedAdapter
import com.rentera.app.adapter.CarefullySelectedRingtoneVideoAdapter
import com.rentera.app.bean.FeatureAllBean
import com.rentera.app.bean.RingtoneBean
import com.rentera.app.bean.VideoBean
import com.rentera.app.bean.WallpaperImgBean
import com.rentera.app.databinding.FragmentCarefullySelectedBinding
import com.rentera.app.databinding.ItemCarefullySelectedRingtoneTopBinding
import com.rentera.app.dialog.BaseDialogKt
import com.rentera.app.dialog.NoAdAgainDialog
import com.rentera.app.dialog.NoAdDialog
import com.rentera.app.dialog.SettingRingPermissionDialog
import com.rentera.app.ringtone.RingtoneUtil
import com.rentera.app.view.LoadingStateView
import app.core.CashOutProgress
import storage.Prefs
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.Logger
import logging.RewardConfig
import app.model.CashOutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionHelper
import app.promo.ChannelConfig
import app.promo.DetailNavigator
import app.promo.FlagConsumer
import app.promo.RingtoneSaver
import app.promo.TimeFormatter
import app.promo.Toast
import app.promo.gone
import app.promo.hide
import app.promo.setClickAction
import app.promo.show
import app.promo.WriteSettingsPermission
import app.provider.AdUnitProvider
import config.RemoteConfig
import extensions.registerSafely
import extensions.unregisterSafely
import strings.StringLookup

class CarefullySelectedFragment : BaseFragmentKt<FragmentCarefullySelectedBinding>() {
    companion object {
        // whether the second no-ads offer was taken: written by its answers, read by refreshNoAdView
        private val NO_AD_AGAIN_KEY = StringLookup.lookup("", "")
    }

    /**
     * Created in initView; requestRewardAd calls into it, so no ad can be requested before
     * initView has run.
     */
    private lateinit var rewardAdPresenter: RewardAdPresenter
    /**
     * Holds the ringtone chosen while write-settings access was missing, so the flow can resume
     * after the settings screen returns; onPermissionActivityResult clears it on every result.
     */
    private var pendingRingtone: RingtoneBean? = null
    /**
     * Created in initData rather than initView, so playback and download need initData to have
     * run; released in onDestroyView.
     */
    lateinit var ringtoneUtil: RingtoneUtil
    /**
     * The three fixed top ringtone rows, in display order; bindFeatureData pairs them by index
     * with the payload's ringtones, and resetOtherProgress walks them to reset playback UI.
     */
    private val topItemBindings = ArrayList<ItemCarefullySelectedRingtoneTopBinding>()
    /**
     * Registered in initView and used only for the write-settings screen, whose return lands in
     * onPermissionActivityResult.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Backing list for the wallpaper strip; after bindFeatureData its last entry is the tail
     * placeholder, and changes show only after notifyDataSetChanged.
     */
    private val wallpaperItems = ArrayList<WallpaperImgBean>()
    private val videoItems = ArrayList<VideoBean>()

    override fun initView() {
        super.initView()
        rewardAdPresenter = RewardAdPresenter(requireActivity())
        // Pushes the background image below the status bar by setting its top margin to the status
        // bar height.
        val lp = (binding.ivSystemBg.layoutParams) as ViewGroup.MarginLayoutParams
        lp.topMargin = BarUtils.getStatusBarHeight()
        binding.stateView.setSuccessLayout(binding.contentLayout)
        // Retry from the error state reruns the whole load.
        binding.stateView.setOnRetryListener { loadData() }
        topItemBindings.clear()
        topItemBindings.add(binding.itemTop1)
        topItemBindings.add(binding.itemTop2)
        topItemBindings.add(binding.itemTop3)
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onPermissionActivityResult(it)
        }

        // 初始化广告条
        if (ChannelConfig.getInstance().isPaidUser()) {
            binding.flBannerAd.show()
        } else {
            binding.flBannerAd.gone()
        }
        binding.flBannerAd.setClickAction(::onNoAdBannerClick)
        binding.tvMakeLibrary.setClickAction {
            openMakeActivity(
                it
            )
        }
        binding.llRingtoneMore.setClickAction {
            openRingtoneActivity(
                it
            )
        }
        binding.llRingtoneMore2.setClickAction {
            openVideoRingtoneActivity(
                it
            )
        }
        binding.llWallpaperMore.setClickAction {
            openWallpaperActivity(
                it
            )
        }

        // 墙纸
        val wallpaperAdapter = CarefullySelectedAdapter(wallpaperItems)
        binding.rvWallpaper.adapter = wallpaperAdapter
        binding.rvWallpaper.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        wallpaperAdapter.setOnItemClickListener { adapter, _, position ->
            onWallpaperItemClick(
                adapter,
                position
            )
        }
        val videoAdapter = CarefullySelectedRingtoneVideoAdapter(videoItems)
        binding.rvRingtoneVideo.adapter = videoAdapter
        binding.rvRingtoneVideo.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        videoAdapter.setOnItemClickListener { adapter, _, position ->
            onVideoItemClick(
                adapter,
                position
            )
        }
        // 刷新广告状态
        refreshNoAdView()
        // 注册事件总线
        EventBus.getDefault().registerSafely(this)
        // The first no-ads dialog is offered only when progress has not reached its goal and a
        // one-shot flag is consumed; && short-circuits, so the flag is consumed only if the
        // progress check passes. showNoAdDialog also skips non-paid users.
        if (!CashOutProgress.checkReached() && FlagConsumer.consumeFlag(
                StringLookup.lookup("", "")
            )
        ) {
            showNoAdDialog()
        }
    }

    override fun initData() {
        super.initData()
        ringtoneUtil = RingtoneUtil(requireContext())
        loadData()
    }

    fun loadData() {
        // Shows the loading state; the network call runs on the IO dispatcher and the rest resumes
        // on the main thread in lifecycleScope, so the work is cancelled when the fragment's
        // lifecycle ends.
        binding.stateView.setState(LoadingStateView.State.LOADING)
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    RingtoneApi.service().loadFeatures()
                }
                Logger.debug(StringLookup.lookup("", ""))
                val bean = RingtoneApi.unwrap(resp)
                binding.stateView.setState(LoadingStateView.State.SUCCESS)
                bindFeatureData(bean)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error(e.toString())
                binding.stateView.setState(LoadingStateView.State.ERROR)
            }
        }
    }

    /**
     * Fills the three top rows and both strips from one payload. The rows are bound by index, so
     * the payload needs at least three ringtones: with two, ringtones[2] throws, and since this
     * runs inside loadData's try block the screen ends in the error state even though SUCCESS was
     * already set.
     */
    fun bindFeatureData(bean: FeatureAllBean) {
        val ringtones = bean.ringtones

        topItemBindings.forEachIndexed { index, itemBinding ->
            bindRingtoneItem(itemBinding, ringtones[index])
        }
        // wallpaper
        wallpaperItems.clear()
        wallpaperItems.addAll(bean.wallpapers)
        // 添加一个空白项
        val emptyData = WallpaperImgBean("", "", "", "")
        emptyData.itemType = CarefullySelectedAdapter.TAIL_TYPE
        wallpaperItems.add(emptyData)

        videoItems.clear()
        videoItems.addAll(bean.videos)
        // Same tail placeholder for the video strip, checked by onVideoItemClick.
        val emptyVideoData = VideoBean("", "", "", "")
        emptyVideoData.itemType = CarefullySelectedRingtoneVideoAdapter.TAIL_TYPE
        videoItems.add(emptyVideoData)
        // Redraws both strips after their backing lists were replaced.
        binding.rvWallpaper.adapter?.notifyDataSetChanged()
        binding.rvRingtoneVideo.adapter?.notifyDataSetChanged()
    }

    /**
     * Writes one ringtone's text into a top row and binds that row's set and play buttons to this
     * bean.
     */
    fun bindRingtoneItem(
        itemBinding: ItemCarefullySelectedRingtoneTopBinding,
        bean: RingtoneBean,
    ) {
        itemBinding.ivTagType.text = bean.tag
        itemBinding.tvCount.text = bean.hotCount;
        itemBinding.tvTime.text = TimeFormatter.formatSeconds(bean.duration)
        itemBinding.tvRingtoneName.text = bean.ringName
        itemBinding.tvAuthorName.text = bean.singerName
        itemBinding.tvBtn.setClickAction {
            onRingtoneSetClick(
                bean,
                it
            )
        }
        itemBinding.ivPlay.setClickAction { onRingtonePlayClick(itemBinding, bean, it) }

    }

    /**
     * Logs the set-button analytics with value 2 before entering the ringtone-setting chain.
     */
    private fun onRingtoneSetClick(
        bean: RingtoneBean,
        view: View,
    ) {
        val map: MutableMap<String, Any> =
            HashMap()
        map[StringLookup.lookup("", "")] = 2
        Analytics.logEvent(StringLookup.lookup("", ""), map)
        handleRingtoneClick(bean)
    }

    /**
     * When remote config turns off the ringtone reward ad, the ringtone is set straight away.
     * Otherwise the reward ad is requested, and setRingtone runs only if the ad reports it was
     * watched; an unwatched ad logs a failed set.
     */
    private fun handleRingtoneClick(bean: RingtoneBean) {
        if (!RemoteConfig.rewardAdConfig().ringtone) {
            setRingtone(bean)
            return
        }
        // 播放广告
        requestRewardAd(
            StringLookup.lookup("", ""),
            onSuccess = {
                setRingtone(bean)
            },
            onFail = {
                // 广告失败后记录设置失败
                logSetEvent(StringLookup.lookup("", ""))
            },
            onStart = null)
        // For paid users another ad is also requested right after the reward request, without
        // waiting for its outcome.
        if (ChannelConfig.getInstance().isPaidUser()) {
            AdDisplayer.showAd(
                requireActivity(), StringLookup.lookup("", ""), null, true, true
            )
        }
    }

    private fun onRingtonePlayClick(
        itemBinding: ItemCarefullySelectedRingtoneTopBinding,
        bean: RingtoneBean,
        view: View
    ) {
        // The toggled selection decides play versus stop: a tap on an idle row plays it, and a
        // second tap stops it.
        val imageView = itemBinding.ivPlay
        imageView.isSelected = !imageView.isSelected
        if (imageView.isSelected) {
            var map: MutableMap<String, Any> =
                HashMap()
            map[StringLookup.lookup("", "")] = 1
            Analytics.logEvent(StringLookup.lookup("", ""), map);
            // Other rows are reset first so only one row shows progress; the bar restarts at 0 and
            // ProgressCallbackAdapter moves it as playback advances.
            resetOtherProgress(itemBinding)
            itemBinding.progressBar.show()
            itemBinding.progressBar.progress = 0
            playRingtonePreview(bean, itemBinding)
        } else {
            // Hides this row's bar; ProgressCallbackAdapter.onStop also clears selection when the
            // player reports the stop.
            itemBinding.progressBar.hide()
            ringtoneUtil?.let { it.stop() }

        }
    }

    /**
     * Plays the bean's url with a callback tied to this row, so progress and stop events update
     * only the row that was tapped.
     */
    fun playRingtonePreview(
        bean: RingtoneBean,
        itemBinding: ItemCarefullySelectedRingtoneTopBinding
    ) {
        ringtoneUtil?.startPlayback(bean.url, ProgressCallbackAdapter(itemBinding, this))
    }

    /**
     * The banner leads to the second offer's ad when progress has already reached its goal, and to
     * the first offer's ad otherwise; both skip the dialog, hence the null dialog argument.
     */
    private fun onNoAdBannerClick(view: View) {
        // 关闭广告，再去看广告
        Analytics.logAction(StringLookup.lookup("", ""))
        if (CashOutProgress.checkReached()) {
            showNoAdAgainAd(null)
        } else {
            showNoAdAd(null)
        }
    }

    /**
     * Second no-ads offer; returns silently if the fragment is detached, and passes the dialog's
     * answer to onNoAdAgainResult.
     */
    fun showNoAdAgainDialog() {
        val context = context ?: return
        NoAdAgainDialog(context).run {
            setResultCallback {
                onNoAdAgainResult(context, this, it)
            }
            show()
        }
    }

    /**
     * Logs the answer as 1 for confirm and 2 for decline. Declining still adds ten times
     * RewardConfig.getMinuteMillis() to CashOutProgress and stores false under NO_AD_AGAIN_KEY, so
     * refreshNoAdView keeps the banner; confirming plays the second reward ad, whose success adds
     * sixty times that amount instead.
     */
    private fun onNoAdAgainResult(context: Context, dialog: NoAdAgainDialog, confirmed: Boolean) {
        // 关闭广告，如果正常选取，再去看广告
        var map: MutableMap<String, Any> =
            HashMap()
        map[StringLookup.lookup("", "")] = if (confirmed) 1 else 2
        Analytics.logEvent(StringLookup.lookup("", ""), map)
        if (!confirmed) {
            CashOutProgress.addAmount(RewardConfig.getMinuteMillis() * 10L)
            Prefs.putBoolean(NO_AD_AGAIN_KEY, false)
            refreshNoAdView()
            Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
            return
        }
        showNoAdAgainAd(dialog)
    }

    /**
     * First no-ads offer, shown only to paid users while the fragment is attached.
     */
    fun showNoAdDialog() {
        if (!ChannelConfig.getInstance().isPaidUser()) {
            return
        }
        val context = context ?: return
        NoAdDialog(context).run {
            setResultCallback {
                onNoAdResult(this, it)
            }
            show()
        }
    }

    /**
     * A decline shows a plain ad instead and ends the chain; a confirm plays the first reward ad,
     * passing this dialog along so the ad callbacks can clear or close it.
     */
    private fun onNoAdResult(dialog: NoAdDialog, confirmed: Boolean) {
        var map: MutableMap<String, Any> =
            HashMap()
        map[StringLookup.lookup("", "")] = if (confirmed) 1 else 2
        Analytics.logEvent(StringLookup.lookup("", ""), map)
        if (!confirmed) {
            // 插屏广告
            val activity = activity ?: return
            AdDisplayer.showAd(activity, StringLookup.lookup("", ""))
            return
        }
        showNoAdAd(dialog)
    }

    /**
     * Reward ad for the first offer, neither rewardable nor skippable. Only a watched ad closes
     * the first dialog and opens the second offer; start and failure only clear the dialog's
     * message and leave it open.
     */
    fun showNoAdAd(dialog: NoAdDialog?) {
        // 普通视频
        requestRewardAd(
            StringLookup.lookup("", ""),
            onSuccess = {
                dialog?.clearMessage()
                dialog?.dismiss()
                showNoAdAgainDialog()
            },
            onFail = { dialog?.clearMessage() },
            onStart = { dialog?.clearMessage() },
            toastMessage = StringLookup.lookup("", ""),
            note = null,
            rewardable = false,
            canSkip = false
        )
    }

    /**
     * Reward ad for the second offer. When watched, it closes the dialog if there is one, adds
     * sixty times RewardConfig.getMinuteMillis(), stores true under NO_AD_AGAIN_KEY and refreshes
     * the banner, which hides once CashOutProgress.checkReached() is also true. A failure leaves
     * everything as it was.
     */
    fun showNoAdAgainAd(dialog: NoAdAgainDialog?) {
        requestRewardAd(
            slotId = StringLookup.lookup("", ""),
            onSuccess = {
                dialog?.dismiss()
                CashOutProgress.addAmount(RewardConfig.getMinuteMillis() * 60L)
                Prefs.putBoolean(NO_AD_AGAIN_KEY, true)
                refreshNoAdView()
                Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
            },
            onFail = {},
            onStart = {},
            toastMessage = StringLookup.lookup("", ""),
            note = null,
            rewardable = false,
            canSkip = false

        )
    }

    private fun openMakeActivity(view: View) {
        Analytics.logAction(StringLookup.lookup("", ""));
        startActivity(Intent(requireContext(), MakeActivity::class.java))
    }

    /**
     * Each entry button logs its own value on a shared event before opening its full list screen.
     */
    private fun openRingtoneActivity(view: View) {
        var map: MutableMap<String, Any> =
            HashMap()
        map[StringLookup.lookup("", "")] = 3
        Analytics.logEvent(StringLookup.lookup("", ""), map)
        startActivity(Intent(requireContext(), CarefullySelectedRingtoneActivity::class.java))
    }

    private fun openVideoRingtoneActivity(view: View) {
        var map: MutableMap<String, Any> =
            HashMap()
        map[StringLookup.lookup("", "")] = 2
        Analytics.logEvent(StringLookup.lookup("", ""), map)
        startActivity(Intent(requireContext(), CarefullySelectedVideoRingtoneActivity::class.java))
    }

    private fun openWallpaperActivity(view: View) {
        var map: MutableMap<String, Any> =
            HashMap()
        map[StringLookup.lookup("", "")] = 2
        Analytics.logEvent(StringLookup.lookup("", ""), map)
        startActivity(Intent(requireContext(), CarefullySelectedWallpaperActivity::class.java))
    }

    /**
     * A tap on the tail placeholder opens the full wallpaper list; other taps open the detail
     * pager. The tail is removed from a copy before it is passed on, and because it is last,
     * positions still match: with 5 wallpapers plus the tail, position 2 opens index 2 of a 5-item
     * list.
     */
    private fun onWallpaperItemClick(
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        // A null item ends the handler without logging.
        val bean = adapter.getItem(position) as WallpaperImgBean? ?: return
        if (bean.itemType == CarefullySelectedAdapter.TAIL_TYPE) {
            var map: MutableMap<String, Any> =
                HashMap()
            map[StringLookup.lookup("", "")] = 3
            Analytics.logEvent(StringLookup.lookup("", ""), map)
            startActivity(
                Intent(
                    requireContext(),
                    CarefullySelectedWallpaperActivity::class.java
                )
            )
        } else {
            var map: MutableMap<String, Any> =
                HashMap()
            map[StringLookup.lookup("", "")] = 1
            Analytics.logEvent(StringLookup.lookup("", ""), map)
            // A copy, so the shown strip keeps its tail while the detail screen gets only real
            // wallpapers.
            val list = ArrayList(wallpaperItems)
            list.removeAt(list.size - 1)
            DetailNavigator.openWallpaperDetail(requireContext(), position, list, 1)
        }
    }

    /**
     * Same rules as the wallpaper handler, applied to the video strip and its full list screen.
     */
    private fun onVideoItemClick(
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        val bean = adapter.getItem(position) as VideoBean? ?: return
        if (bean.itemType == CarefullySelectedRingtoneVideoAdapter.TAIL_TYPE) {
            var map: MutableMap<String, Any> =
                HashMap()
            map[StringLookup.lookup("", "")] = 3
            Analytics.logEvent(StringLookup.lookup("", ""), map)
            startActivity(
                Intent(
                    requireContext(),
                    CarefullySelectedVideoRingtoneActivity::class.java
                )
            )
        } else {
            var map: MutableMap<String, Any> =
                HashMap()
            map[StringLookup.lookup("", "")] = 1
            Analytics.logEvent(StringLookup.lookup("", ""), map)
            val list = ArrayList(videoItems)
            list.removeAt(list.size - 1)
            DetailNavigator.openVideoDetail(
                requireContext(),
                position,
                list,
                source = 1
            )
        }
    }

    /**
     * First gate of setting a ringtone: without write-settings access, the bean is parked in
     * pendingRingtone and the permission dialog is shown; with access, the flow moves on to the
     * storage permission.
     */
    fun setRingtone(bean: RingtoneBean) {
        if (!WriteSettingsPermission.canWriteSettings(requireContext())) {
            pendingRingtone = bean
            requestRingtonePermission()
            return
        }
        downloadRingtoneWithStoragePermission(bean)
    }

    private fun requestRingtonePermission() {
        val dialog: BaseDialogKt<*> = SettingRingPermissionDialog(requireContext())
        dialog.setResultCallback {
            onRingPermissionResult(it)
        }
        dialog.show()
    }

    /**
     * Confirming sends the user to the system settings screen through activityResultLauncher;
     * declining ends the flow with a failed-set log.
     */
    private fun onRingPermissionResult(confirm: Boolean) {
        if (confirm) {
            WriteSettingsPermission.requestWriteSettings(requireContext(), activityResultLauncher)
        } else {
            logSetEvent(StringLookup.lookup("", ""))
        }
    }

    /**
     * Second gate: the three lambdas cover grant, denial and permanent denial, and only a grant
     * starts the download.
     */
    private fun downloadRingtoneWithStoragePermission(bean: RingtoneBean) {
        PermissionHelper.requestStoragePermissionDefault(
            requireContext(),
            R.string.comm_rational_storage_download_ringtone,
            { downloadRingtone(bean) },
            { onStoragePermissionDenied() },
            { onStoragePermissionNever() })
    }

    private fun onStoragePermissionDenied() {
        // 打点设置失败
        logSetEvent(StringLookup.lookup("", ""))
        Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
    }

    private fun onStoragePermissionNever() {
        // 打点设置失败
        logSetEvent(StringLookup.lookup("", ""))
        Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
    }

    /**
     * The loading dialog shown here is dismissed by whichever download listener fires.
     */
    private fun downloadRingtone(bean: RingtoneBean) {
        showDialog()
        ringtoneUtil.download(bean.url, successListener = { file ->
            onRingtoneDownloaded(bean, file)
        }, errorListener = { e ->
            onRingtoneDownloadFailed(e)
        })
    }

    /**
     * saveAndSetRingtone signals success with a null or empty message; any other text is logged as
     * the failure reason. On success, paid users also get an ad, which is skipped if the fragment
     * is no longer attached to an activity.
     */
    private fun onRingtoneDownloaded(
        bean: RingtoneBean,
        file: File,
    ) {
        dismissDialog()
        val errorMsg = RingtoneSaver.saveAndSetRingtone(requireContext(), file, bean.ringName)
        if (TextUtils.isEmpty(errorMsg)) {
            var map: MutableMap<String, Any> =
                HashMap()
            map[StringLookup.lookup("", "")] = 1
            Analytics.logEvent(StringLookup.lookup("", ""), map)
            Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            if (ChannelConfig.getInstance().isPaidUser()) {
                AdDisplayer.showAd(activity ?: return, StringLookup.lookup("", ""))
            }
        } else {
            // 设置铃声失败
            logSetEvent(errorMsg ?: "")
        }
    }

    private fun onRingtoneDownloadFailed(e: Exception) {
        // 失败设置铃声
        logSetEvent(StringLookup.lookup("", ""))
        dismissDialog()
        Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * Runs when the settings screen returns, and checks access again rather than reading the
     * result. With access, the parked ringtone continues to the storage step; without it, a failed
     * set is logged. pendingRingtone is cleared either way, so a later return cannot reuse it.
     */
    private fun onPermissionActivityResult(result: ActivityResult) {
        val canWrite = WriteSettingsPermission.canWriteSettings(requireContext())
        if (canWrite) {
            PermissionHelper.trackPermissionDenied(2)
        } else {
            PermissionHelper.trackPermissionGranted(2)
        }
        if (!canWrite) {
            // 设置铃声失败
            logSetEvent(StringLookup.lookup("", ""))
            Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
        } else {
            pendingRingtone?.let { downloadRingtoneWithStoragePermission(it) }
        }
        pendingRingtone = null
    }

    /**
     * Failure log shared by every failure exit of the set chain: a fixed field of 1 plus the given
     * reason under a second field.
     */
    private fun logSetEvent(eventName: String) {
        val map: MutableMap<String, Any> = HashMap()
        map[StringLookup.lookup("", "")] = 1
        map[StringLookup.lookup("", "")] = eventName
        Analytics.logEvent(StringLookup.lookup("", ""), map)
    }

    /**
     * Preview playback stops when the fragment pauses or stops being the visible page, so audio
     * does not keep playing behind another screen.
     */
    override fun onPause() {
        super.onPause()
        ringtoneUtil?.stop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            ringtoneUtil?.stop()
        }
    }

    /**
     * Delivered on the main thread, so the banner can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppNoAdStatusChangedEvent(event: CashOutEvent) {
        // 刷新免广告状态
        refreshNoAdView()
    }

    /**
     * 刷新免广告状态
     */
    fun refreshNoAdView() {
        // Non-paid users are skipped, since initView already set their banner. The banner hides
        // only when both CashOutProgress.checkReached() and the stored flag are true; for example,
        // reached progress with a declined second offer keeps it shown.
        if (!ChannelConfig.getInstance().isPaidUser()) {
            return
        }
        val isTryAgain = Prefs.getBoolean(NO_AD_AGAIN_KEY, false);
        if (CashOutProgress.checkReached() && isTryAgain) {
            binding.flBannerAd.hide()
        } else {
            binding.flBannerAd.show()
        }
    }

    /**
     * Relays playback events from ringtoneUtil to one top row. onStop clears only this row, while
     * onEnded passes null to resetOtherProgress, which excludes no row and so resets all three.
     */
    class ProgressCallbackAdapter(
        private val binding: ItemCarefullySelectedRingtoneTopBinding,
        private val fragment: CarefullySelectedFragment
    ) : RingtoneUtil.PlaybackCallback {
        override fun onReady() {
        }

        override fun onPlaying() {
        }

        override fun onStop() {
            binding.progressBar.hide()
            binding.ivPlay.isSelected = false
        }

        override fun onEnded() {
            fragment.resetOtherProgress(null)
        }

        override fun onProgress(progress: Int) {
            binding.progressBar.progress = progress
        }
    }

    /**
     * Bridges the presenter's callback to the three optional lambdas. The loading dialog from
     * requestRewardAd is dismissed both when the ad starts and when it finishes; an unwatched
     * finish calls onFail and a watched one calls onSuccess, and price is ignored.
     */
    class AdResultCallback(
        private val onStart: (() -> Unit)?,
        private val fragment: CarefullySelectedFragment,
        private val onFail: (() -> Unit)?,
        private val onSuccess: (() -> Unit)?
    ) : RewardAdPresenter.RewardCallback {
        override fun onStart(price: String) {
            onStart?.invoke()
            fragment.dismissDialog()
        }

        override fun onFinished(isWatched: Boolean, price: String) {
            fragment.dismissDialog()
            if (!isWatched) {
                onFail?.invoke()
                return
            }
            onSuccess?.invoke()
        }
    }

    /**
     * Shows the loading dialog, then builds a request for the rewarded-video unit and the given
     * slot; note, rewardable and canSkip are set on the request before showRewardAd is called. The
     * defaults give a rewardable, skippable ad, and both no-ads offers pass false for both.
     */
    fun requestRewardAd(
        slotId: String,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?,
        onStart: (() -> Unit)?,
        toastMessage: String = StringLookup.lookup("", ""),
        note: String? = StringLookup.lookup("", ""),
        rewardable: Boolean = true,
        canSkip: Boolean = true
    ) {
        showDialog()
        // SDK广告请求
        val request = RewardAdPresenter.RewardRequest(
            AdUnitProvider.rewardVideo(), slotId, toastMessage, AdResultCallback(
                onStart = onStart,
                fragment = this@CarefullySelectedFragment,
                onFail = onFail,
                onSuccess = onSuccess
            )
        )
        request.note = note
        request.rewardable = rewardable
        request.canSkip = canSkip
        rewardAdPresenter.showRewardAd(request)
    }

    /**
     * Releases the player and unregisters from EventBus, pairing the registration in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ringtoneUtil?.release()
        // 取消注册事件总线
        EventBus.getDefault().unregisterSafely(this)
    }


    /**
     * Hides progress and clears selection on every top row except the given one; a null argument
     * excludes none, so all three rows are reset.
     */
    fun resetOtherProgress(itemBinding: ItemCarefullySelectedRingtoneTopBinding?) {
        topItemBindings.forEach {
            if (it == itemBinding) return@forEach
            it.progressBar.hide()
            it.ivPlay.isSelected = false
        }
    }

    /**
     * Inflates without attaching to the container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCarefullySelectedBinding {
        return FragmentCarefullySelectedBinding.inflate(inflater, container, false)
    }

}
