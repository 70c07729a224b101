/*
 * Inflates the loading and error layouts as its own children, and setState is the one place that
 * decides visibility for the spinner, the error panel, the cover itself and the optional content
 * view. The content view is not a child: setSuccessLayout only keeps a reference and reapplies the
 * current state, so the view takes the right visibility at once. Retry taps go to the listener set
 * last.
 */
package com.rentera.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.rentera.app.R

/**
 * Loading / error cover of a screen's content: LOADING shows the spinner, ERROR the message with a retry
 * button, SUCCESS hides itself and shows the content view given by [setSuccessLayout].
 */
class LoadingStateView : FrameLayout {

    enum class State { LOADING, SUCCESS, ERROR }

    private val loadingView: View
    private val errorView: View
    private var successLayout: View? = null
    private var onRetryListener: (() -> Unit)? = null

    var state = State.LOADING
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        loadingView = inflater.inflate(R.layout.layout_loading_default, this, false)
        errorView = inflater.inflate(R.layout.layout_error_default, this, false)
        addView(loadingView)
        addView(errorView)
        // The listener is read at click time, so it may be set after construction.
        errorView.findViewById<View>(R.id.btnRetry).setOnClickListener { onRetryListener?.invoke() }
        // the cover takes the touches the hidden content would get
        isClickable = true
        setState(State.LOADING)
    }

    fun setSuccessLayout(view: View) {
        successLayout = view
        setState(state)
    }

    fun setOnRetryListener(listener: () -> Unit) {
        onRetryListener = listener
    }

    fun setState(state: State) {
        this.state = state
        loadingView.visibility = if (state == State.LOADING) View.VISIBLE else View.GONE
        errorView.visibility = if (state == State.ERROR) View.VISIBLE else View.GONE
        // In SUCCESS the whole cover goes GONE, so the content beneath it gets touches again.
        visibility = if (state == State.SUCCESS) View.GONE else View.VISIBLE
        successLayout?.visibility = if (state == State.SUCCESS) View.VISIBLE else View.GONE
    }
}
