/*
 * Serializable so it can be passed along whole. Serializing it only succeeds when the elements
 * held in data are Serializable too.
 */
package com.rentera.app.details;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What a detail page is opened with: the list it pages through, the item shown first and where it was opened from. */
public class DetailBean<T> implements Serializable {
    public List<T> data = new ArrayList<>();
    public int initPosition;
    public int source;
}
