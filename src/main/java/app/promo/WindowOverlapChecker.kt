/*
 * Decides whether the activity's decor view is one of several windows sharing its token, using the
 * view list and layout-parameter list read by WindowTokenReflector. The lists are matched by
 * index, so the roots entry at the decor view's position supplies the token it was added with. The
 * result is null when either list is empty, the decor view is not found or anything throws;
 * otherwise it is true when more than one root token matches and false when only one does.
 */
package app.promo

import android.app.Activity
import android.os.IBinder
import android.os.SystemClock
import android.view.View
import util.Logger

/**
 * 窗口检测器
 * 检测当前Activity的窗口之外是否还存在其他相关窗口
 */
object WindowOverlapChecker {
    private var lastElapsedTime: Long = 0

    fun recordTimestamp() {
        lastElapsedTime = SystemClock.elapsedRealtime()
    }

    fun hasOverlappingWindow(activity: Activity): Boolean? {
        return try {
            val newDecorView = activity.window.decorView
            // 1. 获取当前DecorView的窗口令牌
            val newFirstWindowBinder = newDecorView.windowToken

            // 2. 通过反射获取已添加的views和roots列表
            val views = WindowTokenReflector.getViews()

            val systemTopDecorView: View? = views.find { it == newDecorView }

            val roots = WindowTokenReflector.getRoots()

            if (views.isEmpty() || roots.isEmpty() || systemTopDecorView == null) {
                return null
            }
            // 找到当前DecorView对应的窗口令牌
            val systemSameSourceWindowBinder = roots[views.indexOfFirst { it == systemTopDecorView }].token

            // 筛选与当前窗口相关或令牌为空的窗口
            val tokens: List<IBinder?> = roots.map { it.token }
                .filter {
                    // Null tokens count too. Example: root tokens [A, null, B] with A as the decor
                    // token keep A and null, giving 2 and true; [A, B] keeps only A and gives
                    // false.
                    it == newFirstWindowBinder
                            ||
                            it == null
                            ||
                            it == systemSameSourceWindowBinder
                }

            // 多于一个即视为存在重叠窗口
            tokens.size > 1
        } catch (e: Exception) {
            Logger.error(e.message)
            return null
        }
    }
}
