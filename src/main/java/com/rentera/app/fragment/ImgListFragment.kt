/*
 * Shows a paged two-column grid of one content kind, picked by an integer argument, and mixes ad
 * placeholder entries in among the content. initView reads that kind and wires up the adapter, the
 * grid and the load-more listener, so it must run before initData, which fetches the first page
 * and registers with GridFeedAds. The first load and each load-more both go through loadData.
 * loadData advances pageIndex and hasNext and appends content to dataList, while items holds
 * content plus placeholders and backs the adapter. onComplete and onResume fill the visible
 * placeholders with ready ads, and detail screens and the load-more callbacks receive dataList.
 */
package com.rentera.app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import config.RemoteConfig
import app.core.AdLoader
import app.core.CashOutProgress
import app.core.GridFeedAds
import util.Logger
import handle.MainThreadPoster
import app.promo.DetailNavigator
import app.promo.Toast
import api.RingtoneApi
import app.tracking.FragmentTracker
import app.tracking.LoadMoreListener
import app.tracking.PageCompleteListener
import com.rentera.app.adapter.ImgListAdapter
import com.rentera.app.bean.AdItemBean
import com.rentera.app.bean.AdapterItem
import com.rentera.app.databinding.FragmentImgListBinding
import com.rentera.app.details.DetailLoadMoreCallBack
import com.rentera.app.details.video.VideoDetailActivity
import com.rentera.app.view.LoadingStateView
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringLookup

