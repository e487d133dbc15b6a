/*
 * Shows announcement cards in a RecyclerView, one per ChatMessageData, and reports taps through an
 * AnnouncementListener. Callers replace the whole list with setItems and later patch one card's
 * like state with updateMessage. A tap on the like button does not change the icon here; it only
 * asks the listener, so the icon changes once updateMessage is called back.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.TimeFormatter
import app.ui.binding.ChatAnnouncementItemBinding
import app.ui.loadImage
import app.ui.tintDrawable
import app.support.StringUtils
import io.test.android.R
import io.test.android.data.model.ChatMessageData

class AnnouncementAdapter : RecyclerView.Adapter<AnnouncementAdapter.AnnouncementItemViewHolder>() {
    // the binding's names of the header and the like button
    private val ChatAnnouncementItemBinding.announcementHeader get() = announcementHeaderTv
    private val ChatAnnouncementItemBinding.announcementLikeButton get() = announcementLikeBtn

    /**
     * Holds the same ChatMessageData objects the caller passed to setItems, not copies, so the
     * in-place changes made by updateMessage are also visible through the caller's references.
     */
    private val items: MutableList<ChatMessageData> = ArrayList()
    private var listener: AnnouncementListener? = null

    /**
     * A null or empty argument leaves the list empty; in every case all rows are redrawn.
     */
    fun setItems(announcements: List<ChatMessageData>?) {
        items.clear()
        if (!announcements.isNullOrEmpty()) items.addAll(announcements)
        notifyDataSetChanged()
    }

    fun setListener(listener: AnnouncementListener?) {
        this.listener = listener
    }

    /**
     * Matches by id and changes only the first match, copying just the liked flag and the count;
     * other fields of updatedData are ignored. No match means no change and no redraw.
     */
    fun updateMessage(updatedData: ChatMessageData) {
        for (i in items.indices) {
            if (updatedData.id == items[i].id) {
                items[i].isLikedByCurrentUser = updatedData.isLikedByCurrentUser
                items[i].likesCount = updatedData.likesCount
                notifyItemChanged(i)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementItemViewHolder {
        val binding = ChatAnnouncementItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AnnouncementItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnouncementItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class AnnouncementItemViewHolder(private val binding: ChatAnnouncementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: ChatMessageData) {
            val context = binding.root.context

            // The avatar is cleared on a blank URL so a recycled row does not keep the previous
            // author's picture.
            if (!StringUtils.isBlank(message.author.avatarUrl)) binding.authorImage.loadImage(message.author.avatarUrl) else binding.authorImage.setImageDrawable(null)

            binding.authorName.text = message.author.name
            binding.announcementDate.text = TimeFormatter.formatTime(message.timestamp)
            // INVISIBLE keeps the avatar's space in the layout when the header is hidden, whereas
            // name and date use GONE and give their space up.
            binding.authorImage.visibility = if (message.showUserHeader) View.VISIBLE else View.INVISIBLE
            binding.authorName.visibility = if (message.showUserHeader) View.VISIBLE else View.GONE
            binding.announcementDate.visibility = if (message.showUserHeader) View.VISIBLE else View.GONE

            binding.announcementHeader.text =
                HtmlCompat.fromHtml(message.label, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            binding.announcementContent.text = message.message
            binding.announcementLikeCount.text = message.likeCountText

            if (message.isLikedByCurrentUser) {
                binding.announcementLikeButton.setImageDrawable(
                    context.tintDrawable(R.drawable.ic_chat_like_filled, R.color.colorPrimaryBlue)
                )
            } else {
                binding.announcementLikeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat_like))
            }
            binding.announcementTextContainer.setOnClickListener { view -> onLikeClick(this@AnnouncementAdapter, message, view) }

            // Sends the opposite of the bound liked state, e.g. a liked card asks for false;
            // nothing changes locally until updateMessage is called.
            binding.announcementLikeButton.setOnClickListener { view ->
                if (listener != null) listener!!.updateMessageState(message.id, !message.isLikedByCurrentUser)
            }
        }

        /**
         * Reports a tap on the text container to the listener as onMessageClick; with no listener
         * set it does nothing.
         */
        private fun onLikeClick(adapter: AnnouncementAdapter, data: ChatMessageData, view: View) {
            if (adapter.listener != null) adapter.listener!!.onMessageClick(data)
        }
    }
}
