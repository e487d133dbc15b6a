/*
 * The steps field builds its four child views in code and stacks them vertically. When a step is
 * dragged, the item moves in the adapter first and then the new positions go to the listener.
 * Dragging and the add button both follow the update flag set by setUpdateAllowed. The container
 * and the adapter share one listener, so step rows and the container's own buttons report through
 * the same interface. setSteps replaces the rows, sets the hint, and hides the hint when it is
 * blank.
 */
package io.test.android.submission

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivevik.CoroutineRunner
import io.test.android.R
import io.test.android.data.model.StepsSubItem

/** The steps field of a bug form: the steps (reorderable by drag), an add button, the AI hint and the error. */
class StepsListContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val adapter = StepsAdapter()
    private val stepsList = RecyclerView(context)
    private val hintText = AppCompatTextView(context)
    private val errorText = AppCompatTextView(context)
    private val addButton = AppCompatImageView(context)
    private var listener: StepItemActionListener? = null

    init {
        orientation = VERTICAL
        stepsList.layoutManager = LinearLayoutManager(context)
        stepsList.adapter = adapter
        // Only up and down drags are allowed. The swipe flags are 0, so onSwiped never has work to
        // do.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // The adapter is reordered before the listener hears the move. Returning true
                // tells ItemTouchHelper the move took place, so the drag continues from the new
                // slot.
                adapter.moveItem(from.adapterPosition, to.adapterPosition)
                listener?.onStepMoved(from.adapterPosition, to.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // This is read at each long press, so a later setUpdateAllowed takes effect without
            // re-attaching the helper.
            override fun isLongPressDragEnabled() = adapter.updateAllowed
        }).attachToRecyclerView(stepsList)
        // The hint stays hidden until setSteps receives a non-blank hint. Tapping it asks the
        // listener for a suggestion.
        hintText.isVisible = false
        hintText.setOnClickListener { listener?.onSuggestionRequested() }
        // The message is always the required-field error; only its visibility changes, through
        // setShowError.
        errorText.setText(R.string.error_required_field)
        errorText.isVisible = false
        addButton.setImageResource(R.drawable.ic_add_white_24dp)
        // The add icon has no text, so this description is what accessibility services announce.
        addButton.contentDescription = context.getString(R.string.hint_bug_steps)
        addButton.setOnClickListener { listener?.onAddStep() }
        // The order of these calls is the order on screen: the list, then the hint, the error and
        // the add button.
        addView(stepsList)
        addView(hintText)
        addView(errorText)
        addView(addButton)
    }

    fun setStepItemActionListener(listener: StepItemActionListener?) {
        this.listener = listener
        // Passing null detaches both the container's buttons and the rows.
        adapter.listener = listener
    }

    fun setUpdateAllowed(allowed: Boolean) {
        adapter.updateAllowed = allowed
        // When updates are not allowed, the add button is hidden and dragging stops (see
        // isLongPressDragEnabled).
        addButton.isVisible = allowed
    }

    fun setSteps(steps: List<StepsSubItem>, improvementHint: String?, aiScope: CoroutineRunner?) {
        adapter.aiScope = aiScope
        adapter.replaceItems(steps)
        hintText.text = improvementHint
        // A null or blank hint hides the view, while its text is still set.
        hintText.isVisible = !improvementHint.isNullOrBlank()
    }

    fun setShowError(showError: Boolean) {
        errorText.isVisible = showError
    }

    /**
     * Positions here are adapter positions in the steps list.
     */
    interface StepItemActionListener {
        fun onStepRemoved(position: Int)
        fun onStepChanged(step: StepsSubItem, position: Int, deleted: Boolean)
        fun onSuggestionRequested()
        fun onStepFocusLost()
        fun onAddStep()
        fun onStepApplyToggled(position: Int, deleted: Boolean)
        fun onStepMoved(fromPosition: Int, toPosition: Int)
    }
}
