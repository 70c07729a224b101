/*
 * Adds Kotlin extensions for view visibility, click handling with optional debouncing,
 * millisecond-to-second conversion and detaching a view from its parent, plus a static wrapper for
 * Java callers.
 */
package app.promo

import android.view.View
import android.view.ViewGroup

// 扩展函数来设置 View 的可见性
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone().
    visibility = View.INVISIBLE
}

// 防抖点击：同一个 View 1 秒内只响应一次
fun View.setClickAction(action: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Falls back to the receiver view when the listener is handed a null view.
            action(v ?: this@setClickAction)
        }
    })
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Debounced by default; passing false skips DebouncedClickListener so the action runs on every
 * click.
 */
fun View.onClick(throttle: Boolean = true, action: (View) -> Unit) {
    if (throttle) {
        setClickAction(action)
    } else {
        setOnClickListener { action(it) }
    }
}

// 毫秒转秒
fun Long.toSeconds(): Int = (this / 1000).toInt()

/**
 * A view whose parent is not a ViewGroup is left where it is.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

object ViewUtils {
    @JvmStatic
    fun removeFromParent(view: View?) {
        view?.removeFromParent()
    }
}
