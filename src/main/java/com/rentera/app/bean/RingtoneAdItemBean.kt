/*
 * A placeholder row whose feedAd starts null and is filled when an ad loads, and whose view type
 * always maps to the ad row.
 */
package com.rentera.app.bean

import ads.AdLoadResult
import com.rentera.app.adapter.RingtoneListAdapter

/** A feed-ad slot of the ringtone list (AdItemBean's twin for [ListItem] lists); the ad fills it once loaded. */
class RingtoneAdItemBean : ListItem {
    var feedAd: AdLoadResult? = null

    override val adapterItemType: Int
        get() = RingtoneListAdapter.TYPE_AD
}
