/*
 * Implemented by list fragments; the two setters hand over the callback that receives the next
 * page, and null is allowed.
 */
package app.tracking

import com.rentera.app.bean.AdapterItem
import com.rentera.app.details.DetailLoadMoreCallBack

/** A list that can page on for a detail page: it loads its next page and answers the callback. */
interface LoadMoreListener {
    fun setLoadMoreCallBack(callBack: DetailLoadMoreCallBack<AdapterItem>?)

    fun setSecondLoadMoreCallBack(callBack: DetailLoadMoreCallBack<AdapterItem>?)
}
