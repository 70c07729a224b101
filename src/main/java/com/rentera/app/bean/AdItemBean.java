package com.rentera.app.bean;

import ads.AdLoadResult;

import com.rentera.app.adapter.ImgListAdapter;

import java.io.Serializable;

public final class AdItemBean implements AdapterItem, Serializable {
    private AdLoadResult feedAdView;

    @Override
    public int getAdapterItemType() {
        return ImgListAdapter.TYPE_AD;
    }

    public final AdLoadResult getFeedAdView() {
        return this.feedAdView;
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public String getPreviewUrl() {
        return "";
    }

    public final void setFeedAdView(AdLoadResult adLoadResult) {
        this.feedAdView = adLoadResult;
    }
}
