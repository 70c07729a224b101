/*
 * Describes one audio file to trim, with playback state kept out of serialization.
 */
package com.rentera.app.bean

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

data class TrimAudioBean(
    var ringName:String,
    val format:String,
    val duration:Long,
    val createTime:Long,
    val mimeType:String,
    var filePath:String
):Serializable{

    /**
     * Starts at 0, and Java serialization skips it.
     */
    @Transient
    var progress = MutableLiveData(0)

    /**
     * Starts false and is also skipped.
     */
    @Transient
    var isPlay = MutableLiveData(false)
}
