/*
 * Drives the screen that lists trimmed audio clips. Each row can be played, set as the ringtone,
 * or opened in a menu for delete and rename, and a feed ad fills the bottom container. Each row's
 * playback state is held in its own progress and isPlay LiveData. initView and reloadData reset
 * that state, and the RingtoneUtil playback callbacks update it. Each dialog is wrapped in
 * suspendCancellableCoroutine so the ringtone, delete and rename flows run as sequential coroutine
 * steps, and the write-settings request parks its continuation in a field until the settings
 * launcher returns. Delete and rename act on the row recorded by the last menu opening.
 */
package com.rentera.app.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AdLoader
import app.core.ListFeedAds
import app.core.TrimAudioStore
import app.model.TrimAudioChangedEvent
import app.promo.ChannelConfig
import app.promo.RingtoneSaver
import app.promo.Toast
import app.promo.setClickAction
import app.promo.WriteSettingsPermission
import analytics.Analytics
import ads.manager.AdDisplayer
import ad.AdLoadResult
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentera.app.R
import com.rentera.app.activity.SettingActivity
import com.rentera.app.activity.TrimAudioActivity
import com.rentera.app.adapter.RingtoneMeAdapter
import com.rentera.app.bean.TrimAudioBean
import com.rentera.app.databinding.FragmentMineBinding
import com.rentera.app.dialog.ConfirmDeleteAudioDialog
import com.rentera.app.dialog.SetRingtoneConfirmDialog
import com.rentera.app.dialog.SettingRingPermissionDialog
import com.rentera.app.dialog.TrimAudioNameAsDialog
import com.rentera.app.ringtone.RingtoneUtil
import app.promo.hide
import extensions.registerSafely
import app.promo.show
import extensions.unregisterSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import strings.StringLookup
import permission.PermissionHelper
import util.Logger

/**
 * “我的”页面：顶部设置按钮 + 已剪辑音频列表 + 更多操作菜单 + 底部广告位。
 *
 * 广告由 ListFeedAds 提供：本页可见时从 ListFeedAds 取 AdLoadResult 渲染到 adContainer，
 * 若尚未加载完成则注册监听，加载完成后再注入。
 */
class MeFragment : BaseFragmentKt<FragmentMineBinding>(), AdLoader.Listener {

    /** 当前本页展示的广告 Holder（从 ListFeedAds 注入）。 */
    private var adHolder: AdLoadResult? = null

    /**
     * Row index recorded by the last showMoreMenu call; deleteItem and renameItem act on it, so it
     * only means something once the menu has been opened, and it starts at 0.
     */
    var selectedPosition = 0
        private set

    /**
     * Filled in initData from TrimAudioActivity.getOutputDir; it stays null if the fragment had no
     * context at that point.
     */
    private var outputDir: File? = null
    /**
     * Taken once when the fragment is constructed; the adapter, the play handler and the delete
     * path all index into this same list by row position.
     */
    private val audioList: ArrayList<TrimAudioBean> = TrimAudioStore.getTrimAudios()

