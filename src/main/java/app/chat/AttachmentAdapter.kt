/*
 * Shows a list of chat attachments, picking one of two row layouts from each item's file type and
 * reporting row taps by position to an optional listener. setAttachments replaces the whole list
 * and redraws every row. getItemViewType picks a type code, onCreateViewHolder turns it into a
 * holder, and onBindViewHolder hands that holder the item at the same position. Both holder types
 * are inner classes, so they read the adapter's current listener when a tap happens.
 */
package app.chat

import coil.load
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DownloadIconBinding
import app.ui.binding.ItemViewAttachmentImageBinding
import invitation.AttachmentType
import io.test.android.data.model.AttachmentData

class AttachmentAdapter : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {
    /**
     * Stays null until setItemActionListener is called, and taps before then are ignored. Holders
     * read it only when a tap happens, so it can be set after rows are bound.
     */
    private var listener: ItemActionListener? = null
    /**
     * The adapter keeps its own list, filled only by setAttachments, so later changes to the
     * caller's list do not reach the rows.
     */
    private val attachments = mutableListOf<AttachmentData>()

    companion object {
        // Image and video share the thumbnail layout in onCreateViewHolder, and only
        // VIEW_TYPE_FILE gets the download-icon layout.
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_FILE = 2
    }

    fun setItemActionListener(itemActionListener: ItemActionListener) {
        this.listener = itemActionListener
    }

    /** Implementations of this class supply the adapter with the item view. */
    abstract inner class AttachmentViewHolder(attachmentView: View) : RecyclerView.ViewHolder(attachmentView){
        /**
         * Called from bindItem on every bind, including when a recycled holder gets a new item, so
         * it must set every view it uses.
         */
        abstract fun bind(attachmentData: AttachmentData)
    }

    /**
     * viewType is always a value returned by getItemViewType, and anything other than image or
     * video gets the file layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
        when (viewType) {
            VIEW_TYPE_IMAGE, VIEW_TYPE_VIDEO -> ImageViewHolder(
                ItemViewAttachmentImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> FileViewHolder(
                DownloadIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: AttachmentViewHolder, position: Int) =
        holder.bind(attachments[position])

    /**
     * For example, a fileType equal to AttachmentType.VIDEO.value gives 1 and a thumbnail row,
     * while a type that matches no case gives 2 and a download row.
     */
    override fun getItemViewType(position: Int): Int {
        val attachmentData = attachments[position]
        val fileType = attachmentData.fileType
        return when (fileType) {
            AttachmentType.IMAGE.value -> VIEW_TYPE_IMAGE
            AttachmentType.VIDEO.value -> VIEW_TYPE_VIDEO
            AttachmentType.UNKNOWN.value -> VIEW_TYPE_FILE
            else -> VIEW_TYPE_FILE
        }
    }

    override fun getItemCount() = attachments.size

    /**
     * Clearing first means an empty input leaves zero rows, and notifyDataSetChanged makes every
     * visible row bind again.
     */
    fun setAttachments(attachmentData: List<AttachmentData>) {
        attachments.clear()
        attachments.addAll(attachmentData)
        notifyDataSetChanged()
    }

    /** Click listener for items in the attachments. */
    interface ItemActionListener {
        /**
         * Called when the user clicks an item in the attachments.
         * @param position The position of that item in the list.
         */
        fun onItemClick(position: Int)
    }

    inner class FileViewHolder(private val binding: DownloadIconBinding) :
        AttachmentViewHolder(binding.root) {
        override fun bind(attachmentData: AttachmentData) {
            with(binding) {
                downloadIcon.visibility = View.VISIBLE
                root.setOnClickListener {
                    // adapterPosition is read when the tap happens, so the listener gets the row's
                    // position at that moment.
                    listener?.onItemClick(adapterPosition)
                }
            }
        }
    }

    inner class ImageViewHolder(private val binding: ItemViewAttachmentImageBinding) : AttachmentViewHolder(binding.root) {
        override fun bind(attachmentData: AttachmentData) {
            with(binding) {
                attachmentThumbnail.visibility = View.VISIBLE
                // The thumbnail URL is looked up under the "x250" key, and if it is missing no
                // image request is made.
                val url = attachmentData.thumbnailUrls["x250"]
                url?.let {
                    // Enqueues an image request that loads the thumbnail into the view
                    attachmentThumbnail.load(it)
                }
                // Clips the drawn image to the view's outline, so it follows the shape of the
                // view's background.
                attachmentThumbnail.clipToOutline = true
                // Taps are caught on the container inside the item, not on the root view.
                container.setOnClickListener {
                    listener?.onItemClick(adapterPosition)
                }
            }
        }
    }

}
