/*
 * Binds the steps field of a bug form and relays step events up to the form-level listener. `bind`
 * sets the selection flag, the top margin and the title, then gives `stepsContainer` the steps,
 * the improvement hint and `aiScope`. It registers this holder as the container's step listener,
 * and each step callback is forwarded to one `BugFieldActionListener` method, often under a
 * different name; for example, focus loss calls `onAttachmentsRequested`. Editing is allowed only
 * when not all fields are in AI mode and this field is not update-disabled.
 */
package io.test.android.submission

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.brivevik.CoroutineRunner
import app.ui.binding.BugFieldTypeStepsBinding
import app.ui.dpToPx
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.StepsSubItem

class StepsFieldViewHolder(
    viewBinding: BugFieldTypeStepsBinding,
    private val aiScope: CoroutineRunner?,
    private var listener: BugFieldsAdapter.BugFieldActionListener?
) : BugFieldsAdapter.BugFieldViewHolder(viewBinding.root), StepsListContainer.StepItemActionListener {
    private val root = viewBinding.root
    private val titleView = viewBinding.titleText
    private val stepsContainer = viewBinding.stepsContainer
    private val aiLoadingHeader = viewBinding.aiSuggestionLoadingHeader
    private val generatingText = viewBinding.generatingText

    override fun bind(bugFieldItem: BugField) {
        root.isSelected = bugFieldItem.inAIMode()
        // A 24 dp top margin applies only to the first field in AI mode. Otherwise it is 0, which
        // clears a margin left by an earlier bind of this recycled holder.
        val topMargin = if (bugFieldItem.aiMode && isFirst) {
            root.context.dpToPx(24)
        } else {
            0
        }
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
        titleView.text = bugFieldItem.label
        titleView.isEnabled = !bugFieldItem.updateDisabled
        stepsContainer.setStepItemActionListener(this)
        stepsContainer.setUpdateAllowed(!isAllInAiMode() && !bugFieldItem.updateDisabled)
        // Only `BugFieldSteps` carries steps. For any other field type the container keeps
        // whatever steps and error state it already had.
        if (bugFieldItem is BugField.BugFieldSteps) {
            val steps = bugFieldItem
            val stepsList = steps.value
            val improvementHint = steps.aiValue?.improvementHint
            stepsContainer.setSteps(stepsList, improvementHint, aiScope)
            stepsContainer.setShowError(steps.showError)
        }
        aiLoadingHeader.visibility = if (bugFieldItem.aiMode && isFirst) View.VISIBLE else View.GONE
        generatingText.isVisible = bugFieldItem.inAIGeneratingMode() && isFirst
    }

    override fun onStepRemoved(position: Int) {
        listener?.onFieldRemoved(position)
    }

    override fun onStepChanged(step: StepsSubItem, position: Int, deleted: Boolean) {
        listener?.onStepChanged(step, position, deleted)
        // A non-blank step clears the error display; a blank one leaves the error state unchanged.
        if (!step.value.isBlank()) {
            stepsContainer.setShowError(false)
        }
    }

    override fun onSuggestionRequested() {
        listener?.onSubmitRequested()
    }

    override fun onStepFocusLost() {
        listener?.onAttachmentsRequested()
    }

    override fun onAddStep() {
        listener?.onAiGenerateRequested()
    }

    /**
     * Reports a selection change tagged with the steps field type and the step's position.
     */
    override fun onStepApplyToggled(position: Int, deleted: Boolean) {
        listener?.onFieldSelectionChanged(
            BugFieldType.BUG_FIELD_STEPS, position,
            deleted
        )
    }

    override fun onStepMoved(fromPosition: Int, toPosition: Int) {
        listener?.onItemMoved(fromPosition, toPosition)
    }
}
