/*
 * Lets a user swipe feedback cards toward the start edge, with no drag reordering, and paints a
 * coloured strip with a dismiss label behind a card while it moves left. onSwiped passes the row
 * position to the adapter's dismissCard. If dismissCard refuses, the row is notified as changed so
 * it is bound again. onChildDraw lets the base class move the view first and then draws the
 * background and text in the gap that opens on the card's right side.
 */
package feedback

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx
import io.test.android.R

class SwipeToDismissCallback(private val adapter: FeedbackCardAdapter) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A NO_POSITION row (-1) or an unexpected direction fails this test and falls through to
        // the refresh below.
        if (direction == ItemTouchHelper.START && adapter.dismissCard(viewHolder.bindingAdapterPosition)) return
        adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        var background: Drawable = ColorDrawable(Color.TRANSPARENT)

        // Only a leftward offset draws anything, since negative dX means the card has moved toward
        // the start.
        if (dX < 0) {
            val view = viewHolder.itemView
            val context = view.context
            val dismissLabel = context.getString(R.string.label_dismiss)
            val backgroundColor = ContextCompat.getColor(context, R.color.swipe_reject_background)
            val textColor = ContextCompat.getColor(context, R.color.Red)

            background = ColorDrawable(backgroundColor)

            val backgroundCornerOffset = context.dpToPx(5)
            val iconMargin = context.dpToPx(16)
            val bounds = Rect()
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                textSize = context.resources.getDimension(R.dimen.text_header)
                isFakeBoldText = true
                color = textColor
            }

             textPaint.getTextBounds(dismissLabel, 0, dismissLabel.length, bounds)

            // The label starts iconMargin to the right of the card's moving edge. For example,
            // with right 1080, dX -300, bounds.left 2 and a margin of 40 px, x is 822.
            val textCenterX = view.right + dX + bounds.left + iconMargin
            // bounds.top is negative for text above the baseline, so subtracting half of it moves
            // the baseline down toward the middle. For example, top 100, height 200 and bounds.top
            // -30 give 100 + 100 + 15 = 215 in integer arithmetic.
            val textCenterY = view.top + view.height / 2 - bounds.top / 2


            // The left edge follows the swipe, reaching backgroundCornerOffset pixels under the
            // card. The right edge extends iconMargin past the card's right side.
            background.setBounds(view.right + dX.toInt() - backgroundCornerOffset, view.top, view.right + iconMargin,view.bottom)

           background.draw(canvas)
            canvas.drawText(dismissLabel, textCenterX, textCenterY.toFloat(),textPaint)


        } else {
            // With no leftward swipe, nothing is drawn; the transparent drawable only gets empty
            // bounds.
            background.setBounds(0, 0, 0, 0)
        }
    }
}
