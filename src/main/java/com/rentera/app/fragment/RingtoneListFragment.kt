/*
 * Shows a paged list of ringtones that can be played and set as the ringtone, with feed-ad slots
 * inserted between rows. requestData fetches one page, turns it into list items with ad
 * placeholders, and advances the page counters. The initial load and the load-more listener append
 * that page to the list the adapter shares and notify the inserted range. Setting a ringtone runs
 * through a chain: an optional reward ad, the system-settings write permission, the storage
 * permission, the download, then the save. Ad placeholders get feed ads only while visible, in
 * onComplete, and those ads are destroyed when the view is destroyed.
 */
package com.rentera.app.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.promo.ChannelConfig
import app.promo.WriteSettingsPermission
import app.promo.RingtoneSaver
import app.promo.Toast
import config.RemoteConfig
import ads.manager.AdDisplayer
import ads.manager.RewardAdPresenter
import app.provider.AdUnitProvider
import analytics.Analytics
import api.RingtoneApi
import app.core.AdLoader
import app.core.ListFeedAds
import app.core.CashOutProgress
import strings.StringLookup
import util.Logger
import handle.MainThreadPoster
import permission.PermissionHelper
import com.rentera.app.R
import com.rentera.app.adapter.RingtoneListAdapter
import com.rentera.app.bean.ListItem
import com.rentera.app.bean.RingtoneAdItemBean
import com.rentera.app.bean.RingtoneBean
import com.rentera.app.databinding.FragmentRingtoneListBinding
import com.rentera.app.dialog.BaseDialogKt
import com.rentera.app.dialog.SettingRingPermissionDialog
import com.rentera.app.ringtone.RingtoneUtil
import com.rentera.app.view.LoadingStateView
import com.scwang.smart.refresh.footer.ClassicsFooter
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 铃声列表, 支持分页加载, 并按间隔插入信息流广告位.
 */
class RingtoneListFragment : BaseFragmentKt<FragmentRingtoneListBinding>(), AdLoader.Listener {
    companion object {
        val paddingArgKey = StringLookup.lookup("", "")
        val featuredArgKey = StringLookup.lookup("", "")

        /**
         * Walks every ad placeholder, destroys the feed ad it holds and clears the reference, so a
         * later pass skips it and onComplete can fill the slot again.
         */
        private fun destroyFeedAds(ringtones: ArrayList<ListItem>) {
            for (bean in ringtones) {
                if (bean !is RingtoneAdItemBean) {
                    continue
                }
                val feedAd = bean.feedAd ?: continue
                feedAd.destroy()
                bean.feedAd = null
            }
        }

        /**
         * Posts the cleanup instead of running it inline, so destroy always runs on the main
         * thread whatever thread calls this; it reads the list passed in at the time the post
         * runs.
         */
        fun destroyAdsOnMainThread(
            ringtones: ArrayList<ListItem>
        ) {
            MainThreadPoster.post { destroyFeedAds(ringtones) }
        }
    }

    /**
     * The same list instance backs the adapter, so every change here must be followed by a
     * matching adapter notify call.
     */
    val ringtones = ArrayList<ListItem>()
    /**
     * Every bean from every loaded page, without ad items; playRingtone scans it to turn off other
     * rows that are still flagged as playing.
     */
    private val loadedBeans = ArrayList<RingtoneBean>()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var ringtoneUtil: RingtoneUtil
    private val adapter = RingtoneListAdapter(ringtones)
    private lateinit var rewardAdPresenter: RewardAdPresenter

    private var isFeaturedList = false

    //埋点来源: 精选列表为3, 普通列表为2
    private var sourceType = 0

    //铃声申请权限的回调
    private lateinit var settingLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the bean whose download waits on the write-settings grant; onSettingResult clears it.
     */
    private var pendingBean: RingtoneBean? = null

    /**
     * Count of pages fetched successfully; the API gets pageIndex + 1, so requests are 1-based.
     */
    private var pageIndex = 0
    private var pageSize = 10
    private var hasNext = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRingtoneListBinding {
        return FragmentRingtoneListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        ringtoneUtil = RingtoneUtil(requireContext())
        loadInitData()
        ListFeedAds.addCallback(this)
    }

