/*
 * Starts a scale animation on a view, loaded from a resource and then set to loop.
 */
package app.promo

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.rentera.app.R

object AnimationHelper {
    fun startScaleAnimation(view: View) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.scale_anim)
        // Each pass takes 400 ms, and REVERSE with INFINITE plays it forward then backward until
        // the view's animation is cleared.
        anim.apply {
            duration = 400          // 动画持续时间
            repeatCount = Animation.INFINITE  // 无限循环
            repeatMode = Animation.REVERSE     // 反向播放
        }
        view.startAnimation(anim)
    }
}
