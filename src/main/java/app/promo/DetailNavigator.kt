/*
 * Opens the video or wallpaper detail screen by packing the list, the starting position and a
 * source code into a DetailBean, which travels as an extra on an explicit intent.
 */
package app.promo

import android.content.Context
import android.content.Intent
import com.rentera.app.details.DetailBean
import com.rentera.app.details.video.VideoDetailActivity
import com.rentera.app.details.wallpaper.WallpaperDetailActivity

object DetailNavigator {
    /**
     * Video type defaults to the activity's ringtone type and source to 0; the list goes into the
     * bean unchanged.
     */
    fun openVideoDetail(context: Context, initPosition: Int, data: MutableList<*>, videoType: Int = VideoDetailActivity.ringtoneVideoType, source: Int = 0) {
        val intent = Intent(context, VideoDetailActivity::class.java)
        val detailBean = DetailBean<Any?>().apply {
            this.data = data
            this.initPosition = initPosition
            this.source = source
        }
        intent.putExtra(VideoDetailActivity.DetailBeanKey, detailBean)
        intent.putExtra(VideoDetailActivity.TypeKey, videoType)
        // No task flag is added, so context has to be one that can start an activity directly,
        // such as an Activity.
        context.startActivity(intent)
    }

    /**
     * Unlike the video path, only the DetailBean is passed, with no type extra, and source has no
     * default.
     */
    fun openWallpaperDetail(context: Context, initPosition: Int, data: MutableList<*>, source: Int) {
        val intent = Intent(context, WallpaperDetailActivity::class.java)
        val detailBean = DetailBean<Any?>().apply {
            this.data = data
            this.initPosition = initPosition
            this.source = source
        }

        intent.putExtra(WallpaperDetailActivity.DetailBeanKey, detailBean)
        context.startActivity(intent)
    }
}