    override fun initView() {
        super.initView()
        rewardAdPresenter = RewardAdPresenter(requireActivity())
        // The top padding argument is in dp and is converted to px; a missing or zero value leaves
        // the layout's padding unchanged.
        val paddingTop = arguments?.getInt(paddingArgKey, 0) ?: 0
        isFeaturedList = arguments?.getBoolean(featuredArgKey, false) ?: false
        sourceType =
            if (isFeaturedList) 3 else 2
        if (paddingTop > 0) {
            binding.root.setPadding(
                0,
                AutoSizeUtils.dp2px(requireContext(), paddingTop.toFloat()),
                0,
                0
            )
        }
        binding.loadingView.setSuccessLayout(binding.contentLayout)
        binding.loadingView.setOnRetryListener { loadInitData() }
        binding.recyclerView.setAdapter(adapter)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(layoutManager)
        adapter.addOnItemChildClickListener(R.id.tvBtn) { _, _, position ->
            onSetRingtoneClick(
                position
            )
        }
        adapter.addOnItemChildClickListener(
            R.id.ivPlay
        ) { _, _, position ->
            onPlayClick(
                position
            )
        }
        // Activity result launchers must be registered before the fragment is started, which is
        // why this happens during view setup and not at click time.
        settingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this::onSettingResult
        )
        // Only pull-up loading is enabled; the first page comes from loadInitData.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            Logger.debug(StringLookup.lookup("", ""))
            //加载下一页
            lifecycleScope.launch {
                // On failure the footer is marked failed and nothing is appended, and since
                // pageIndex did not advance, the next pull asks for the same page again.
                val result = requestData()
                if (!result.first) {
                    refreshLayout.finishLoadMore(false)
                    return@launch
                }
                val pageItems = result.second
                // Captured before addAll so the insert notification starts at the first new row;
                // for example, 11 rows plus a 12-item page notifies positions 11 to 22.
                val startPosition = ringtones.size
                if (pageItems != null) {
                    ringtones.addAll(pageItems)
                }
                if (!hasNext) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }
                if (pageItems != null) {
                    adapter.notifyItemRangeInserted(startPosition, pageItems.size)
                }
            }
        }
    }

    /**
     * 点击设置铃声
     */
    private fun onSetRingtoneClick(position: Int) {
        // The position indexes the mixed list, so the cast assumes the tapped row holds a
        // RingtoneBean and not an ad placeholder.
        val bean = ringtones[position] as RingtoneBean
        val params: MutableMap<String, Any> = HashMap()
        params[StringLookup.lookup("", "")] = 2
        params[StringLookup.lookup("", "")] = sourceType
        Analytics.log(StringLookup.lookup("", ""), params)
        applyRingtone(bean)
    }

    /**
     * 点击播放/暂停
     */
    private fun onPlayClick(position: Int) {
        val bean = ringtones[position] as RingtoneBean
        val play = bean.isPlay
        // Toggles the row's flag; requestData sets it to false when the page loads, so the
        // non-null assertion holds for loaded beans.
        play.value = !play.value!!
        if (play.value!!) {
            val params: MutableMap<String, Any> = HashMap()
            params[StringLookup.lookup("", "")] = 1
            params[StringLookup.lookup("", "")] = sourceType
            Analytics.log(StringLookup.lookup("", ""), params)
            // Progress is reset to 0 before playback so the row does not show where an earlier
            // play stopped.
            bean.progress.value = 0
            playRingtone(bean)
        } else {
            ringtoneUtil.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ListFeedAds.removeCallback(this)
        // Stops the registered callback first, so onComplete can no longer attach ads while the
        // existing ones are being destroyed.
        destroyAdsOnMainThread(ringtones)
        ringtoneUtil.release()
    }

    override fun onPause() {
        super.onPause()
        ringtoneUtil.stop()
    }

    override fun onResume() {
        super.onResume()
        // With no cached ads a preload starts; otherwise the ads on hand go straight into the
        // visible slots.
        if (ListFeedAds.hasNoAds()) {
            preloadFeedAds()
        } else {
            onComplete()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can change before initData has created ringtoneUtil, hence the isInitialized
        // guard.
        if (!isVisibleToUser && ::ringtoneUtil.isInitialized) {
            ringtoneUtil.stop()
        }
    }

    /**
     *  给当前可见的广告位填充信息流广告
     */
    override fun onComplete() {
        // Returns only when the fragment is not resumed, not visible and has no user-visible hint;
        // if any one of these holds, filling goes on.
        if (!isResumed && !isVisible && !userVisibleHint) {
            return
        }
        if (ringtones.isEmpty()) {
            return
        }
        Logger.debug(StringLookup.lookup("", ""))
        // Only the rows on screen are filled, so slots scrolled into view later wait for the next
        // call.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (i in first..last) {
            val item = adapter.getItem(i)
            if (item !is RingtoneAdItemBean) {
                continue
            }
            //广告已经加载好
            if (item.feedAd != null) {
                continue
            }
            val adResult = ListFeedAds.getAdResult(requireContext())
            if (adResult == null) {
                Logger.warn(StringLookup.lookup("", ""))
                // No ad is available, so the remaining visible slots stay empty; the loop stops
                // instead of asking again for each slot.
                break
            }
            Logger.debug(StringLookup.lookup("", ""))
            // Filled slots are skipped on later passes because of the feedAd != null check above.
            item.feedAd = adResult
            adapter.notifyItemChanged(i)
        }
    }


    private fun loadInitData() {
        binding.loadingView.setState(LoadingStateView.State.LOADING)
        lifecycleScope.launch {
            val result = requestData()
            if (result.first) {
                val pageItems = result.second
                // A successful request with no items still ends in the ERROR state, so the retry
                // button covers both empty and failed first pages.
                if (pageItems != null && pageItems.isNotEmpty()) {
                    val startPosition = ringtones.size
                    ringtones.addAll(pageItems)
                    // When the first page is also the last, the footer is switched to no-more-data
                    // at once, so no load-more is attempted.
                    if (!hasNext) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    binding.loadingView.setState(LoadingStateView.State.SUCCESS)
                    adapter.notifyItemRangeInserted(startPosition, pageItems.size)
                    return@launch
                }
            }
            binding.loadingView.setState(LoadingStateView.State.ERROR)
        }
    }

    /**
     * 先看激励广告, 再设置铃声
     */
    fun applyRingtone(bean: RingtoneBean) {
        // The download chain runs only after the reward ad is watched, or right away when the
        // reward switch is off; an unfinished ad is only logged.
        checkRewardAd(StringLookup.lookup("", ""), {
            tryDownload(bean)
        }, {
            onRewardAdFailed()
        })
    }

    fun playRingtone(bean: RingtoneBean) {
        // the row that played before stops
        loadedBeans.filter { it !== bean && it.isPlay.value == true }.forEach { it.isPlay.value = false }
        ringtoneUtil.startPlayback(bean.url, object : RingtoneUtil.PlaybackCallback {
            override fun onReady() {}
            override fun onPlaying() {}
            // Playback callbacks write to the bean's LiveData fields, and the row's views observe
            // those fields.
            override fun onProgress(progress: Int) {
                bean.progress.value = progress
            }

            override fun onStop() {
                bean.isPlay.value = false
            }

            override fun onEnded() {
                bean.isPlay.value = false
            }
        })
    }

    /**
     * 检查权限
     */
    fun checkStorageAndDownload(bean: RingtoneBean) {
        // The three callbacks cover grant (download), denial and cancellation; the last two log an
        // event and show a toast.
        PermissionHelper.requestStoragePermissionDefault(
            requireContext(),
            R.string.comm_rational_storage_download_ringtone,
            { this.downloadRingtone(bean) },
            { this.onStorageDenied() },
            { this.onStorageCancelled() })
    }

    fun preloadFeedAds() {
        ListFeedAds.preload(requireContext())
    }

    /**
     * 显示设置铃声权限弹窗
     */
    fun showSettingDialog() {
        var settingDialog: BaseDialogKt<*> = SettingRingPermissionDialog(requireContext())
        // The dialog reports whether the user agreed; only agreement opens the system settings
        // page.
        settingDialog.setResultCallback { result ->
            onSettingPermissionResult(result)

        }
        settingDialog.show()
    }

    /**
     * 下载音频文件
     */
    private fun downloadRingtone(bean: RingtoneBean) {
        // The dialog stays up until the download either succeeds or fails; the failure path logs
        // an event and shows a toast.
        showDialog()
        ringtoneUtil.download(bean.url, { file -> onDownloadSuccess(bean, file) }, { _ ->
            dismissDialog()
            logEvent(StringLookup.lookup("", ""))
            Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
        })
    }

    /**
     * 下载成功后设置为铃声
     */
    private fun onDownloadSuccess(
        bean: RingtoneBean,
        file: File
    ) {
        dismissDialog()
        // An empty result means the file was saved and set; any other string is reported unchanged
        // as the action of the logged event.
        val result = RingtoneSaver.saveAndSetRingtone(requireContext(), file, bean.ringName)
        if (TextUtils.isEmpty(result)) {
            val params: MutableMap<String, Any> = HashMap()
            params[StringLookup.lookup("", "")] = sourceType
            Analytics.log(StringLookup.lookup("", ""), params)
            Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            // In debug mode an ad is also shown after a successful set.
            if (ChannelConfig.getInstance().isDebugMode()) {
                activity?.let { AdDisplayer.showAd(it, StringLookup.lookup("", "")) }
            }
        } else {
            logEvent(result ?: "")
        }
    }

    /**
     * 没有修改系统设置权限时先弹窗申请, 否则直接下载
     */
    private fun tryDownload(bean: RingtoneBean) {
        // Without write-settings permission the bean is stored and the permission dialog shown;
        // the download resumes from onSettingResult only after the permission is granted.
        if (!WriteSettingsPermission.canWriteSettings(requireContext())) {
            pendingBean = bean
            showSettingDialog()
            return
        }
        checkStorageAndDownload(bean)
    }

    /**
     * 激励广告未完成 回调
     */
    private fun onRewardAdFailed() {
        logEvent(StringLookup.lookup("", ""))
    }

    /**
     * 申请权限结果回调
     */
    private fun onSettingPermissionResult(isOpen: Boolean) {
        if (isOpen) {
            WriteSettingsPermission.requestWriteSettings(requireContext(), settingLauncher)
        } else {
            logEvent(StringLookup.lookup("", ""))
        }
    }

    /**
     * 从系统设置页返回的结果
     */
    private fun onSettingResult(result: ActivityResult) {
        // Checks the permission again instead of reading the result code, since the settings page
        // is left with Back whatever the user chose.
        if (!WriteSettingsPermission.canWriteSettings(requireContext())) {
            PermissionHelper.trackPermissionDenied(2)
            logEvent(StringLookup.lookup("", ""))
            Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
        } else {
            PermissionHelper.trackPermissionGranted(2)
            Logger.debug(StringLookup.lookup("", ""))
            // pendingBean can be null here if nothing requested this trip; then the grant is only
            // tracked and logged.
            pendingBean?.let { checkStorageAndDownload(it) }
        }
        // Cleared in both branches so a later settings return cannot start a download for an old
        // tap.
        pendingBean = null
    }

    /**
     * 存储权限拒绝 回调
     */
    private fun onStorageDenied() {
        logEvent(StringLookup.lookup("", ""))
        Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
    }

    /**
     * 存储权限取消 回调
     */
    private fun onStorageCancelled() {
        logEvent(StringLookup.lookup("", ""))
        Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
    }

    /**
     * 上传埋点事件
     *
     * @param action 当前状态值
     */
    private fun logEvent(action: String) {
        // Every event carries the list source type (2 or 3) together with the given action string.
        val params: MutableMap<String, Any> = HashMap()
        params[StringLookup.lookup("", "")] = sourceType
        params[StringLookup.lookup("", "")] = action
        Analytics.log(StringLookup.lookup("", ""), params)
    }

    /**
     * 开关打开时先播放激励广告, 看完后执行 onSuccess, 否则执行 onFail
     */
    fun checkRewardAd(
        slotId: String,
        onSuccess: (() -> Unit)?,
        onFail: (() -> Unit)?,
        toastMessage: String = StringLookup.lookup("", "")
    ) {
        // With the remote reward switch off, onSuccess runs at once and no dialog or ad is shown.
        if (!RemoteConfig.rewardAdConfig().ringtone) {
            onSuccess?.invoke()
            return
        }
        // The loading dialog covers the wait for the ad; it is dismissed in onStart when the ad
        // appears, or in onFinished if it never starts.
        showDialog()
        val request = RewardAdPresenter.RewardRequest(
            AdUnitProvider.rewardVideo(),
            slotId,
            toastMessage,
            object : RewardAdPresenter.RewardCallback {
                override fun onFinished(isWatched: Boolean, price: String) {
                    dismissDialog()
                    // A dismissed or unfinished ad calls onFail and never onSuccess; each callback
                    // may be null, in which case nothing runs.
                    if (!isWatched) {
                        onFail?.invoke()
                        return
                    }
                    onSuccess?.invoke()
                }

                override fun onStart(price: String) {
                    dismissDialog()
                }
            })
        request.note = StringLookup.lookup("", "")
        rewardAdPresenter.showRewardAd(request)
        if (ChannelConfig.getInstance().isDebugMode()) {
            AdDisplayer.showAd(requireActivity(), StringLookup.lookup("", ""), null, true, true)
        }
    }

    /**
     *  请求一页铃声数据
     */
    suspend fun requestData(): Pair<Boolean, ArrayList<ListItem>?> {
        return try {
            // Only building the call runs on the IO dispatcher; unwrapping and everything after
            // run back on the caller's dispatcher.
            val call = withContext(Dispatchers.IO) {
                if (isFeaturedList) RingtoneApi.service()
                    .getFeaturedList(pageIndex + 1, pageSize) else RingtoneApi.service()
                    .getList(pageIndex + 1, pageSize)
            }
            Logger.debug(StringLookup.lookup("", ""))
            // unwrap may throw, and the catch below turns that into a failed page.
            val body = RingtoneApi.unwrap(call)
            var pageItems: ArrayList<ListItem>? = null
            val pageBeans = body.list
            if (pageBeans != null) {
                for (data in pageBeans) {
                    // Each bean gets new LiveData for progress and play state, so rows start
                    // stopped at 0 whatever the response held.
                    data.progress = MutableLiveData(0)
                    data.isPlay =
                        MutableLiveData(false)
                }
                loadedBeans.addAll(pageBeans)
                val size = pageBeans.size
                //按间隔插入广告位
                pageItems = ArrayList<ListItem>(pageBeans)
                // Ad slots are inserted only while CashOutProgress.checkReached() is false;
                // otherwise the page holds beans only.
                if (!CashOutProgress.checkReached()) {
                    //页码
                    val pageNum = pageIndex
                    // Assumes every earlier page held pageSize beans, so the bean's overall index
                    // is lastItemNum + i.
                    val lastItemNum = pageSize * pageNum
                    //设定的广告间隙
                    val adInterval = RemoteConfig.feedAdConfig().ringtone
                    var extraAdCount = 0
                    for (i in 0 until size) {
                        //等于0 : 第一页的第一个广告 不需要
                        if ((pageNum != 0 || i != 0) &&
                            (lastItemNum + i) % adInterval == 0
                        ) {
                            val ad = RingtoneAdItemBean()
                            //+ extraAdCount: 插入过，往后顺移
                            pageItems.add(i + extraAdCount, ad)
                            extraAdCount++
                        }
                    }
                }

            }
            // These update only after a successful request, even when the body's list is null and
            // no items are returned.
            hasNext = body.hasNext
            pageIndex += 1
            Logger.debug(StringLookup.lookup("", ""))
            Pair(true, pageItems)
        } catch (e: Exception) {
            // Rethrowing cancellation keeps a cancelled lifecycleScope job from showing the
            // failure toast and returning a failed result.
            if (e is CancellationException) throw e
            Logger.warn(e.toString())
            Toast.show(requireContext(), StringLookup.lookup("", ""), android.widget.Toast.LENGTH_LONG)
            Pair(false, null)
        }
    }
}
