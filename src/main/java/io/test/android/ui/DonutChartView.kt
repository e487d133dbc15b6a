/*
 * Draws a donut chart: wedge slices around a filled inner disc that shows the total, with a
 * caption below it. setData builds the slices from tester activity records and asks for a redraw.
 * onSizeChanged recomputes the bounds and the ring width through updateLayout, and onDraw paints
 * from those values. The bounds and text sizes therefore stay zero until the first size change.
 */
package io.test.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.dpToPxFloat
import app.ui.formatTotal
import io.test.android.data.model.TesterActivityData
import io.test.android.R
import kotlin.math.min

class DonutChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Largest diameter in pixels; a view whose shorter side is larger still gets a chart of this
     * size, centred.
     */
    private val diameter = context.dpToPxFloat(250)
    /**
     * Ring width between the outer and inner bounds; onDraw also derives both text sizes from it.
     */
    private var gap = 0f
    private val arcBounds = RectF()
    private val innerBounds = RectF()
    private val arcPaint = Paint()
    private val innerPaint = Paint()
    private val valuePaint = Paint()
    private val subtitlePaint = Paint()
    private var chartData = DonutData()

    init {
        arcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = context.dpToPxFloat(3) / 4
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white_gray)
        }
        innerPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white_gray)
        }
        valuePaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.Black)
        }
        subtitlePaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.Gray_dark)
        }
    }

    fun setData(activities: List<TesterActivityData>) {
        chartData = DonutData(
            DonutData.buildSlices(activities),
            "Activities submitted"
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each slice is filled with its own paint, then outlined.
        chartData.slices.forEach { slice ->
            canvas.drawArc(arcBounds, slice.arcStart, slice.sweep, true, slice.paint)
            canvas.drawArc(arcBounds, slice.arcStart, slice.sweep, true, arcPaint)
        }
        // Slices are drawn as full wedges to the centre, and this disc covers their inner part,
        // leaving a ring that is gap wide.
        canvas.drawArc(innerBounds, 0f, 360f, true, innerPaint)
        // E.g. a gap of 40 px gives 20 px text for the total and 13.3 px text for the caption,
        // with the caption sitting half a gap below the centre.
        valuePaint.textSize = gap / 2
        canvas.drawText(
            chartData.total.formatTotal(),
            innerBounds.centerX(),
            innerBounds.centerY(),
            valuePaint
        )
        subtitlePaint.textSize = gap / 3
        if (!chartData.contentLabel.isBlank()) {
            canvas.drawText(
                chartData.contentLabel,
                innerBounds.centerX(),
                innerBounds.centerY() + gap / 2,
                subtitlePaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout()
    }

    private fun updateLayout() {
        // E.g. a 300 by 500 px view whose diameter limit exceeds 300 px gets d = 300, so top is
        // 100, bottom 400, left 0 and right 300.
        var d = min(height.toFloat(), width.toFloat())
        d = d.coerceAtMost(diameter)
        // A fifth of the diameter, but at most 40dp.
        gap = min(0.2f * d, context.dpToPxFloat(40))
        val offset = (height - d) / 2
        arcBounds.top = offset
        arcBounds.bottom = (height + d) / 2
        arcBounds.left = (width - d) / 2
        arcBounds.right = (width + d) / 2
        innerBounds.top = arcBounds.top + gap
        innerBounds.bottom = arcBounds.bottom - gap
        innerBounds.left = arcBounds.left + gap
        innerBounds.right = arcBounds.right - gap
    }
}
