/*
 * Reads a window manager singleton's internal list of views and list of layout parameters through
 * reflection, for WindowOverlapChecker. The class, its instance and both fields are each resolved
 * lazily on first use and then cached. A missing class becomes null, while errors from field or
 * method lookup are thrown inside the getters' try blocks. Each getter logs any failure as a
 * warning and returns an empty list instead of throwing.
 */
package app.promo

import android.util.Log
import android.view.View
import android.view.WindowManager
import java.lang.reflect.Field
import strings.StringLookup

/**
 * 辅助类：使用反射获取窗口相关信息
 */
object WindowTokenReflector {
    // 懒加载反射目标（缓存结果提升性能）
    private val viewsField by lazy(LazyThreadSafetyMode.NONE) { findViewsField() }
    /**
     * NONE does no locking, so concurrent first access could run an initializer twice; an
     * initializer that throws stores nothing, so the next access tries again.
     */
    private val rootsField by lazy(LazyThreadSafetyMode.NONE) { findRootsField() }
    private val managerClass by lazy(LazyThreadSafetyMode.NONE) { loadManagerClass() }
    private val managerInstance by lazy(LazyThreadSafetyMode.NONE) { loadManagerInstance() }

    // 定位views字段
    private fun findViewsField(): Field? = managerClass?.run {
        // getDeclaredField throws when the name is absent; the getter whose access triggered this
        // lazy load catches it.
        getDeclaredField(StringLookup.lookup("", "")).apply {
            isAccessible = true
        }
    }

    // 定位roots字段
    private fun findRootsField(): Field? = managerClass?.run {
        getDeclaredField(StringLookup.lookup("", "")).apply {
            isAccessible = true
        }
    }

    // 加载管理类
    private fun loadManagerClass(): Class<*>? = try {
        Class.forName(StringLookup.lookup("", ""))
    } catch (t: Throwable) {
        Log.w(StringLookup.lookup("", ""), t)
        null
    }

    // 获取管理类的单例实例
    private fun loadManagerInstance(): Any? = managerClass?.run {
        val method = getMethod(StringLookup.lookup("", ""))
        // Invoked with a null receiver, so the looked-up method has to be static; its return value
        // is the instance the getters read from.
        method.invoke(null)
    }

    fun getViews(): List<View> = try {
        val manager = managerInstance
        val field = viewsField
        if (manager != null && field != null) {
            // The cast hands back the field's list object itself, not a snapshot; a field of
            // another type throws ClassCastException, caught below.
            field[manager] as ArrayList<View>
        } else {
            ArrayList<View>()
        }
    } catch (t: Throwable) {
        Log.w(StringLookup.lookup("", ""), t)
        ArrayList()
    }

    // 安全获取roots列表
    fun getRoots(): List<WindowManager.LayoutParams> = try {
        val manager = managerInstance
        val field = rootsField
        if (manager != null && field != null) {
            // Same pattern as getViews; the two lists are read in separate calls, and
            // WindowOverlapChecker pairs them by index.
            field[manager] as ArrayList<WindowManager.LayoutParams>
        } else {
            ArrayList<WindowManager.LayoutParams>()
        }
    } catch (t: Throwable) {
        Log.w(StringLookup.lookup("", ""), t)
        ArrayList()
    }
}
