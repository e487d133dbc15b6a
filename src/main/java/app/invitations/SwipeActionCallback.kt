/*
 * Lets a user swipe an invitation row right to accept it or left to reject it, passing the row's
 * adapter position to InvitationsAdapter. When the adapter refuses the position, the row is
 * rebound so it returns to place. While the row moves, a colored band with an accept or reject
 * label is drawn over the area the row has uncovered.
 */
package app.invitations

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.test.android.R

/**
 * No drag directions are passed, only left and right swipes.
 */
class SwipeActionCallback(private val adapter: InvitationsAdapter) :
    ItemTouchHelper.SimpleCallback(0, (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)) {

    /**
     * Dragging is disabled, so moves are never accepted.
     */
    override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Directions other than LEFT and RIGHT, and positions the adapter rejects, reach the
        // notifyItemChanged call below.
        when (direction) {
            ItemTouchHelper.RIGHT -> {
                if (adapter.acceptAt(viewHolder.w()))
                    return
            }
            ItemTouchHelper.LEFT -> {
                if (adapter.rejectAt(viewHolder.w()))
                    return
            }
        }

        // The swipe was not handled, so the row is redrawn in place.
        adapter.notifyItemChanged(viewHolder.w())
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
        // The default drawing moves the row by dX; the band and label are drawn after it on the
        // same canvas.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val view = viewHolder.itemView
        val context = view.context
        val acceptText = context.getString(R.string.label_accept)
        val rejectText = context.getString(R.string.label_reject)
        @ColorInt val acceptBackgroundColor = ContextCompat.getColor(context, R.color.swipe_accept_background)
        @ColorInt val rejectBackgroundColor = ContextCompat.getColor(context, R.color.swipe_reject_background)
        @ColorInt val acceptTextColor = ContextCompat.getColor(context, R.color.Green)
        @ColorInt val rejectTextColor = ContextCompat.getColor(context, R.color.Red)
        // Starts as the accept band and is swapped for the reject band or a transparent drawable,
        // depending on the sign of dX.
        var actionIcon: Drawable = ColorDrawable(acceptBackgroundColor)
        val rejectIcon: Drawable = ColorDrawable(rejectBackgroundColor)
        val textMargin =
            context.resources.getDimensionPixelOffset(R.dimen.space_small)
        val textBounds = Rect()
        val textPaint: TextPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textSize = context.resources.getDimension(R.dimen.text_header)
        textPaint.isFakeBoldText = true
        textPaint.getTextBounds("", 0, 0, textBounds)
        val space: Drawable = ColorDrawable(Color.TRANSPARENT)
        var actionText = ""
        var margin = 0f
        // A positive dX is a rightward swipe: the band runs from the row's left edge, widened by
        // its left margin, to textMargin past the row's moved edge.
        if (dX > 0) {
            textPaint.color = acceptTextColor
            textPaint.getTextBounds(acceptText, 0, acceptText.length, textBounds)
            actionIcon.setBounds(
                view.left - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0),
                view.top,
                view.left + dX.toInt() + textMargin,
                view.bottom
            )
            actionText = acceptText
            // The label ends at x = dX, for example dX 300 with a text right bound of 120 starts
            // it at 180.
            margin = dX - textBounds.right
        } else if (dX < 0) {
            textPaint.color = rejectTextColor
            textPaint.getTextBounds(rejectText, 0, rejectText.length, textBounds)
            actionIcon = rejectIcon
            actionText = rejectText
            // The reject label starts where the uncovered area begins, for example right 1080, dX
            // -300, text left 2 and no margin start it at 782.
            margin =
                view.right + dX + textBounds.left + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0)
            // The band runs from textMargin before the uncovered area to the row's right edge,
            // extended by its right margin.
            rejectIcon.setBounds(
                view.right + dX.toInt() - textMargin,
                view.top,
                view.right + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0),
                view.bottom
            )
        } else {
            // With no offset, an empty transparent drawable and an empty label are drawn, so
            // nothing is visible.
            space.setBounds(0, 0, 0, 0)
            actionIcon = space
        }
        actionIcon.draw(canvas)
        // For text above the baseline, textBounds.top is negative, so the label's top lands on the
        // row's middle, for example height 200 and top -40 put the baseline 140 below the row's
        // top.
        val actionTextOffset = view.top + (view.height / 2 - textBounds.top)
        canvas.drawText(actionText, margin, actionTextOffset.toFloat(), textPaint)
    }
}
