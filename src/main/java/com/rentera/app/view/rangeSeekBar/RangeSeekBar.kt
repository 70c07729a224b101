/*
 * Keeps two values in a range and maps them linearly onto the line between the thumb centres at
 * the ends, with valueToX for drawing and xToValue for touches. Every change, by setter or by
 * drag, goes through updateValues, which clamps, redraws and notifies. A touch picks one thumb on
 * DOWN and moves only that thumb until UP or CANCEL.
 */
package com.rentera.app.view.rangeSeekBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.rentera.app.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 两个滑块的范围选择条：左滑块选起点，右滑块选终点，两者之间画进度。
 * 值在 [minValue, maxValue] 内，左值不大于右值。
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRangeChangedListener {
        fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)

        /**
         * The tracking callbacks default to no-ops, so implementers need only onRangeChanged.
         */
        fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

        fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    }

    private val trackDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.range_seekbar_track)
    private val progressDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.range_seekbar_progress)
    private val leftThumb: Drawable? = ContextCompat.getDrawable(context, R.drawable.rsb_default_thumb)
    private val rightThumb: Drawable? = ContextCompat.getDrawable(context, R.drawable.rsb_default_thumb)

    private val density = resources.displayMetrics.density
    /**
     * At 20 dp this is 60 px at density 3; the line is inset by half of that at each end, so the
     * end thumbs stay inside the padding.
     */
    private val thumbSize = (20 * density).roundToInt()
    private val trackHeight = (4 * density).roundToInt()

    var minValue = 0f
        private set
    var maxValue = 100f
        private set
    var leftValue = 0f
        private set
    var rightValue = 100f
        private set

    private var listener: OnRangeChangedListener? = null

    /** 正在拖动的滑块：true 左，false 右，null 未拖动。 */
    private var draggingLeft: Boolean? = null

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    /** 设置取值范围，选择重置为整个范围。 */
    fun setRange(min: Float, max: Float) {
        minValue = min
        // A max below min is raised to min, giving an empty range with both values at min.
        maxValue = max(min, max)
        setProgress(minValue, maxValue)
    }

    /** 设置左右两个值（会限制在范围内）。 */
    fun setProgress(left: Float, right: Float) {
        updateValues(left, right, false)
    }

    private fun updateValues(left: Float, right: Float, fromUser: Boolean) {
        // Right is clamped first so that left can be bounded by it: in 0–100, setProgress(80, 50)
        // gives 50 and 50.
        val r = right.coerceIn(minValue, maxValue)
        val l = left.coerceIn(minValue, r)
        leftValue = l
        rightValue = r
        invalidate()
        // Programmatic changes also reach the listener, each setRange among them, with isFromUser
        // false.
        listener?.onRangeChanged(this, leftValue, rightValue, fromUser)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Tall enough for a thumb plus padding; the width is whatever the parent offers.
        val wanted = thumbSize + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private val lineStart get() = paddingLeft + thumbSize / 2
    private val lineEnd get() = width - paddingRight - thumbSize / 2

    private fun valueToX(value: Float): Int {
        val span = maxValue - minValue
        // A zero span puts every value at lineStart instead of dividing by zero.
        val fraction = if (span <= 0f) 0f else (value - minValue) / span
        // In 0–100 with the line running from 30 to 330, value 25 gives 30 + 300 × 0.25 = 105.
        return lineStart + ((lineEnd - lineStart) * fraction).roundToInt()
    }

    private fun xToValue(x: Float): Float {
        val len = lineEnd - lineStart
        // Before layout the line has no length, so every touch reads as minValue; touches past
        // either end clamp to the range ends.
        if (len <= 0) return minValue
        val fraction = ((x - lineStart) / len).coerceIn(0f, 1f)
        return minValue + (maxValue - minValue) * fraction
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + thumbSize / 2
        val top = centerY - trackHeight / 2
        trackDrawable?.setBounds(lineStart, top, lineEnd, top + trackHeight)
        trackDrawable?.draw(canvas)
        val leftX = valueToX(leftValue)
        val rightX = valueToX(rightValue)
        progressDrawable?.setBounds(leftX, top, rightX, top + trackHeight)
        progressDrawable?.draw(canvas)
        drawThumb(canvas, leftThumb, leftX, centerY)
        drawThumb(canvas, rightThumb, rightX, centerY)
    }

    private fun drawThumb(canvas: Canvas, thumb: Drawable?, x: Int, centerY: Int) {
        val half = thumbSize / 2
        thumb?.setBounds(x - half, centerY - half, x + half, centerY + half)
        thumb?.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb wins, and a tie goes to the left one.
                val toLeft = abs(event.x - valueToX(leftValue)) <= abs(event.x - valueToX(rightValue))
                // 两个滑块重叠时，按触点所在一侧决定
                val isLeft = if (leftValue == rightValue) event.x < valueToX(leftValue) else toLeft
                // With both thumbs at minValue, a touch on or right of them takes the right thumb,
                // which can move; the left one would be pinned by min(value, rightValue).
                draggingLeft = isLeft
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, isLeft)
                // The thumb jumps to the touch point at once, not on the first MOVE.
                moveThumb(event.x, isLeft)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val isLeft = draggingLeft ?: return false
                moveThumb(event.x, isLeft)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val isLeft = draggingLeft ?: return false
                draggingLeft = null
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, isLeft)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveThumb(x: Float, isLeft: Boolean) {
        val value = xToValue(x)
        // Clamping against the other thumb keeps left ≤ right: a left thumb dragged past the right
        // one stops on it.
        if (isLeft) updateValues(min(value, rightValue), rightValue, true)
        else updateValues(leftValue, max(value, leftValue), true)
    }
}
