package app.promo

import android.view.View

// 扩展函数来设置 View 的可见性
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.setClickAction(action: (View?) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            action(v)
        }
    })
}
