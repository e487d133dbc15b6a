package io.test.android.submission

import app.ui.binding.BugFieldAttachmentsBinding
import app.upload.UploadFileData
import io.test.android.data.model.BugField

/**
 * The attachments row of the bug form, written from BugFieldsAdapter's calls and its binding: the title adds
 * attachments (the listener asks for the media permission with the current count), the info icon explains them,
 * and the list's changes go to the listener as the field's value.
 */
class BugFieldAttachmentsViewHolder(
    private val viewBinding: BugFieldAttachmentsBinding,
    private var listener: BugFieldsAdapter.BugFieldActionListener?
) : BugFieldsAdapter.BugFieldViewHolder(viewBinding.root) {

    private var files: List<UploadFileData> = emptyList()

    init {
        viewBinding.titleContainer.setOnClickListener { listener?.onItemRemoved(files.size) }
        viewBinding.info.setOnClickListener { listener?.onCameraRequested() }
        viewBinding.fieldsContainer.setItemActionListener(object : AttachmentsListContainer.ItemActionListener {
            override fun onItemsUpdated(items: List<UploadFileData>, canCopyCustomFields: Boolean) {
                if (items != files) listener?.onFieldValueChanged(bugField?.bugFieldType ?: return, items, false)
            }

            override fun onItemsRemoved(items: List<UploadFileData>) = Unit
        })
    }

    private var bugField: BugField? = null

    override fun bind(bugField: BugField) {
        this.bugField = bugField
        val field = bugField as? BugField.BugFieldAttachments ?: return
        viewBinding.titleTv.text = field.label.ifBlank { viewBinding.root.context.getString(field.bugFieldType.labelId) }
        files = field.value
        viewBinding.fieldsContainer.setReadOnly(isAllInAiMode() || field.updateDisabled)
        viewBinding.fieldsContainer.setItems(field.value.toMutableList())
    }
}
