/*
 * Feeds a RecyclerView with an ordered list of bug-report fields, choosing one of six holder types
 * for each field from the view-type id of its field type, and forwards user actions to one
 * optional listener. The adapter owns the field list. setBugFields replaces the whole list, while
 * addSelectedFiles patches the attachments entry in place. Holders read that same list back
 * through their binding adapter to learn whether every field is in AI generating mode. The input
 * and steps holders also receive the shared coroutine runner.
 */
package io.test.android.submission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brivevik.CoroutineRunner
import app.ui.binding.BugFieldAttachmentsBinding
import app.ui.binding.BugFieldDropdownBinding
import app.ui.binding.BugFieldMultiSelectionBinding
import app.ui.binding.BugFieldSingleSelectionBinding
import app.ui.binding.BugFieldTextInputBinding
import app.ui.binding.BugFieldTypeStepsBinding
import app.upload.UploadFileData
import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.BugFieldsViewType
import io.test.android.data.model.StepsSubItem

/**
 * Both listener and callback may be null, and every holder created here is handed the same,
 * possibly null, references.
 */
class BugFieldsAdapter(private var listener: BugFieldActionListener?, private val callback: CoroutineRunner?) : RecyclerView.Adapter<BugFieldsAdapter.BugFieldViewHolder>() {
    private val bugFields: MutableList<BugField> = mutableListOf()

    interface BugFieldActionListener {
        fun onFieldToggled(bugFieldType: BugFieldType?, value: Boolean?)
        fun onItemRemoved(position: Int)
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onCameraRequested()
        fun onAiGenerateRequested()
        fun onAttachmentsRequested()
        fun onFieldSelectionChanged(bugFieldType: BugFieldType, position: Int, selected: Boolean)
        fun onFieldValueChanged(bugFieldType: BugFieldType, value: Any?, optional: Boolean)
        fun onStepChanged(step: StepsSubItem, position: Int, editable: Boolean)
        fun onAddStepRequested()
        fun onFieldRemoved(position: Int)
        fun onSubmitRequested()
    }

    /**
     * bindHolder sets isFirst and isLast just before calling bind, so bind implementations can
     * read them.
     */
    abstract class BugFieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var isFirst: Boolean = false
        var isLast: Boolean = false
        protected var fieldPosition: Int = RecyclerView.NO_POSITION

        // True when every field of the owning adapter is in AI generating mode
        protected fun isAllInAiMode(): Boolean {
            // bindingAdapter is null while the holder is unbound, and that case or any other
            // adapter yields false. With an empty field list, all() returns true.
            return when (val adapter = this.bindingAdapter) {
                is BugFieldsAdapter -> adapter.bugFields.all { it.inAIGeneratingMode() }
                else -> false
            }
        }

        abstract fun bind(bugField: BugField)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show up here. notifyDataSetChanged then rebinds every row, because no per-item diff is
     * computed.
     */
    fun setBugFields(newBugFields: List<BugField>) {
        this.bugFields.apply {
            if (isNotEmpty()) {
                this.clear()
            }
            addAll(newBugFields)
        }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bugFields.size
    }

    /**
     * This id is what onCreateViewHolder later receives, so each field type's view type id must
     * match one of the six branches there.
     */
    override fun getItemViewType(position: Int): Int {
        return bugFields[position].bugFieldType.viewType.id
    }

    override fun onBindViewHolder(holder: BugFieldViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: BugFieldViewHolder, position: Int) {
        val field = bugFields[position]
        // Marks the first and last positions among fields whose type is in aiItemsList, recomputed
        // on every bind. With types [AI, other, AI], position 0 is first and position 2 is last.
        // If no field qualifies, both indexOf calls return -1, so both flags stay false.
        holder.isFirst = position == bugFields.indexOfFirst { BugField.aiItemsList.contains(it.bugFieldType) }
        holder.isLast = position == bugFields.indexOfLast { BugField.aiItemsList.contains(it.bugFieldType) }
        holder.bind(field)
    }

    override fun onViewAttachedToWindow(holder: BugFieldViewHolder) {
        onHolderAttached(holder)
    }

    /**
     * An id without a branch throws IllegalStateException. Only the input and steps holders get
     * the coroutine runner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BugFieldViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when {
            viewType == BugFieldsViewType.DROP_DOWN.id -> {
                val binding: BugFieldDropdownBinding = BugFieldDropdownBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                DropdownViewHolder(binding, listener)
            }
            viewType == BugFieldsViewType.SEVERITY.id -> {
                val binding: BugFieldSingleSelectionBinding = BugFieldSingleSelectionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                SeverityBugFieldViewHolder(binding, listener)
            }
            viewType == BugFieldsViewType.INPUT.id -> {
                val binding: BugFieldTextInputBinding = BugFieldTextInputBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                BugFieldInputViewHolder(binding, callback, listener)
            }
            viewType == BugFieldsViewType.STEPS.id -> {
                val binding: BugFieldTypeStepsBinding = BugFieldTypeStepsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                StepsFieldViewHolder(binding, callback, listener)
            }
            viewType == BugFieldsViewType.ATTACHMENTS.id -> {
                val binding: BugFieldAttachmentsBinding = BugFieldAttachmentsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                BugFieldAttachmentsViewHolder(binding, listener)
            }
            viewType == BugFieldsViewType.MULTI_CHOICE.id -> {
                val binding: BugFieldMultiSelectionBinding = BugFieldMultiSelectionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                DevicesFieldViewHolder(binding, listener)
            }
            else -> {
                throw IllegalStateException("Unknown Bug Field Detected")
            }
        }
    }

    /**
     * Cancels the shared runner, if one was given, when AI generation is requested.
     */
    fun onAiRequested() {
        callback?.cancel()
    }

    /**
     * Reached from onViewAttachedToWindow. Only text-input holders get the extra onAttached
     * notification.
     */
    fun onHolderAttached(holder: BugFieldViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BugFieldInputViewHolder) holder.onAttached()
    }

    /**
     * Appends only to the first attachments field, and does nothing if there is none. A value that
     * is not a list counts as empty, and entries that are not UploadFileData are dropped. For
     * example, existing [a] plus selected [b, c] gives [a, b, c], with no duplicate check.
     */
    fun addSelectedFiles(selectedFiles: List<UploadFileData>) {
        val index =
            bugFields.indexOfFirst { it.bugFieldType == BugFieldType.BUG_FIELD_ATTACHMENTS }
        if (index >= 0) {
            val field = bugFields[index]
            val existing = field.value as? List<*>
            val updatedFiles = mutableListOf<UploadFileData>().apply {
                addAll(existing?.filterIsInstance<UploadFileData>() ?: emptyList())
                addAll(selectedFiles)
            }
            // The field is replaced by a clone with AI mode switched off rather than mutated in
            // place, and only that row is rebound.
            bugFields[index] = field.clone(newValue = updatedFiles, newAiMode = false)
            notifyItemChanged(index)
        }
    }
}
