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

        private fun resolveItemType(position: Int, data: List<TrimAudioBean>): Int {
            return TYPE_RINGTONE
        }
    }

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

        this.onItemViewType { position, data -> resolveItemType(position, data) }
    }

    private fun MyViewHolder.bindHolder(position: Int, item: TrimAudioBean?) {
        if (item == null) return
        val viewModel = item
        this.binding.apply {

            // 格式
            tvFormat.text = viewModel.format
            // 长度
            tvDuration.text = TimeFormatter.formatMillis(viewModel.duration)
            // 名称
            tvName.text = viewModel.ringName
            // 保存时间
            tvSaveTime.text = dateFormat.format(Date(viewModel.createTime))

            val appCompatActivity = this@bindHolder.itemView.context as LifecycleOwner

            progressObserver?.let { it.first.removeObserver(it.second) }
            playObserver?.let { it.first.removeObserver(it.second) }
            // 播放进度条
            viewModel.progress.removeObservers(appCompatActivity)
            viewModel.progress.observe(appCompatActivity, Observer<Int> { progress ->
                seekBar.setProgress(progress as Int)
            }.also { progressObserver = viewModel.progress to it })
            // 播放按钮状态
            viewModel.isPlay.removeObservers(appCompatActivity)
            viewModel.isPlay.observe(appCompatActivity, Observer<Boolean> { isPlaying ->
                ivPlay.setSelected(isPlaying as Boolean)
                if (isPlaying) {
                    seekBar.show()
                } else {
                    seekBar.hide()
                }
            }.also { playObserver = viewModel.isPlay to it })
        }
    }
}
