/*
 * Wraps a video's text and cover and play URLs so it can be shown as an AdapterItem and
 * serialized.
 */
package com.rentera.app.bean

import com.rentera.app.adapter.CarefullySelectedRingtoneVideoAdapter
import java.io.Serializable

data class VideoBean(
    val content: String,
    val coverUrl: String,
    val url: String,
    val videoId: String
) : AdapterItem, Serializable {
    override fun getId() = videoId

    override fun getPreviewUrl() = coverUrl
    /**
     * This is declared outside the constructor, so it defaults to ITEM_TYPE and is ignored by
     * equals, hashCode and copy.
     */
    var itemType = CarefullySelectedRingtoneVideoAdapter.ITEM_TYPE
    override fun getAdapterItemType() = itemType
}
