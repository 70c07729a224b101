/*
 * Shows saved trimmed audio clips in a RecyclerView with one row layout, filling each row's
 * format, duration, name and save time from a TrimAudioBean. Each bound row also observes the
 * item's progress and play-state LiveData, using the row's context as lifecycle owner, so playback
 * driven elsewhere moves the seek bar and toggles the play icon. The view holder remembers the
 * observers it attached, so rebinding a recycled row detaches them before it observes the new
 * item.
 */
package com.rentera.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.promo.TimeFormatter
import app.promo.hide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.rentera.app.bean.TrimAudioBean
import com.rentera.app.databinding.ItemWorksRingtoneBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.StringLookup
import app.promo.show

class RingtoneMeAdapter(
    list: ArrayList<TrimAudioBean>
): BaseMultiItemAdapter<TrimAudioBean>(list) {

    class MyViewHolder(
        val binding: ItemWorksRingtoneBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // the row's observers of the item it shows, dropped when it is bound to another
        var progressObserver: Pair<LiveData<Int>, Observer<Int>>? = null
        var playObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
    }

    companion object {

        const val TYPE_RINGTONE = 0
        const val TYPE_ALT = 1

        /**
         * Ignores position and data, so every row gets TYPE_RINGTONE, the only type registered in
         * init.
         */
        private fun resolveItemType(position: Int, data: List<TrimAudioBean>): Int {
            return TYPE_RINGTONE
        }
    }

    /**
     * One formatter is reused for every row's save time.
     */
    private val dateFormat = SimpleDateFormat(StringLookup.lookup("", ""), Locale.CHINA)

    init {
        this.addItemType(TYPE_RINGTONE, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TrimAudioBean, MyViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
                return MyViewHolder(ItemWorksRingtoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            override fun onBind(holder: MyViewHolder, position: Int, item: TrimAudioBean?) {
                holder.bindHolder(position, item)
            }
        })

        // Routes each position to a type registered by addItemType above.
        this.onItemViewType { position, data -> resolveItemType(position, data) }
    }

    private fun MyViewHolder.bindHolder(position: Int, item: TrimAudioBean?) {
        if (item == null) return
        this.binding.apply {

            // 格式
            tvFormat.text = item.format
            // 长度
            tvDuration.text = TimeFormatter.formatMillis(item.duration)
            // 名称
            tvName.text = item.ringName
            // 保存时间
            tvSaveTime.text = dateFormat.format(Date(item.createTime))

            // The cast requires the row's context to be a LifecycleOwner, or binding throws
            // ClassCastException; the observers then live as long as that owner, not as long as
            // the row.
            val lifecycleOwner = this@bindHolder.itemView.context as LifecycleOwner

            // Detaches the observers left from the item this recycled row showed before, so that
            // item's updates stop moving this row's views.
            progressObserver?.let { it.first.removeObserver(it.second) }
            playObserver?.let { it.first.removeObserver(it.second) }
            // 播放进度条
            item.progress.removeObservers(lifecycleOwner)
            // The observer is stored with its LiveData so the next bind can remove exactly this
            // pair.
            item.progress.observe(lifecycleOwner, Observer<Int> { progress ->
                seekBar.setProgress(progress)
            }.also { progressObserver = item.progress to it })
            // 播放按钮状态
            item.isPlay.removeObservers(lifecycleOwner)
            item.isPlay.observe(lifecycleOwner, Observer<Boolean> { isPlaying ->
                ivPlay.setSelected(isPlaying)
                // The seek bar is visible only while this item is playing.
                if (isPlaying) {
                    seekBar.show()
                } else {
                    seekBar.hide()
                }
            }.also { playObserver = item.isPlay to it })
        }
    }
}
