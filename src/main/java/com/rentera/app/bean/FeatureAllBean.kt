/*
 * Serializable bundle of ringtone, video and wallpaper lists.
 */
package com.rentera.app.bean

import java.io.Serializable

data class FeatureAllBean(
    val ringtones: List<RingtoneBean>,
    val videos: List<VideoBean>,
    val wallpapers: List<WallpaperImgBean>
) : Serializable
