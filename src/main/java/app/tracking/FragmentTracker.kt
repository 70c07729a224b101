/*
 * Holds at most one list, weakly, so the registry never keeps a destroyed fragment alive. Each
 * track call replaces the previous list. getLoader and loadMore both go through the same weak
 * reference, so once the fragment is collected both act as if no list were set.
 */
package app.tracking

import androidx.fragment.app.Fragment
import com.rentera.app.bean.AdapterItem
import com.rentera.app.details.DetailLoadMoreCallBack
import java.lang.ref.WeakReference

/**
 * The detail pages' paging registry: the list fragment whose item opened a wallpaper or video detail page.
 * The detail page asks [getLoader] whether there is such a list and [loadMore] pages on through it; [clear]
 * forgets it when the detail page closes.
 */
class FragmentTracker private constructor() {

    private var source: WeakReference<LoadMoreListener>? = null

    companion object {
        private val instance = FragmentTracker()

        @JvmStatic
        fun getInstance(): FragmentTracker = instance
    }

    /** A wallpaper or video list opens a detail page. */
    fun track(fragment: Fragment) {
        // A fragment that is not a LoadMoreListener clears the registry rather than leaving an
        // older list in place.
        source = (fragment as? LoadMoreListener)?.let { WeakReference(it) }
    }

    /** This registry when a list can page on, else null. */
    fun getLoader(): FragmentTracker? = if (source?.get() != null) this else null

    /** Asks the list for its next page; it answers [callBack] with the whole list or the failure. */
    @Suppress("UNCHECKED_CAST")
    fun loadMore(callBack: DetailLoadMoreCallBack<*>) {
        // If the list is gone, nothing happens and the callback is never answered.
        source?.get()?.setLoadMoreCallBack(callBack as DetailLoadMoreCallBack<AdapterItem>)
    }

    fun clear() {
        source = null
    }
}
