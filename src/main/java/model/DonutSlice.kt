package model

import android.graphics.Color
import android.graphics.Paint

/**
 * One slice of DonutChartView: [count] items under [label], drawn from [arcStart] over [sweep] degrees in [color]
 * (a colour string; one that doesn't parse paints transparent).
 */
data class DonutSlice(
    val label: String,
    val count: Int,
    val arcStart: Float,
    val sweep: Float,
    val color: String?
) {
    val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = try { Color.parseColor(this@DonutSlice.color) } catch (ignored: Throwable) { 0 }
    }
}
