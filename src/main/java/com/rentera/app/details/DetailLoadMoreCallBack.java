/*
 * loadMoreSuccess also carries hasMore, which tells the receiver whether another page can still be
 * requested.
 */
package com.rentera.app.details;

import java.util.List;

/** Answer of the list that pages on for a detail page: the whole list so far, or the failure of the page. */
public interface DetailLoadMoreCallBack<T> {
    void loadMoreSuccess(List<T> data, boolean hasMore);

    void loadMoreFailed(Error error);
}
