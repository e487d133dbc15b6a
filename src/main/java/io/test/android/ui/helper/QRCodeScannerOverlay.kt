/*
 * Overlays a camera view with a dimmed screen that has a clear square window, white corner
 * brackets and two lines of text above it. On the first draw, the window is sized and centred from
 * the canvas. Each draw then fills the dim background, draws the corner squares, erases the window
 * with a CLEAR paint and draws the text. The order matters, because the erase also cuts away the
 * inner part of each corner square.
 */
package io.test.android.ui.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.test.android.R

class QRCodeScannerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearRect = RectF()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Layout is computed only on the first onDraw, so later size or orientation changes reuse the
     * first window position.
     */
    private var drawn = false
    private var scanSize = 0f
    private var left = 0f
    private var top = 0f

    init {
        // The CLEAR paint sets pixels to transparent. Drawing into this view's own layer keeps the
        // erase inside this view, so what lies underneath shows through the window.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        textPaint.apply {
            color = ContextCompat.getColor(context, R.color.White)
            style = Paint.Style.FILL
            textSize = 16 * resources.displayMetrics.density
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawn) {
            drawn = true
            computeLayout(canvas)
            setClearRect(left, top, left + scanSize, top + scanSize)
        }
        drawBackground(canvas)
        drawCorners(canvas)
        canvas.drawRect(clearRect, maskPaint)
        drawLinkText(canvas)
    }

    private fun computeLayout(canvas: Canvas) {
        // For example, a 1080×1920 portrait canvas gives a scanSize of 864, a left of 108 and a
        // top of 528.
        scanSize = 0.8f * (if (isLandscape) canvas.height else canvas.width)
        left = (canvas.width - scanSize) / 2f
        top = (canvas.height - scanSize) / 2f
    }

    private fun setClearRect(left: Float, top: Float, right: Float, bottom: Float) {
        maskPaint.apply {
            color = ContextCompat.getColor(context, R.color.BlackTransparent)
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        clearRect.set(left, top, right, bottom)
    }

    private fun drawBackground(canvas: Canvas) {
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.BlackTransparent)
            style = Paint.Style.FILL
        }
        // drawPaint fills the whole canvas, including where the window will be erased.
        canvas.drawPaint(backgroundPaint)
    }

    private fun drawCorners(canvas: Canvas) {
        // These values are raw pixels, not scaled by density. Each square reaches 10px outside the
        // window and 50px inside it. Once the window is cleared, only a 10px L-shaped bracket is
        // left.
        val cornerWidth = 50f
        val cornerHeight = 50f
        val offsetX = 10f
        val offsetY = 10f

        val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        cornerPaint.apply {
            color = ContextCompat.getColor(context, R.color.White)
            style = Paint.Style.FILL
        }
        // Top-left
        val cornerRect = RectF(
            left - offsetX,
            top - offsetY,
            left + cornerWidth,
            top + cornerHeight
        )
        canvas.drawRect(cornerRect, cornerPaint)
        // Bottom-left
        cornerRect.set(
            left - offsetX,
            top + scanSize - cornerHeight,
            left + cornerWidth,
            top + scanSize + offsetY
        )
        canvas.drawRect(cornerRect, cornerPaint)
        // Top-right
        cornerRect.set(
            left + scanSize - cornerWidth,
            top - offsetY,
            left + scanSize + offsetX,
            top + cornerHeight
        )
        canvas.drawRect(cornerRect, cornerPaint)
        // Bottom-right
        cornerRect.set(
            left + scanSize - cornerWidth,
            top + scanSize - cornerHeight,
            left + scanSize + offsetX,
            top + scanSize + offsetY
        )
        canvas.drawRect(cornerRect, cornerPaint)
    }

    private fun drawLinkText(canvas: Canvas) {
        val text = resources.getString(R.string.qr_code_link_text)
        // This resets the same values set in init on every draw.
        textPaint.apply {
            color = ContextCompat.getColor(context, R.color.White)
            style = Paint.Style.FILL
            textSize = 16 * resources.displayMetrics.density
            textAlign = Paint.Align.CENTER
        }
        val bounds = Rect()
        // If a line is 40px tall, the first baseline sits 70px above the window and the second
        // 30px above it.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // Draw first line at distance 2 * height - 10 above
        canvas.drawText(
            text,
            canvas.clipBounds.exactCenterX(),
            top - (bounds.height() * 2 - 10),
            textPaint
        )
        // Draw second line at distance 1 * height - 10 above
        textPaint.getTextBounds("https://portal.example/qr", 0, 25, bounds)
        canvas.drawText(
            "https://portal.example/qr",
            canvas.clipBounds.exactCenterX(),
            top - (bounds.height() - 10),
            textPaint
        )
    }

    /**
     * This is read only during the first-draw layout.
     */
    private val isLandscape: Boolean
        get() = (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
}
