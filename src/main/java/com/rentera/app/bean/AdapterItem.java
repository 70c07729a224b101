/*
 * Contract for list entries: a view type code, an id and a preview url.
 */
package com.rentera.app.bean;

public interface AdapterItem {
    int getAdapterItemType();

    String getId();

    String getPreviewUrl();
}
