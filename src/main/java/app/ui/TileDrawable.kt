/*
 * Fills its bounds with a tile repeated by a bitmap shader; alpha and colour filter go to the
 * shared paint and so change the whole fill.
 */
package app.ui

import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Repeats [tile] over its bounds (the disabled-state overlay of tiled lines). */
class TileDrawable(tile: Drawable, tileMode: Shader.TileMode) : Drawable() {

    /**
     * The tile becomes a bitmap once, here, so changing the tile drawable later does not change
     * what is drawn.
     */
    private val paint = Paint().apply { shader = BitmapShader(tile.toBitmap(), tileMode, tileMode) }

    override fun draw(canvas: Canvas) {
        // The shader repeats from the canvas origin, not from the top-left corner of bounds.
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent whatever the tile holds, so what lies behind is still drawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
