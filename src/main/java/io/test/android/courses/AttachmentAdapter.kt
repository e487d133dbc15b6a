/*
 * Shows the course bug report form as a RecyclerView, one row per field: a text input, a
 * drop-down, a steps list or an attachments list, chosen by the field's subclass. The page hands
 * over the fields through updateFields and the files through addAttachments and setAttachments.
 * Every edit in a row goes back to the page through AttachmentListener; no row changes the field
 * list itself. The adapter owns the attachment list, which the attachments row reads and prunes,
 * and each change to it is reported to the listener.
 */
package io.test.android.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.BugFieldAttachmentsBinding
import app.ui.binding.BugFieldDropdownBinding
import app.ui.binding.BugFieldTypeStepsBinding
import app.ui.binding.CourseBugFieldTextInputBinding
import app.upload.UploadFileData
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.CourseBugFieldData
import io.test.android.data.model.StepsSubItem
import io.test.android.submission.AttachmentsListContainer
import io.test.android.submission.StepsListContainer
import io.test.android.views.DropdownSpinner
import io.test.android.views.TextInputContainer

/**
 * The course task page's bug report fields (CoursePageFragment2 names it after its attachments), written from the page's
 * calls and the rows made for these fields: text inputs (CourseBugFieldTextInputBinding), drop-downs for bug type,
 * severity and language (BugFieldDropdownBinding), the steps (StepsListContainer, as the bug form's steps row) and the
 * attachments (AttachmentsListContainer; its title asks for a file). Each row shows its field's AI suggestion and error;
 * what the tester changes goes to the page ([AttachmentListener]).
 */
