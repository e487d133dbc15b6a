/*
 * Binds one text row of the bug form. bind stores the field and then writes the label, hint, text,
 * editability, error and AI suggestion views. The listeners set up in init read the stored field
 * on every event, so a recycled holder reports for the field it was bound to last. A typed change
 * is reported only when it differs from the field's value. The AI header and generating text
 * depend on isFirst, while the feedback and discard groups depend on isLast.
 */
package io.test.android.submission

import androidx.core.view.isVisible
import app.brivevik.CoroutineRunner
import app.ui.binding.BugFieldTextInputBinding
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldItemSuggestionData
import io.test.android.views.TextInputContainer

/**
 * A text field of the bug form (title, URL, expected and actual result), written from BugFieldsAdapter's calls and
 * its binding: the typed value goes to the listener, and the field's AI suggestion (if any) can be applied, rated
 * or discarded.
 */
class BugFieldInputViewHolder(
    private val viewBinding: BugFieldTextInputBinding,
    private val aiScope: CoroutineRunner?,
    private var listener: BugFieldsAdapter.BugFieldActionListener?
) : BugFieldsAdapter.BugFieldViewHolder(viewBinding.root) {

    /**
     * Null until the first bind. Until then, text changes are dropped and the feedback buttons
     * pass a null type.
     */
    private var bugField: BugField? = null

    init {
        viewBinding.inputField.textChangeListener = object : TextInputContainer.TextChangeListener {
            override fun onTextChanged(text: String?) {
                val field = bugField ?: return
                // A null text counts as "". Because of this check, the setText in bind does not
                // echo back as an edit when it makes the text equal to the value.
                if (text.orEmpty() != field.value) listener?.onFieldValueChanged(field.bugFieldType, text.orEmpty(), false)
            }

            override fun onFocusLost() {
                listener?.onAttachmentsRequested()
            }
        }
        viewBinding.aiSuggestionApplyBtn.setOnClickListener {
            bugField?.let { listener?.onFieldSelectionChanged(it.bugFieldType, 0, false) }
        }
        // The positive button sends true and the negative one sends false, with the bound field's
        // type (null before any bind).
        viewBinding.positiveFeedbackBtn.setOnClickListener { listener?.onFieldToggled(bugField?.bugFieldType, true) }
        viewBinding.negativeFeedbackBtn.setOnClickListener { listener?.onFieldToggled(bugField?.bugFieldType, false) }
        viewBinding.discardSuggestionsBtn.setOnClickListener { listener?.onAddStepRequested() }
    }

    override fun bind(bugField: BugField) {
        this.bugField = bugField
        val context = viewBinding.root.context
        viewBinding.titleTv.text = bugField.label.ifBlank { context.getString(bugField.bugFieldType.labelId) }
        with(viewBinding.inputField) {
            applyDefaultInputType()
            setHint(bugField.bugFieldType.hintId)
            // The text is written only when it differs, so re-binding an unchanged field leaves
            // the typed text alone. A value that is not a String is passed as null.
            if (getText() != bugField.value) setText(bugField.value as? String)
            // The row is editable only when the form is not all in AI mode and the field itself is
            // not disabled.
            setUpdateAllowed(!isAllInAiMode() && !bugField.updateDisabled)
            showError(bugField.showError)
        }
        val suggestion = bugField.aiValue as? BugFieldItemSuggestionData
        // The loading header and the generating text show only on the row where isFirst holds.
        viewBinding.aiSuggestionLoadingHeader.isVisible = bugField.aiMode && isFirst
        viewBinding.generatingTxt.isVisible = bugField.inAIGeneratingMode() && isFirst
        // The suggestion box needs AI mode and a non-empty suggestion. The apply button below
        // shows only for a suggestion not yet applied, because a null suggestion gives null ==
        // false, which is false.
        viewBinding.aiSuggestionContainer.isVisible = bugField.aiMode && suggestion?.isNotEmpty() == true
        viewBinding.aiSuggestionTxt.text = suggestion?.suggestion
        viewBinding.aiSuggestionHintTv.text = suggestion?.improvementHint
        viewBinding.aiSuggestionApplyBtn.isVisible = suggestion?.suggestionApplied == false
        // Feedback needs a suggestion, but the discard group shows on the last AI row even without
        // one.
        viewBinding.aiSuggestionsFeedbackGroup.isVisible = bugField.aiMode && isLast && suggestion != null
        viewBinding.aiSuggestionsDiscardGroup.isVisible = bugField.aiMode && isLast
    }

    /** Re-enables the input after the row is attached again (its focus handling). */
    fun onAttached() {
        viewBinding.inputField.resetEnabled()
    }
}
