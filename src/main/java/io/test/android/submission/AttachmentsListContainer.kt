/*
 * Stacks a row for each file, with its name, size, thumbnail, upload progress or completed mark,
 * and a delete button, above a fixed error label. Every change to the list redraws all rows.
 * Deleting a row reports the removal and the remaining list to the listener; only files that have
 * an attachment id count as attachments.
 */
package io.test.android.submission

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.ui.binding.ItemViewAttachmentBinding
import app.upload.UploadFileData
import coil.load
import io.test.android.R
import io.test.android.data.model.AttachmentItem

/** The attachments of a form, one row per file (name, size, upload progress, delete). */
class AttachmentsListContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val items = mutableListOf<UploadFileData>()
    private var listener: ItemActionListener? = null
    private var readOnly = false
    /**
     * Added first in init and kept as the last child, because render removes and re-adds only the
     * rows before it.
     */
    private val errorView = TextView(context).apply { setText(R.string.title_upload_at_least_one_attachment); isVisible = false }

    init {
        orientation = VERTICAL
        addView(errorView)
        // A tap on the container reports only the files that already have an attachment id.
        setOnClickListener { listener?.onItemsUpdated(getAttachments()) }
    }

    fun setItemActionListener(listener: ItemActionListener?) {
        this.listener = listener
    }

    /** Attachments already on the server: shown as uploaded. */
    fun setCustomizedFields(attachments: List<AttachmentItem>?) {
        setItems(attachments.orEmpty().map { UploadFileData(it.id, "", 100, it.id) }.toMutableList())
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
        render()
    }

    fun setItems(items: MutableList<UploadFileData>) {
        this.items.clear()
        this.items.addAll(items)
        render()
    }

    fun addItems(items: MutableList<UploadFileData>) = addFiles(items)

    fun addFiles(files: List<UploadFileData>) {
        // Files whose id is already listed are skipped; the check uses the list as it stood before
        // this call.
        items.addAll(files.filter { file -> items.none { it.id == file.id } })
        render()
    }

    /** Takes the upload state (progress, attachment id) of the files in [list]. */
    fun onAttachmentsUploaded(list: List<UploadFileData>) {
        // Matches by id, so [a at 40%, b] given [a at 100%] becomes [a at 100%, b]; ids not listed
        // are ignored.
        items.replaceAll { item -> list.firstOrNull { it.id == item.id } ?: item }
        render()
    }

    /**
     * Files without an attachment id are left out, so files still uploading are not included.
     */
    fun getAttachments(): List<AttachmentItem> =
        items.filter { it.hasAttachmentId() }.map { AttachmentItem(it.attachmentId) }

    /** Whether a file is still on its way to the server. */
    val isUploading get() = items.any { it.progress < 100 && !it.hasAttachmentId() }

    /** Shows or hides the "upload at least one attachment" error under the list. */
    fun showError(show: Boolean) {
        errorView.isVisible = show
    }

    /**
     * The row is removed and redrawn before the listener hears of it, and then it receives the
     * remaining list with canCopyCustomFields false.
     */
    private fun remove(item: UploadFileData) {
        items.remove(item)
        render()
        listener?.onItemsRemoved(listOf(item))
        listener?.onItemsUpdated(items.toList(), false)
    }

    private fun render() {
        // Removes every child except the last one, the error label, so a redraw never drops it.
        removeViews(0, childCount - 1)
        items.forEachIndexed { index, item ->
            val row = ItemViewAttachmentBinding.inflate(LayoutInflater.from(context), this, false)
            row.attachmentName.text = item.getFileName()
            row.attachmentSize.text = Formatter.formatShortFileSize(context, item.fileSize)
            row.attachmentThumbnail.load(item.url.ifBlank { item.filePath })
            // A file counts as done once it reaches 100% or has an attachment id; for example one
            // at 40% with an id already shows as completed.
            val uploading = item.progress < 100 && !item.hasAttachmentId()
            row.uploadProgressGroup.isVisible = uploading
            row.uploadCompletedGroup.isVisible = !uploading
            row.uploadProgress.progress = item.progress
            row.progressPercent.text = item.getProgressText()
            // In read-only mode the delete button is hidden, so no row can be removed.
            row.delete.isVisible = !readOnly
            row.delete.setOnClickListener { remove(item) }
            // Inserting at the row's index keeps the rows in list order and ahead of the error
            // label.
            addView(row.root, index)
        }
    }

    /**
     * The two-argument onItemsUpdated reports upload files after a delete, and the one-argument
     * overload, empty by default, reports the attachment ids when the container is tapped.
     */
    interface ItemActionListener {
        fun onItemsUpdated(items: List<UploadFileData>, canCopyCustomFields: Boolean)
        fun onItemsRemoved(items: List<UploadFileData>)
        /** The list's add action (a tap on it), with the attachments it holds. */
        fun onItemsUpdated(items: List<AttachmentItem>) = Unit
    }
}
