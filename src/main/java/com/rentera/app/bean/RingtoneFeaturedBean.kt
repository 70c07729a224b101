/*
 * Holds one page of featured ringtones plus the paging numbers around it, so a caller can show the
 * items and decide whether to load more.
 */
package com.rentera.app.bean

import java.io.Serializable

/**
 * The ringtone list is the only nullable field, so readers must handle a page with no list.
 */
data class RingtoneFeaturedBean(
    val endRow: Int,
    val hasNext: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val list: List<RingtoneBean>?,
    val navigateFirstPage: Int,
    val navigateLastPage: Int,
    val navigatePages: Int,
    val navigatepageNums: List<Int>,
    val nextPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val prePage: Int,
    val size: Int,
    val startRow: Int,
    val total: Int
):Serializable
