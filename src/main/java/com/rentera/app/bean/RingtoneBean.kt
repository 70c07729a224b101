/*
 * Ringtone record whose playback state lives in LiveData fields marked @Transient, so Java
 * serialization skips them; the item always reports the ringtone row type.
 */
package com.rentera.app.bean

import androidx.lifecycle.MutableLiveData
import com.rentera.app.adapter.RingtoneListAdapter
import java.io.Serializable

data class RingtoneBean(
    val ringtoneId: String,
    val duration: Int,
    val hotCount: String?,
    val ringName: String,
    val singerName: String,
    val tag: String?,
    val url: String
) : ListItem, Serializable {

    @Transient
    var itemType: Int = RingtoneListAdapter.TYPE_RINGTONE

    @Transient
    var progress = MutableLiveData(0)

    @Transient
    var isPlay = MutableLiveData(false)

    override val adapterItemType: Int
        get() = RingtoneListAdapter.TYPE_RINGTONE
}
