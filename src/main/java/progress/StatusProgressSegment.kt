package progress

import android.graphics.Color
import android.graphics.Paint

/** One coloured part of an activity's status progress bar: [value] items with status [name]. */
data class StatusProgressSegment(
    val value: Int,
    val name: String?,
    val color: String?
) {
    // MultiStatusProgressView's paint; a colour that doesn't parse paints transparent
    val paint: Paint = Paint().apply {
        isAntiAlias = true
        color = try { Color.parseColor(this@StatusProgressSegment.color) } catch (ignored: Throwable) { 0 }
    }
}