class AttachmentAdapter(private val listener: AttachmentListener) :
    RecyclerView.Adapter<AttachmentAdapter.FieldViewHolder>() {

    /**
     * Callbacks through which the rows report the tester's edits to the page; the adapter keeps no
     * edited values of its own apart from the attachments.
     */
    interface AttachmentListener {
        fun onStepRemoved(position: Int)
        fun setAttachmentCount(count: Int)
        fun onAttachmentItemsSet(attachmentItems: List<UploadFileData>)
        fun onBugFieldChanged(bugFieldType: BugFieldType, value: Any?, isValid: Boolean)
        fun onStepChecked(step: StepsSubItem, index: Int, isChecked: Boolean)
        fun onStepsReordered(oldItemIndex: Int, newItemIndex: Int)
        fun onStepsMoved()
        fun onAddStep()
    }

    /**
     * The rows in display order; position N in the RecyclerView is fields[N], and getItemViewType
     * picks the layout from its subclass.
     */
    private val fields = mutableListOf<CourseBugFieldData>()
    /**
     * Files attached to the report, shared by every attachments row; these rows read it when bound
     * and remove entries from it when the tester deletes a file.
     */
    private val attachments = mutableListOf<UploadFileData>()

    /**
     * Replaces all fields and redraws every row, so each row is bound again with the new values,
     * errors and suggestions.
     */
    fun updateFields(newFields: List<CourseBugFieldData>) {
        fields.clear()
        fields.addAll(newFields)
        notifyDataSetChanged()
    }

    // The files' upload states, as the ViewModel reports them
    fun setAttachments(files: List<UploadFileData>) {
        // Only updates files already in the list, matching by id; for example [a at 40%, b] given
        // [a at 100%, c] becomes [a at 100%, b], and c is ignored because new files enter only
        // through addAttachments.
        attachments.replaceAll { file -> files.firstOrNull { it.id == file.id } ?: file }
        notifyAttachmentsChanged()
    }

    /**
     * Appends as given, with no id check, so adding a file twice lists it twice.
     */
    fun addAttachments(files: List<UploadFileData>) {
        attachments.addAll(files)
        notifyAttachmentsChanged()
    }

    /**
     * Passes snapshots made by toList, so later changes to the list do not show up in what the
     * listener holds; the attachments field is always reported as valid.
     */
    private fun notifyAttachmentsChanged() {
        listener.onAttachmentItemsSet(attachments.toList())
        listener.onBugFieldChanged(BugFieldType.BUG_FIELD_ATTACHMENTS, attachments.toList(), true)
    }

    override fun getItemCount() = fields.size

    /**
     * Every subclass not named here is shown as a drop-down; the returned constant must be one
     * that onCreateViewHolder maps to the matching holder.
     */
    override fun getItemViewType(position: Int) = when (fields[position]) {
        is CourseBugFieldData.BugStepsFieldData -> VIEW_TYPE_STEPS
        is CourseBugFieldData.BugAttachmentsFieldData -> VIEW_TYPE_ATTACHMENTS
        is CourseBugFieldData.BugTextInputFieldData -> VIEW_TYPE_INPUT
        else -> VIEW_TYPE_DROPDOWN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_STEPS -> StepsViewHolder(BugFieldTypeStepsBinding.inflate(inflater, parent, false))
            VIEW_TYPE_ATTACHMENTS -> AttachmentsViewHolder(BugFieldAttachmentsBinding.inflate(inflater, parent, false))
            VIEW_TYPE_INPUT -> InputViewHolder(CourseBugFieldTextInputBinding.inflate(inflater, parent, false))
            else -> DropdownViewHolder(BugFieldDropdownBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The holder was made for this position's view type, so each bind receives the field subclass
     * it expects.
     */
    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) = holder.bind(fields[position])

    abstract class FieldViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(field: CourseBugFieldData)

        // The suggestion view is shown only when the field has an AI value; that value is then
        // passed to the view's own bindSuggestion.
        protected fun CourseBugFieldAISuggestionView.bindSuggestion(field: CourseBugFieldData) {
            isVisible = field.aiValue != null
            field.aiValue?.let(::bindSuggestion)
        }
    }

    inner class InputViewHolder(private val binding: CourseBugFieldTextInputBinding) : FieldViewHolder(binding),
        TextInputContainer.TextChangeListener {
        private var field: CourseBugFieldData? = null

        /**
         * The text listener is removed while the row is filled, so text set by the bind is not
         * reported back as a tester edit, and it is attached again at the end.
         */
        override fun bind(field: CourseBugFieldData) {
            this.field = field
            binding.titleTv.text = field.label
            binding.inputField.textChangeListener = null
            // Text is set only when it differs from the field's value, so rebinding with the same
            // value leaves the input as it is; a value that is not a String sets null.
            if (binding.inputField.getText() != field.value) binding.inputField.setText(field.value as? String)
            binding.inputField.setUpdateAllowed(!field.updateDisabled)
            binding.inputField.showError(field.showError)
            binding.inputField.textChangeListener = this
            binding.aiSuggestionsView.bindSuggestion(field)
        }

        /**
         * Nothing is reported before the first bind; a null text is sent as an empty string.
         */
        override fun onTextChanged(text: String?) {
            val field = field ?: return
            listener.onBugFieldChanged(field.bugFieldType, text.orEmpty(), false)
        }
    }

    inner class DropdownViewHolder(private val binding: BugFieldDropdownBinding) : FieldViewHolder(binding),
        DropdownSpinner.ItemSelectedListener {
        private var field: CourseBugFieldData? = null

        /**
         * The stored value is an option key and the spinner shows labels: the label whose key
         * equals the value is displayed, and when no key matches, the text is null.
         */
        override fun bind(field: CourseBugFieldData) {
            this.field = field
            binding.titleText.text = field.label
            // The listener is removed while items and text are set, so filling the spinner does
            // not count as a selection.
            binding.fieldSelector.setItemSelectedListener(null)
            binding.fieldSelector.setItems(field.options.map { it.label })
            binding.fieldSelector.text = field.options.firstOrNull { it.key == field.value }?.label
            binding.fieldSelector.isEnabled = !field.updateDisabled
            binding.fieldSelector.setItemSelectedListener(this)
            binding.errorText.isVisible = field.showError
            binding.suggestionsContainer.bindSuggestion(field)
        }

        override fun onItemSelected(value: String?) {
            val field = field ?: return
            // Maps the chosen label back to its key, for example label "Crash" with key "crash"
            // sends "crash"; a label that matches no option sends an empty string.
            listener.onBugFieldChanged(field.bugFieldType, field.options.firstOrNull { it.label == value }?.key.orEmpty(), false)
        }
    }

    inner class StepsViewHolder(private val binding: BugFieldTypeStepsBinding) : FieldViewHolder(binding),
        StepsListContainer.StepItemActionListener {

        override fun bind(field: CourseBugFieldData) {
            // Only steps data is bound; any other field leaves the row as it was.
            val steps = field as? CourseBugFieldData.BugStepsFieldData ?: return
            binding.titleText.text = field.label
            binding.stepsContainer.setStepItemActionListener(this)
            binding.stepsContainer.setUpdateAllowed(!field.updateDisabled)
            binding.stepsContainer.setSteps(steps.value, null, null)
            binding.stepsContainer.setShowError(field.showError)
            // The loading header and the generating text stay hidden here, since this form never
            // shows them.
            binding.aiSuggestionLoadingHeader.isVisible = false
            binding.generatingText.isVisible = false
        }

        override fun onStepRemoved(position: Int) = listener.onStepRemoved(position)

        override fun onStepChanged(step: StepsSubItem, position: Int, deleted: Boolean) =
            listener.onStepChecked(step, position, deleted)

        /**
         * Suggestion requests, focus loss and apply toggles from the steps list have no effect on
         * this form.
         */
        override fun onSuggestionRequested() = Unit

        override fun onStepFocusLost() = Unit

        override fun onAddStep() = listener.onAddStep()

        override fun onStepApplyToggled(position: Int, deleted: Boolean) = Unit

        // moved, then numbered anew
        override fun onStepMoved(fromPosition: Int, toPosition: Int) {
            // Both calls run on every move and in this order, so the page reorders its steps first
            // and then handles the finished move.
            listener.onStepsReordered(fromPosition, toPosition)
            listener.onStepsMoved()
        }
    }

    inner class AttachmentsViewHolder(private val binding: BugFieldAttachmentsBinding) : FieldViewHolder(binding) {

        /**
         * Registered once per holder, not on each bind; the callbacks read and change the
         * adapter's attachment list, which this inner class can reach.
         */
        init {
            // A tap on the title reports how many files are attached now.
            binding.titleContainer.setOnClickListener { listener.setAttachmentCount(attachments.size) }
            binding.fieldsContainer.setItemActionListener(object : AttachmentsListContainer.ItemActionListener {
                override fun onItemsUpdated(items: List<UploadFileData>, canCopyCustomFields: Boolean) = Unit

                override fun onItemsRemoved(items: List<UploadFileData>) {
                    // Removes by id, so each file the list dropped leaves the adapter's list too,
                    // and the page is told through notifyAttachmentsChanged.
                    attachments.removeAll { file -> items.any { it.id == file.id } }
                    notifyAttachmentsChanged()
                }
            })
        }

        override fun bind(field: CourseBugFieldData) {
            binding.titleTv.text = field.label
            binding.fieldsContainer.setReadOnly(field.updateDisabled)
            // Passes a copy, so the container's own list and the adapter's list change
            // independently.
            binding.fieldsContainer.setItems(attachments.toMutableList())
        }
    }

    /**
     * View type ids known only to this adapter; getItemViewType and onCreateViewHolder must use
     * the same four values.
     */
    private companion object {
        const val VIEW_TYPE_INPUT = 0
        const val VIEW_TYPE_DROPDOWN = 1
        const val VIEW_TYPE_STEPS = 2
        const val VIEW_TYPE_ATTACHMENTS = 3
    }
}
