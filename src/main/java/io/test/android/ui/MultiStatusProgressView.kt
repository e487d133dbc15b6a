/*
 * Draws a horizontal progress bar: a rounded background track whose value is the whole, then each
 * status segment left to right, with a width equal to its share of that whole. onSizeChanged fixes
 * the bounds, setData swaps the data and triggers a redraw, and onDraw walks the segments using a
 * single reused rect and path.
 */
package io.test.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import model.StatusProgressData
import app.ui.dpToPxFloat

class MultiStatusProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewWidth: Float = 0f
    private val bounds = RectF()
    private val segmentRect = RectF()
    private val path = Path()
    private val cornerRadius = context.dpToPxFloat(10)

    private var data = StatusProgressData()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val total = data.background.value
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, data.background.paint)

        // The previous draw left segmentRect at the bar's far end, so it must restart at the left
        // edge each time.
        syncSegmentRect()
        // For example, a total of 100 on a 400px view with segments of 25 and 75 gives spans of
        // 0–100 and 100–400.
        data.segments.forEach { statusSegment ->
            segmentRect.right = segmentRect.left + ((statusSegment.value * viewWidth) / total)
            // only the segments at the ends of the bar get rounded corners
            val leftRadius =
                if (segmentRect.left > 0) 0f else cornerRadius
            // The right end is only rounded when the summed segments reach the full width, so
            // segments that add up to less than the total leave a square end.
            val rightRadius =
                if (segmentRect.right < bounds.right) 0f else cornerRadius
            // Path.addRoundRect takes x/y radius pairs for the top-left, top-right, bottom-right
            // and bottom-left corners, in that order.
            val segmentRadii =
                floatArrayOf(
                    leftRadius,
                    leftRadius,
                    rightRadius,
                    rightRadius,
                    rightRadius,
                    rightRadius,
                    leftRadius,
                    leftRadius
                )
            path.reset()
            path.addRoundRect(segmentRect, segmentRadii, Path.Direction.CW)
            canvas.drawPath(path, statusSegment.paint)
            // The next segment starts where this one ended.
            segmentRect.left = segmentRect.right
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds()
    }

    private fun updateBounds() {
        viewWidth = width.toFloat()
        bounds.apply {
            top = 0f
            left = 0f
            bottom = height.toFloat()
            right = viewWidth
        }
    }

    private fun syncSegmentRect() {
        segmentRect.top = bounds.top
        segmentRect.left = bounds.left
        segmentRect.bottom = bounds.bottom
    }

    fun setData(statusProgressData: StatusProgressData) {
        this.data = statusProgressData
        invalidate()
    }
}
