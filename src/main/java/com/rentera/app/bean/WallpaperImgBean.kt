/*
 * Holds one wallpaper entry as a Serializable AdapterItem whose id is wallpaperId and whose
 * preview image is coverUrl.
 */
package com.rentera.app.bean

import com.rentera.app.adapter.CarefullySelectedAdapter
import java.io.Serializable

data class WallpaperImgBean(
    val content: String, val coverUrl: String, val url: String, val wallpaperId: String
) : AdapterItem,Serializable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copies start again at
     * ITEM_TYPE.
     */
    var itemType = CarefullySelectedAdapter.ITEM_TYPE

    override fun getAdapterItemType(): Int = itemType

    override fun getId(): String = wallpaperId

    override fun getPreviewUrl(): String = coverUrl

    /**
     * Joins all four fields with no separators.
     */
    override fun toString(): String =
        "$content$coverUrl$url$wallpaperId"
}