class ImgListFragment : BaseFragmentKt<FragmentImgListBinding>(), AdLoader.Listener,
    PageCompleteListener, LoadMoreListener {

    companion object {
        val typeArgKey = StringLookup.lookup("", "")

        /**
         * The list is only read when the posted block runs on the main thread, not when this is
         * called. Each ad entry's ad is destroyed and its reference cleared, so a later onComplete
         * would treat that entry as empty.
         */
        fun recycleAdsLater(list: ArrayList<AdapterItem>) {
            MainThreadPoster.post {
                for (bean in list) {
                    (bean as? AdItemBean)?.feedAd?.destroy()
                    (bean as? AdItemBean)?.feedAd = null
                }
            }
        }
    }

    lateinit var layoutManager: GridLayoutManager
    private var loadMoreCallBack: DetailLoadMoreCallBack<AdapterItem>? = null
    private var secondLoadMoreCallBack: DetailLoadMoreCallBack<AdapterItem>? = null


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImgListBinding {
        return FragmentImgListBinding.inflate(inflater, container, false)
    }

    /**
     * Returns whether the request succeeded and the page to show, with ad placeholders already
     * inserted. Example: pageIndex 1, pageSize 10, interval 5, ten new items gives startIndex 10.
     * i=0 (index 10) inserts an ad at 0, and i=5 (index 15) inserts one at 1+5=6, ahead of the
     * sixth item.
     */
    private suspend fun loadData(): Pair<Boolean, ArrayList<AdapterItem>?> = try {
        // 请求接口
        val bean = withContext(Dispatchers.IO) {
            val service = RingtoneApi.service()
            // pageIndex counts pages already loaded, so the API is asked for 1-based page numbers.
            val page = pageIndex + 1
            val size = pageSize
            val res = when (type) {
                1 -> service.getFeaturedWallpapers(page, size)
                2 -> service.getFeaturedLiveWallpapers(page, size)
                3 -> service.getWallpapers(page, size)
                4 -> service.getLiveWallpapers(page, size)
                5 -> service.getFeaturedVideoRingtones(page, size)
                else -> service.getVideoRingtones(page, size)
            }
            RingtoneApi.unwrap(res)
        }

        var list: ArrayList<AdapterItem>? = null
        
        if (bean.list != null) {
            // Drops any item whose id is already in dataList, so an overlap between pages is shown
            // only once.
            val newList = bean.list.filter { newItem ->
                dataList.none { it.id == newItem.id }
            }
            dataList.addAll(newList)
            list = ArrayList(newList)

            // Ad Injection Logic
            val addSize = newList.size
            val startIndex = (pageIndex) * pageSize
            val adInterval = if (type == 5 || type == 6) {
                RemoteConfig.feedAdConfig().ringtoneVideo
            } else {
                RemoteConfig.feedAdConfig().wallpaper
            }

            // Once CashOutProgress.checkReached returns true, pages are added without
            // placeholders.
            if (!CashOutProgress.checkReached()) {
                var adIndex = 0
                for (i in 0 until addSize) {
                    // No ad before the very first item of the first page
                    if (pageIndex == 0 && i == 0) {
                        continue
                    }
                    
                    val index = startIndex + i
                    if (index % adInterval == 0) {
                        // adIndex counts earlier inserts in this page, which shift every later
                        // item one place to the right.
                        list.add(adIndex + i, AdItemBean())
                        adIndex++
                    }
                }
            }
        }
        // This runs even when bean.list is null, so the page still counts as loaded and the result
        // is success with a null list.
        hasNext = bean.hasNext // Update pagination state
        pageIndex++
        
        Logger.info(StringLookup.lookup("", ""))
        Pair(true, list)
    } catch (e: Exception) {
        // Cancellation is rethrown so that leaving the screen is not reported as a failed request.
        if (e is CancellationException) throw e
        Logger.error(e.toString())
        Toast.show(
            requireContext(),
            StringLookup.lookup("", ""),
            android.widget.Toast.LENGTH_LONG
        )
        // pageIndex is not advanced here, so the next attempt asks for the same page again.
        Pair(false, null)
    }

    fun preloadFeedAds() {
        GridFeedAds.preload(requireContext())
    }

    fun loadInitData() {
        binding.loadingView.setState(LoadingStateView.State.LOADING)
        lifecycleScope.launch {
            val result = loadData()
            // A first page that is empty is shown as the error state, so the retry button can
            // fetch it again.
            if (result.first && result.second != null && result.second!!.isNotEmpty()) {
                val startSize = items.size
                items.addAll(result.second!!)
                if (!hasNext) {
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                binding.loadingView.setState(LoadingStateView.State.SUCCESS)
                adapter.notifyItemRangeInserted(startSize, result.second!!.size)
            } else {
                binding.loadingView.setState(LoadingStateView.State.ERROR)
            }
        }
    }

    override fun onComplete() {
        // Ads are only filled while the fragment is resumed or visible, and only for the rows now
        // on screen.
        if (isResumed || isVisible) {
            if (items.isEmpty()) {
                return
            }
            Logger.info(StringLookup.lookup("", ""))
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            for (i in first..last) {
                val bean = adapter.getItem(i)
                if (bean is AdItemBean && bean.feedAd == null) {
                    val result = GridFeedAds.getAdResult(requireContext())
                    if (result == null) {
                        Logger.error(StringLookup.lookup("", ""))
                        // With no ad ready, any later empty placeholders stay empty until the next
                        // onComplete.
                        break
                    }
                    Logger.info(StringLookup.lookup("", ""))
                    bean.feedAd = result
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Storing the callback also starts a load-more at once, so the caller is told about the next
     * page soon after.
     */
    override fun setLoadMoreCallBack(callBack: DetailLoadMoreCallBack<AdapterItem>?) {
        this.loadMoreCallBack = callBack
        binding.refreshLayout?.autoLoadMore()
    }

    override fun setSecondLoadMoreCallBack(callBack: DetailLoadMoreCallBack<AdapterItem>?) {
        this.secondLoadMoreCallBack = callBack
        binding.refreshLayout?.autoLoadMore()
    }

    /**
     * The first page is requested before this fragment is registered for ad-ready notices.
     */
    override fun initData() {
        super.initData()
        loadInitData()
        GridFeedAds.addCallback(this)
    }

    /**
     * The value is 1 until initView replaces it with the argument; it picks both the API call and
     * the detail screen.
     */
    private var type = 1
    // 分页页码，初始化为0
    var pageIndex = 0
        private set
    // 是否还有下一页
    var hasNext = false
        private set
    // 每页数量
    var pageSize = 10
        private set

    /**
     * items backs the adapter and includes placeholders, while dataList holds content only, so
     * positions in the two lists differ.
     */
    val items = ArrayList<AdapterItem>()
    val dataList = ArrayList<AdapterItem>()
    val adapter = ImgListAdapter(items)

    override fun initView() {
        super.initView()
        // 初始化参数
        type = arguments?.getInt(typeArgKey, 1) ?: 1
        
        // Setup LoadingStateView
        binding.loadingView.setSuccessLayout(binding.refreshLayout)
        binding.loadingView.setOnRetryListener {
            loadInitData()
        }
        
        binding.recyclerView.adapter = adapter
        layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager

        binding.refreshLayout?.apply {
            // Pull-to-refresh is off, so the list only grows by appending pages.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setRefreshFooter(ClassicsFooter(requireContext()))
            setOnLoadMoreListener { refreshLayout ->
                Logger.info(StringLookup.lookup("", ""))
                lifecycleScope.launch {
                    val result = loadData()
                    if (result.first) {
                        val startSize = items.size
                        if (result.second != null) {
                            // items and the adapter are only touched when a list came back; the
                            // footer state is still updated either way.
                            items.addAll(result.second!!)
                        }
                        if (!hasNext) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                        if (result.second != null) {
                            adapter.notifyItemRangeInserted(startSize, result.second!!.size)
                        }
                        // Both callbacks get the whole dataList so far, not just the new page.
                        loadMoreCallBack?.loadMoreSuccess(dataList, hasNext)
                        // 通知第二个回调
                        secondLoadMoreCallBack?.loadMoreSuccess(dataList, hasNext)
                    } else {
                        refreshLayout.finishLoadMore(false)
                        // pageIndex was not advanced on failure, so pageIndex + 1 is the page that
                        // failed.
                        loadMoreCallBack?.loadMoreFailed(Error("page ${pageIndex + 1} not loaded"))
                        secondLoadMoreCallBack?.loadMoreFailed(Error("page ${pageIndex + 1} not loaded"))
                    }
                }
            }
        }
        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            if (clickedAdapter.getItemViewType(position) == ImgListAdapter.TYPE_AD) {
                return@setOnItemClickListener
            }
            val bean = clickedAdapter.getItem(position)
            when (type) {
                1, 3 -> {
                    FragmentTracker.getInstance().track(this)
                    // The position is looked up in dataList because the detail screen pages
                    // through content without ads.
                    val index = dataList.indexOf(bean)
                    // The last argument is 2 for the featured kind (1) and 3 for the plain kind
                    // (3).
                    DetailNavigator.openWallpaperDetail(view.context, index, dataList, if (type == 1) 2 else 3)
                }
                2, 4 -> {
                    FragmentTracker.getInstance().track(this)
                    val index = dataList.indexOf(bean)
                    DetailNavigator.openVideoDetail(view.context, index, dataList, VideoDetailActivity.LiveWallpaperVideoType, if (type == 2) 2 else 3)
                }
                5, 6 -> {
                    FragmentTracker.getInstance().track(this)
                    val index = dataList.indexOf(bean)
                    DetailNavigator.openVideoDetail(view.context, index, dataList, VideoDetailActivity.ringtoneVideoType, if (type == 5) 2 else 3)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GridFeedAds.removeCallback(this)
        // The callback is removed first so no ad-ready notice lands on this view while its ads are
        // being destroyed.
        recycleAdsLater(items)
    }

    override fun onPause() {
        super.onPause()
        Logger.info("onPause type = $type")
    }

    override fun onResume() {
        super.onResume()
        // If no ads are cached, a preload is started; otherwise the ready ads go straight into the
        // visible placeholders.
        if (GridFeedAds.hasNoAds()) {
            preloadFeedAds()
        } else {
            onComplete()
        }
        Logger.info("onResume type = $type userVisibleHint = $userVisibleHint")
    }
}
