/*
 * Lists ringtones mixed with ad rows, picking the row layout from each item's adapterItemType.
 * Ringtone rows show tag, count, duration, name and singer, and follow the bean's progress and
 * isPlay LiveData so the progress bar and play icon update while the row is on screen. Each holder
 * keeps the observers it registered and removes them on rebind before observing the new bean, with
 * the row's context acting as lifecycle owner. Ad rows fill a container with the item's own feed
 * ad view or fall back to the result from ListFeedAds.
 */
package com.rentera.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.ListFeedAds
import app.promo.TimeFormatter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.rentera.app.bean.ListItem
import com.rentera.app.bean.RingtoneAdItemBean
import com.rentera.app.bean.RingtoneBean
import com.rentera.app.databinding.ItemCarefullySelectedRingtoneTopBinding
import com.rentera.app.databinding.ItemRingtoneListAdBinding
import app.promo.hide
import app.promo.show
import util.Logger
import app.promo.ViewUtils

class RingtoneListAdapter(data: ArrayList<ListItem>) :
    BaseMultiItemAdapter<ListItem>(data) {

    /**
     * Matched against adapterItemType; only these two types have registered holders.
     */
    companion object {
        val TYPE_RINGTONE = 0
        val TYPE_AD = 1
    }

    class MyViewHolder(
        val binding: ItemCarefullySelectedRingtoneTopBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // the row's observers of the ringtone it shows, dropped when it is bound to another
        var progressObserver: Pair<LiveData<Int>, Observer<Int>>? = null
        /**
         * Both pairs are null until the first bind and are overwritten on every bind with the
         * bean's LiveData and the observer added to it.
         */
        var playObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
    }


    class AdViewHolder(val binding: ItemRingtoneListAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {

        addItemType(TYPE_RINGTONE, object :
            OnMultiItemAdapterListener<ListItem, MyViewHolder> {

            override fun onBind(holder: MyViewHolder, position: Int, item: ListItem?) {
                bindItemHolder(context, holder, position, item)
            }

            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): MyViewHolder {
                val binding = ItemCarefullySelectedRingtoneTopBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return MyViewHolder(binding)
            }
        })


        addItemType(TYPE_AD, object :
            OnMultiItemAdapterListener<ListItem, AdViewHolder> {
            override fun onBind(holder: AdViewHolder, position: Int, item: ListItem?) {
                bindAdHolder(context, holder, position, item)
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AdViewHolder {
                val binding = ItemRingtoneListAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AdViewHolder(binding)
            }

        })

        onItemViewType { position, list -> list[position].adapterItemType };
    }

    /**
     * Items typed TYPE_AD must be RingtoneAdItemBean, or the cast throws ClassCastException; a
     * null item leaves the row unchanged.
     */
    private fun bindAdHolder(context: Context, holder: AdViewHolder, position: Int, item: ListItem?) {
        val data = item ?: return
        val binding = holder.binding
        // 展示广告
        val adResult = (data as RingtoneAdItemBean).feedAd
        var adView: View? = adResult?.view()
        // fall back to the shared ad when the item has no view of its own
        if (adView == null) {
            adView = ListFeedAds.getAdResult(context)?.view()
            Logger.debug("" + adView)
        }
        if (adView != null) {
            // An ad view that is already the container's only child stays in place, so rebinding
            // the same ad does not detach and reattach it.
            if (binding.container.childCount == 1) {
                val childView = binding.container.getChildAt(0);
                if (childView === adView) {
                    Logger.debug("", "")
                } else {
                    // Detaching first is needed because an Android view can have only one parent,
                    // and addView on a view that still has one throws IllegalStateException.
                    ViewUtils.removeFromParent(adView)
                    binding.container.removeAllViews()
                    binding.container.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                ViewUtils.removeFromParent(adView)
                binding.container.removeAllViews()
                binding.container.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // No ad view at all: clearing keeps a recycled row from showing an earlier item's ad.
            binding.container.removeAllViews()
        }
    }

    // 加载列表数据
    private fun bindItemHolder(context: Context, holder: MyViewHolder, position: Int, item: ListItem?) {
        // Items typed TYPE_RINGTONE must be RingtoneBean, or the cast throws; a null item leaves
        // the row as it was.
        val data = item ?: return
        val ringtoneBean = data as RingtoneBean
        val binding = holder.binding
        // 标签
        if (TextUtils.isEmpty(data.tag)) {
            binding.ivTagType.hide()
        } else {
            binding.ivTagType.show()
        }
        binding.ivTagType.text = data.tag
        // 数量
        binding.tvCount.text = data.hotCount
        binding.tvTime.text = TimeFormatter.formatSeconds(data.duration)
        binding.tvRingtoneName.text = data.ringName
        binding.tvAuthorName.text = data.singerName
        // 设置
        val context = holder.itemView.context
        // Detaches this holder's observers from the bean it showed before; without this a recycled
        // row would keep receiving the old bean's progress and play updates and draw them over the
        // new row.
        holder.progressObserver?.let { it.first.removeObserver(it.second) }
        holder.playObserver?.let { it.first.removeObserver(it.second) }
        // Also drops every observer registered with this owner on the new bean, for example one
        // left by another row that showed it earlier, so this bean then drives only this row.
        ringtoneBean.progress.removeObservers(context as LifecycleOwner)
        // If the LiveData already holds a value and the owner is at least STARTED, it is delivered
        // at once, so the bar shows the current progress as soon as the row binds.
        ringtoneBean.progress.observe(
            context,
            Observer { progress: Int ->
                bindProgress(
                    binding, progress
                )
            }.also { holder.progressObserver = ringtoneBean.progress to it })
        ringtoneBean.isPlay.removeObservers(context)
        // The same remove-then-observe sequence for the playing state, with the new observer
        // stored so the next bind can remove it.
        ringtoneBean.isPlay.observe(
            context,
            Observer { isPlaying: Boolean ->
                bindPlaying(
                    binding, isPlaying
                )
            }.also { holder.playObserver = ringtoneBean.isPlay to it })
    }

    /**
     * The 0 to 100 range is an annotation checked by lint, not at runtime; the value is written to
     * the progress bar unchanged.
     */
    private fun bindProgress(
        binding: ItemCarefullySelectedRingtoneTopBinding, @IntRange(
            from = 0,
            to = 100
        ) progress: Int
    ) {
        binding.progressBar.progress = progress
    }

    /**
     * The play icon's selected state follows isPlaying, and the progress bar is visible only while
     * playing, so false hides it even when progress stands at 40.
     */
    private fun bindPlaying(binding: ItemCarefullySelectedRingtoneTopBinding, isPlaying: Boolean) {
        binding.ivPlay.isSelected = isPlaying;
        if (isPlaying) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

}
