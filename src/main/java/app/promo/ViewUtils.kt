package app.promo

import android.view.View
import android.view.ViewGroup
import extensions.registerSafely
import extensions.unregisterSafely
import org.greenrobot.eventbus.EventBus

// 扩展函数来设置 View 的可见性
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            action(v ?: this@setClickAction)
        }
    })
}

fun View.gone() {
    visibility = View.GONE
}

// 立即显示/隐藏（GONE）
fun View.showNow() = show()

fun View.goneNow() = gone()

// 防抖点击：同一个 View 1 秒内只响应一次
fun View.setSingleClick(action: (View) -> Unit) = setClickAction(action)

fun View.setClickListener(action: (View) -> Unit) = setClickAction(action)

fun View.onThrottleClick(action: (View) -> Unit) = setClickAction(action)

fun View.setThrottledClick(action: (View) -> Unit) = setClickAction(action)

fun View.onClick(throttle: Boolean = true, action: (View) -> Unit) {
    if (throttle) {
        setClickAction(action)
    } else {
        setOnClickListener { action(it) }
    }
}

// 毫秒转秒
fun Long.toSeconds(): Int = (this / 1000).toInt()

fun Long.millisToSeconds(): Int = toSeconds()

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) = view.setClickAction(action)

    @JvmStatic
    fun removeFromParent(view: View?) {
        view?.removeFromParent()
    }

    @JvmStatic
    fun registerSafely(bus: EventBus, subscriber: Any) = bus.registerSafely(subscriber)

    @JvmStatic
    fun unregisterSafely(bus: EventBus, subscriber: Any) = bus.unregisterSafely(subscriber)
}
