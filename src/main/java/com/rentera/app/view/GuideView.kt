/*
 * Overlay view that redraws a chosen set of views and blocks touches outside them. setDrawView
 * records each view's window location and bounds in lists that share indices with the view list.
 * onDraw shifts the canvas to each recorded location and draws the view there. On ACTION_DOWN the
 * overlay declines the touch when it lands in an enabled view's bounds, and consumes it otherwise.
 */
package com.rentera.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class GuideView : View {

    /**
     * drawViews, bounds and locations are filled together, so index i in each refers to the same
     * view.
     */
    private val drawViews = ArrayList<View>()
    private val bounds = ArrayList<Rect>()
    private val locations = ArrayList<IntArray>()

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawViews.forEachIndexed { index, view ->
            canvas.save()
            // Window coordinates are used as this view's own coordinates, so views line up only if
            // the overlay's origin sits at the window origin.
            canvas.translate(locations[index][0].toFloat(), locations[index][1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        // With nothing highlighted, every touch is consumed.
        if (drawViews.isEmpty()) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                // Let touches through only where an enabled highlighted view lies
                drawViews.forEachIndexed { index, view ->
                    if (view.isEnabled) {
                        val rect = bounds[index]
                        // Example: a 50x40 view at (100,200) gives Rect(100,200,150,240), so a
                        // touch at (120,210) falls inside.
                        if (rect.contains(x.toInt(), y.toInt())) {
                            // Returning false on ACTION_DOWN means this view gets no more events
                            // from the gesture, so the parent can hand it to views below.
                            return false
                        }
                    }
                }
                return true
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }

    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun setDrawView(views: List<View>?) {
        drawViews.clear()
        locations.clear()
        bounds.clear()
        // Passing null clears all highlights and redraws.
        if (views == null) {
            invalidate()
            return
        }

        drawViews.addAll(views)
        drawViews.forEach { view ->
            val location = IntArray(2)
            // Positions and sizes are snapshotted once, so call this again after the views move or
            // are laid out.
            view.getLocationInWindow(location)
            locations.add(location)
            bounds.add(Rect(location[0], location[1], location[0] + view.width, location[1] + view.height))
        }
        invalidate()
    }


}
