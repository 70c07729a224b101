/*
 * Shows wallpaper beans in a RecyclerView with two row kinds: image rows and a tail row. The init
 * block registers a listener per kind and a selector that reads each bean's own itemType, so the
 * list passed in must already mark which entries are tail rows. Image rows load the bean's preview
 * URL through Glide, cropped and with rounded corners; the tail row takes nothing from its bean.
 */
package com.rentera.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.rentera.app.R
import com.rentera.app.bean.WallpaperImgBean
import com.rentera.app.databinding.ItemCarefullySelectedRecyclerItemBinding
import com.rentera.app.databinding.ItemCarefullySelectedRecyclerTailBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.jessyan.autosize.utils.AutoSizeUtils

class CarefullySelectedAdapter(list: ArrayList<WallpaperImgBean>) :
    BaseMultiItemAdapter<WallpaperImgBean>(list) {

    /**
     * Both row kinds are registered here, before the adapter binds anything; each listener
     * inflates its own layout in onCreate and wraps it in the matching holder class below.
     */
    init {
        addItemType(
            ITEM_TYPE,
            object : OnMultiItemAdapterListener<WallpaperImgBean, MyViewHolder> {
                override fun onBind(
                    holder: MyViewHolder,
                    position: Int,
                    item: WallpaperImgBean?
                ) {
                    bindItem(holder, position, item)
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): MyViewHolder {
                    // attachToParent is false because RecyclerView adds the row view to the parent
                    // itself.
                    val binding = ItemCarefullySelectedRecyclerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return MyViewHolder(binding)
                }
            })

        addItemType(
            TAIL_TYPE,
            object : OnMultiItemAdapterListener<WallpaperImgBean, TailViewHolder> {
                override fun onBind(
                    holder: TailViewHolder,
                    position: Int,
                    item: WallpaperImgBean?
                ) {

                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): TailViewHolder {
                    val binding = ItemCarefullySelectedRecyclerTailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return TailViewHolder(binding)
                }
            })

        //添加多类型选择器
        onItemViewType { position, list -> list[position].itemType }
    }

    fun bindItem(holder: MyViewHolder, position: Int, item: WallpaperImgBean?) {
        // With a null item no load starts, so a recycled holder keeps the image it showed before.
        if (item == null) return
        val binding = holder.binding
        // CenterCrop runs before the rounding, so the corners fall on the cropped bitmap;
        // AutoSizeUtils turns 4dp into pixels for the current screen, and the zero margin keeps
        // the rounding at the image edge. The placeholder drawable shows until the image arrives.
        Glide.with(context)
            .load(item.previewUrl)
            .apply(
                bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(AutoSizeUtils.dp2px(context, 4f), 0)
                    )
                )
            )
            .placeholder(R.drawable.shape_f6f6f6_4)
            .into(binding.img)
    }

    class MyViewHolder(val binding: ItemCarefullySelectedRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TailViewHolder(val binding: ItemCarefullySelectedRecyclerTailBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Codes compared with each bean's itemType: 0 selects the image row, 1 the tail row.
         */
        val ITEM_TYPE = 0
        val TAIL_TYPE = 1
    }
}
