/*
 * Wraps an attachments list layout in a vertical container and fixes its header: it hides the
 * divider and note, sets a 16sp header and sets the header text. Data calls such as
 * setAttachments, setItems, addFiles and setReadOnly pass straight through to fieldsContainer.
 * This view registers itself as that container's item action listener. It relays item updates,
 * removals and taps on the info view to one optional OnItemActionListener. While no listener is
 * set, those events are dropped.
 */
package io.test.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.ui.binding.AttachmentsListBinding
import io.test.android.R
import io.test.android.data.model.AttachmentItem
import io.test.android.submission.AttachmentsListContainer
import app.upload.UploadFileData

class AttachmentListContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    AttachmentsListContainer.ItemActionListener {

    /**
     * Inflates the attachments layout with this view as its parent, so the bound children live
     * inside this container.
     */
    private val binding = AttachmentsListBinding.inflate(LayoutInflater.from(context), this)
    private var listener: OnItemActionListener? = null

    init {
        orientation = VERTICAL
        binding.titleDivider.isVisible = false
        binding.attachmentsHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.attachmentsNote.isVisible = false
        binding.attachmentsHeader.setText(R.string.title_upload_at_least_one_attachment)
        // Routes the container's item callbacks through this view so that callers only deal with
        // OnItemActionListener.
        binding.fieldsContainer.setItemActionListener(this)
        binding.info.setOnClickListener { dispatchAddClick() }
    }

    fun setAttachments(attachments: List<AttachmentItem>?) {
        binding.fieldsContainer.setCustomizedFields(attachments)
    }

    fun setReadOnly(readOnly: Boolean) {
        binding.fieldsContainer.setReadOnly(readOnly)
    }

    fun addFiles(files: List<UploadFileData>) {
        binding.fieldsContainer.addFiles(files)
    }

    fun getAttachments(): List<AttachmentItem> = binding.fieldsContainer.getAttachments()

    fun setItems(files: List<UploadFileData>?) {
        // A null list becomes empty. Copying into a new ArrayList gives the container its own
        // list, so later changes to the caller's list don't reach it.
        binding.fieldsContainer.setItems(ArrayList(files ?: emptyList()))
    }

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    /**
     * Passes the updated items and the copy flag through unchanged; nothing happens if no listener
     * is set.
     */
    override fun onItemsUpdated(items: List<UploadFileData>, canCopyCustomFields: Boolean) {
        listener?.onItemsUpdated(items, canCopyCustomFields)
    }

    override fun onItemsRemoved(items: List<UploadFileData>) {
        listener?.onItemsRemoved(items)
    }

    private fun dispatchAddClick() {
        listener?.onAddClicked()
    }

    interface OnItemActionListener {
        fun onItemsUpdated(items: List<UploadFileData>, canCopyCustomFields: Boolean)
        fun onItemsRemoved(items: List<UploadFileData>)
        fun onAddClicked()
    }
}
