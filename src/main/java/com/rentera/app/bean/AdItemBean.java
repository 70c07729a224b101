/*
 * Wraps one loaded ad result so it can sit in the image list next to ordinary items, and reports
 * the adapter's ad view type.
 */
package com.rentera.app.bean;

import ads.AdLoadResult;

import com.rentera.app.adapter.ImgListAdapter;

import java.io.Serializable;

public final class AdItemBean implements AdapterItem, Serializable {
    private AdLoadResult feedAd;

    @Override
    public int getAdapterItemType() {
        return ImgListAdapter.TYPE_AD;
    }

    public final AdLoadResult getFeedAd() {
        return this.feedAd;
    }

    /**
     * Every ad item returns the same empty id, so an id cannot tell two ad items apart.
     */
    @Override
    public String getId() {
        return "";
    }

    @Override
    public String getPreviewUrl() {
        return "";
    }

    public final void setFeedAd(AdLoadResult adLoadResult) {
        this.feedAd = adLoadResult;
    }
}