    /**
     * Created in initData; setUserVisibleHint checks isInitialized because it can run before that.
     */
    private lateinit var ringtoneUtil: RingtoneUtil
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the coroutine suspended in requestRingtonePermission while the system write-settings
     * page is open; onPermissionResult resumes it and clears it, so only one request is pending at
     * a time.
     */
    private var permissionContinuation: Continuation<Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        val context = context ?: return
        outputDir = TrimAudioActivity.getOutputDir(context)
        // Created only after the null check above, so requireContext cannot throw here.
        ringtoneUtil = RingtoneUtil(requireContext())
        refreshEmptyView()
    }

    override fun initView() {
        super.initView()
        // 处理沉浸式状态栏下移问题
        val paddingTop = binding.root.paddingTop + BarUtils.getStatusBarHeight()
        // Adds the status bar height to the existing top padding so content starts below the bar;
        // the other three sides are set to 0.
        binding.root.setPadding(0, paddingTop, 0, 0)

        // 注册事件总线
        EventBus.getDefault().registerSafely(this)
        // 设置按钮点击
        binding.settingsButton.setClickAction { onSettingsClick(it) }
        // 遮罩层点击
        binding.maskLayer.setClickAction { onMaskLayerClick(it) }
        // 删除按钮点击
        binding.deleteButton.setClickAction { onDeleteClick(it) }
        // 重命名按钮点击
        binding.renameButton.setClickAction { onRenameClick(it) }
        // The result code is not used; onPermissionResult re-reads the real permission state from
        // the system instead.
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onPermissionResult(
                    it
                )
            }
        // 初始化列表
        audioList.forEach {
            // Gives every row fresh state objects, stopped with progress 0, before the adapter is
            // built over the list.
            it.progress = MutableLiveData(0)
            it.isPlay = MutableLiveData(false)
        }
        binding.audioRecycler.layoutManager = LinearLayoutManager(binding.audioRecycler.context)

        val adapter = RingtoneMeAdapter(audioList)
        binding.audioRecycler.adapter = adapter
        // Child clicks are routed by view id: tvBtn sets the ringtone, ivMore opens the menu, and
        // ivPlay toggles playback.
        adapter.addOnItemChildClickListener(R.id.tvBtn, this::onSetRingtoneClick)
        adapter.addOnItemChildClickListener(R.id.ivMore, this::onMoreClick)
        adapter.addOnItemChildClickListener(R.id.ivPlay, this::onPlayClick)
    }

    /**
     * 点击设置按钮。
     */
    private fun onSettingsClick(view: View) {
        Analytics.trackWithParams(
            StringLookup.lookup("", ""), hashMapOf<String, Any>(
                StringLookup.lookup("", "") to 3
            )
        )
        openSettings()
    }

    /**
     * 点击遮罩层，收起更多操作菜单。
     */
    private fun onMaskLayerClick(view: View) {
        binding.maskLayer.hide()
    }

    /**
     * 点击删除按钮
     */
    private fun onDeleteClick(view: View) {
        binding.maskLayer.hide()
        deleteItem()
    }

    /**
     * 点击重命名
     */
    private fun onRenameClick(view: View) {
        binding.maskLayer.hide()
        renameItem()
    }

    /**
     * 处理写系统设置权限页返回结果。
     */
    private fun onPermissionResult(result: ActivityResult) {
        // Granted is decided by asking the system again, because the user may return from the
        // settings page without changing anything.
        val granted = WriteSettingsPermission.canWriteSettings(requireContext())
        if (granted) PermissionHelper.trackPermissionGranted(2) else PermissionHelper.trackPermissionDenied(
            2
        )
        // Resumes the waiting setAsRingtone coroutine, then clears the field so a later result
        // cannot resume it twice.
        permissionContinuation?.resume(granted)
        permissionContinuation = null
    }

    /**
     * 点击设为铃声按钮
     */
    private fun onSetRingtoneClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Analytics.trackWithParams(
            StringLookup.lookup("", ""), hashMapOf<String, Any>(
                StringLookup.lookup("", "") to 1
            )
        )
        // A position with no item ends the click silently.
        val item = adapter.getItem(position) as TrimAudioBean? ?: return
        setAsRingtone(item)
    }

    /**
     * 点击更多操作
     */
    private fun onMoreClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Analytics.trackWithParams(
            StringLookup.lookup("", ""), hashMapOf<String, Any>(
                StringLookup.lookup("", "") to 2
            )
        )
        showMoreMenu(adapter, view, position)
    }

    /**
     * 点击播放
     */
    private fun onPlayClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles the row by reading from audioList, not from the adapter. Tapping a stopped row
        // flips isPlay from false to true, resets progress to 0 and starts playback; tapping it
        // again flips it back and stops the shared player. The non-null reads rely on initView and
        // reloadData having set isPlay.
        val item = audioList[position]
        // 更新播放状态
        item.isPlay.value = item.isPlay.value!!.not()
        if (item.isPlay.value!!) {
            item.progress.value = 0
            playRingtone(item)
        } else {
            ringtoneUtil.stop()
        }
    }

    /**
     * 加载广告：若 ListFeedAds 已缓存则直接渲染，否则注册监听等待加载。
     */
    private fun loadAd() {
        // Once a holder is stored, later resumes do nothing, so the ad is injected at most once
        // per view.
        if (adHolder != null) return
        val cached = ListFeedAds.getAdResult(requireContext())
        // With nothing cached, this fragment registers as a listener; onComplete unregisters it
        // once an ad arrives while visible.
        if (cached != null) showAd(cached) else ListFeedAds.addCallback(this)
    }

    /**
     * ListFeedAds 加载完成回调：注入展示（仅在可见时）。
     */
    override fun onComplete() {
        // When the page is not resumed, not visible and not hinted visible, the callback stays
        // registered so a later completion can still inject the ad.
        if (!(isResumed || isVisible || userVisibleHint)) return

        ListFeedAds.removeCallback(this)
        Logger.debug(StringLookup.lookup("", ""))
        val ad = ListFeedAds.getAdResult(requireContext()) ?: return
        showAd(ad)
    }

    /**
     * 将广告 view 注入 adContainer，并释放旧的 holder。
     */
    private fun showAd(ad: AdLoadResult) {
        // The previous holder's views are removed and the holder destroyed before the new one is
        // stored.
        val old = adHolder
        if (old != null) {
            binding.adContainer.removeAllViews()
            old.destroy()
        }
        adHolder = ad
        val adView = ad.view()
        // A holder with no view is still stored, so loadAd will not retry; the container just
        // becomes transparent.
        if (adView != null) {
            binding.adContainer.setBackgroundColor(Color.WHITE)
            binding.adContainer.addView(adView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else binding.adContainer.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 打开设置页
     */
    fun openSettings() {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    /**
     * 申请存储权限，授予后保存并设置铃声。
     */
    private fun applyRingtone(inFile: File, title: String, mimeType: String?) {
        // Of the three callbacks, the first saves and applies the clip; the other two log a tip
        // and show a short toast.
        PermissionHelper.requestStoragePermissionDefault(
            requireContext(),
            R.string.comm_rational_storage_set_ringtone,
            Runnable { setRingtoneFromFile(inFile, title) },
            Runnable {
                logTip(StringLookup.lookup("", ""))
                Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            },
            Runnable {
                logTip(StringLookup.lookup("", ""))
                Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            })
    }

    /**
     * 存储权限授予后保存并设置铃声。
     */
    private fun setRingtoneFromFile(inFile: File, title: String) {
        val context = context ?: return
        // An empty or null error message means the clip was saved and applied.
        val errorMsg = RingtoneSaver.saveAndSetRingtone(context, inFile, title)
        if (TextUtils.isEmpty(errorMsg)) {
            Analytics.track(StringLookup.lookup("", ""))
            Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            // An extra ad is shown after success only for paid-channel users, and only while the
            // fragment is attached to an activity.
            if (ChannelConfig.getInstance().isPaidUser) {
                val activity = activity
                if (activity != null) {
                    AdDisplayer.showAd(activity, StringLookup.lookup("", ""))
                }
            }
        } else {
            // A failure message goes to analytics via logTip, with no toast.
            logTip(errorMsg ?: "")
        }
    }

    /**
     * 播放铃声
     */
    fun playRingtone(bean: TrimAudioBean) {
        // 开始播放
        ringtoneUtil.startPlayback(
            bean.filePath, object : RingtoneUtil.PlaybackCallback {
                // The callbacks write back into the bean's LiveData. Both stop and end set isPlay
                // to false, so the row's play state follows the player, and progress updates drive
                // the row's progress value.
                override fun onPlaying() {}
                override fun onReady() {}
                override fun onStop() {
                    bean.isPlay.value = false
                }

                override fun onEnded() {
                    bean.isPlay.value = false
                }

                override fun onProgress(progress: Int) {
                    bean.progress.value = progress
                }
            }, useProxy = false
        )
    }

    /**
     * 刷新空视图
     */
    private fun refreshEmptyView() {
        if (audioList.isEmpty()) binding.emptyLayout.show() else binding.emptyLayout.hide()
    }

    /**
     * 删除铃声
     */
    fun deleteItem() {
        // Runs only after the confirm dialog returns true. Playback of the row is stopped before
        // it is removed, then the store entry at selectedPosition is deleted and the adapter is
        // told about that single removal.
        lifecycleScope.launch {
            val confirmed = awaitDeleteConfirm()
            if (!confirmed) return@launch
            val item = audioList[selectedPosition]
            if (item.isPlay.value == true) ringtoneUtil.stop()
            TrimAudioStore.delete(selectedPosition)
            binding.audioRecycler.adapter?.notifyItemRemoved(selectedPosition)
            refreshEmptyView()
        }
    }

    /**
     * 显示更多操作菜单
     */
    fun showMoreMenu(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The menu's top margin is the clicked view's window Y minus its height, plus 24dp. For
        // example, a view at Y 600 with height 80 gives 520; adding 72px (24dp at density 3) gives
        // a margin of 592.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // 点击视图在窗口中的Y坐标减去其高度
        val clickY = location[1] - view.height
        // 弹出菜单
        binding.maskLayer.show()
        val lp = binding.moreMenu.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = clickY + AutoSizeUtils.dp2px(view.context, 24f)
        selectedPosition = position
    }

    /**
     * 设置铃声
     */
    fun setAsRingtone(item: TrimAudioBean) {
        // Runs on the main thread and passes three gates in order: the confirm dialog, the
        // write-settings permission, then the storage permission inside applyRingtone. Declining
        // either of the first two logs a tip and stops.
        lifecycleScope.launch(Dispatchers.Main) {
            val confirmed = awaitSetRingtoneConfirm()
            if (!confirmed) {
                logTip(StringLookup.lookup("", ""))
                return@launch
            }

            val allowed = requestRingtonePermission()
            if (!allowed) {
                Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
                logTip(StringLookup.lookup("", ""))
                return@launch
            }

            Logger.debug(StringLookup.lookup("", ""))
            applyRingtone(File(item.filePath), item.ringName, item.mimeType)
        }
    }

    fun renameItem() {
        // A null name from the dialog ends the flow; otherwise the store entry is renamed and only
        // that row is redrawn.
        lifecycleScope.launch {
            val name = awaitRenameName() ?: return@launch
            TrimAudioStore.renameTrimAudio(selectedPosition, name)
            binding.audioRecycler.adapter?.notifyItemChanged(selectedPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregisterSafely(this)
        ringtoneUtil.release()

        // Unregistering the listener stops onComplete from touching a destroyed binding, and
        // clearing the holder lets the next view load a fresh ad.
        ListFeedAds.removeCallback(this)

        adHolder?.destroy()
        adHolder = null
    }

    //region Lifecycle
    /**
     * 页面不可见/不可用：停止播放。
     */
    override fun onPause() {
        super.onPause()
        // Playback stops whenever the page pauses, so audio does not keep playing off-screen.
        ringtoneUtil.stop()
    }

    override fun onResume() {
        super.onResume()
        // 页面可见时尝试加载广告
        loadAd()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hidden page stops playback, but only if the player already exists.
        if (!isVisibleToUser && ::ringtoneUtil.isInitialized) {
            ringtoneUtil.stop()
        }
    }
    //endregion

    //region EventBus
    /**
     * EventBus 监听：铃声列表变更时重新加载列表。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTrimAudioChanged(event: TrimAudioChangedEvent) {
        reloadData()
    }

    fun reloadData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The row state is reset on a background dispatcher and awaited, so the list is
            // redrawn on the main thread only after every row has been reset.
            async(Dispatchers.Default) {
                audioList.forEach {
                    it.progress = MutableLiveData(0)
                    it.isPlay = MutableLiveData(false)
                }
            }.await()
            binding.audioRecycler.adapter?.notifyDataSetChanged()
            refreshEmptyView()
        }
    }
    //endregion

    private suspend fun awaitDeleteConfirm(): Boolean =
        suspendCancellableCoroutine { cont ->
            val context = getContext()
            if (context != null) {
                val dialog = ConfirmDeleteAudioDialog(context)
                // The dialog's boolean result becomes the suspended function's return value;
                // deleteItem proceeds only on true.
                dialog.setResultCallback { ok ->
                    cont.resume(ok)
                }
                dialog.show()
            }
        }

    private suspend fun awaitRenameName(): String? =
        suspendCancellableCoroutine { cont ->
            val context = getContext()
            if (context != null) {
                val dialog = TrimAudioNameAsDialog(context)
                dialog.defaultName = StringLookup.lookup("", "")
                // The resumed value is the dialog's fileName at callback time; null stops
                // renameItem.
                dialog.setResultCallback {
                    cont.resume(dialog.fileName)
                }
                dialog.show()
            }
        }

    private suspend fun awaitSetRingtoneConfirm(): Boolean =
        suspendCancellableCoroutine { cont ->
            val context = getContext()
            if (context != null) {
                val dialog = SetRingtoneConfirmDialog(context)
                // The user's choice is returned to setAsRingtone, which stops on false.
                dialog.setResultCallback { ok ->
                    cont.resume(ok)
                }
                dialog.show()
            }
        }

    /**
     * 记录提示相关埋点。
     */
    private fun logTip(message: String) {
        // Sends the message as the single parameter of one analytics event.
        Analytics.trackWithParams(
            StringLookup.lookup("", ""),
            hashMapOf<String, Any>(StringLookup.lookup("", "") to message)
        )
    }

    private suspend fun requestRingtonePermission(): Boolean =
        suspendCancellableCoroutine { cont ->
            if (WriteSettingsPermission.canWriteSettings(requireContext())) {
                // Permission already held resumes with true at once, with no dialog.
                cont.resume(true)
                return@suspendCancellableCoroutine
            }
            // 显示权限请求对话框
            val dialog = SettingRingPermissionDialog(requireContext())
            // On confirmation the continuation is parked for onPermissionResult and the settings
            // page is launched; declining resumes with false.
            dialog.setResultCallback { confirmed ->
                if (confirmed) {
                    permissionContinuation = cont
                    WriteSettingsPermission.requestWriteSettings(requireContext(), settingsLauncher)
                } else {
                    cont.resume(false)
                }
            }
            dialog.show()
        }
}
