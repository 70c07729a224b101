/*
 * Shows a grid of images mixed with ad cells in a RecyclerView, picking the cell kind from each
 * item's adapterItemType. The init block registers one inflate-and-bind pair per type with the
 * multi-item base adapter, and binding hands off to bindItemHolder or bindAdHolder. Image cells
 * load the item's preview URL through Glide, cropped and with rounded corners. Ad cells put a feed
 * ad view into a container, using the item's own ad when it has one and the result from
 * GridFeedAds otherwise.
 */
package com.rentera.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.GridFeedAds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.rentera.app.R
import com.rentera.app.bean.AdItemBean
import com.rentera.app.bean.AdapterItem
import com.rentera.app.databinding.ItemWallpaperListAdBinding
import com.rentera.app.databinding.ItemWallpaperListBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.jessyan.autosize.utils.AutoSizeUtils
import util.Logger
import app.promo.ViewUtils

class ImgListAdapter(data: ArrayList<AdapterItem>) : BaseMultiItemAdapter<AdapterItem>(data) {


    /**
     * Compared against each item's adapterItemType; TYPE_ITEM and TYPE_AD are the ones registered
     * in init.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_AD = 1
        const val TYPE_OTHER = 2
    }

    class MyViewHolder(val binding: ItemWallpaperListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AdHolder(val binding: ItemWallpaperListAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * RecyclerView creates holders per view type and reuses a holder only for rows of the same
     * type.
     */
    init {
        addItemType(TYPE_ITEM, object :
            OnMultiItemAdapterListener<AdapterItem, MyViewHolder> {


            override fun onBind(holder: MyViewHolder, position: Int, item: AdapterItem?) {
                bindItemHolder(context, holder, position, item)
            }

            override fun onCreate(
                context: Context, parent: ViewGroup, viewType: Int
            ): MyViewHolder {
                val binding = ItemWallpaperListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MyViewHolder(binding)
            }
        })


        addItemType(TYPE_AD, object :
            OnMultiItemAdapterListener<AdapterItem, AdHolder> {


            override fun onBind(holder: AdHolder, position: Int, item: AdapterItem?) {
                bindAdHolder(context, holder, position, item)

            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AdHolder {
                val binding = ItemWallpaperListAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AdHolder(binding)

            }
        })


        /**
         * The type comes from the item itself, so the order of the data list alone decides where
         * ad cells appear.
         */
        onItemViewType { position, list -> list[position].adapterItemType };
    }


    /**
     * Any item typed TYPE_AD must be an AdItemBean, or the cast throws ClassCastException; a null
     * item returns before the holder is touched.
     */
    private fun bindAdHolder(
        context: Context, holder: AdHolder, position: Int, item: AdapterItem?
    ) {
        val data = item ?: return
        val binding = holder.binding
        // 展示广告

        val adResult = (data as AdItemBean).feedAd
        var adView: View? = adResult?.view()
        // fall back to the shared ad when the item has no view of its own
        if (adView == null) {
            adView = GridFeedAds.getAdResult(context)?.view()
            Logger.debug("" + adView)
        }
        if (adView != null) {
            // If the container already holds this very view, nothing is re-added. Example: a cell
            // recycled from ad A now binding ad B finds one child A, which is not B, so B is
            // detached from any old parent, A is removed and B is added full size.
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
            // With no ad view at all the container is cleared, so a recycled cell does not keep
            // showing an earlier item's ad.
            binding.container.removeAllViews()
        }


    }

    /**
     * CenterCrop runs before the rounding, so the corners are cut from the cropped bitmap; the
     * radius is 4 dp in pixels (12 px at a display density of 3) with no margin. The placeholder
     * shows while loading and the error drawable if the load fails.
     */
    private fun bindItemHolder(
        context: Context, holder: MyViewHolder, position: Int, item: AdapterItem?
    ) {
        val data = item ?: return
        val binding: ItemWallpaperListBinding = holder.binding
        Glide.with(context)
            .load(data.getPreviewUrl())
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(), RoundedCornersTransformation(
                            AutoSizeUtils.dp2px(
                                context, 4f
                            ), 0
                        )
                    )
                )
            )
            .placeholder(R.drawable.shape_f6f6f6_4)
            .error(R.drawable.shape_9a000000_10)
            .into(binding.imageview)
    }
}
