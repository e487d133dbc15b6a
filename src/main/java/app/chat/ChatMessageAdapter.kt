/*
 * Renders a chat thread in a RecyclerView, choosing one of four row layouts per ChatMessageData:
 * time header, new-message label, announcement card or text bubble. getItemViewType picks the type
 * from the item's fields, onCreateViewHolder inflates the matching binding, and each
 * MessageViewHolder subclass fills it in bind. The adapter owns the message list: setMessages
 * replaces it, while updateMessage, unlikeMessage and updateDeliveryStatus patch single rows found
 * by id or uid and redraw only the changed positions. Taps, like toggles and long presses go to
 * the ChatListener; the like state shown changes only when one of the patch methods is called.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.TimeFormatter
import app.ui.binding.ChatAnnouncementItemBinding
import app.ui.binding.ChatItemBinding
import app.ui.binding.ItemChatTimeHeaderBinding
import app.ui.binding.NewMessageHeaderBinding
import app.ui.loadImage
import app.ui.tintDrawable
import app.support.StringUtils
import io.test.android.R
import io.test.android.data.model.ChatMessageData
import io.test.android.data.model.MessageDeliveryStatus

/**
 * context supplies the drawables and the tint for the icons of every holder.
 */
class ChatMessageAdapter(
    private val context: Context, private val userId: String,
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * Row data in display order; its indexes are the positions passed to notifyItemChanged.
     */
    private val messages: MutableList<ChatMessageData> = ArrayList()
    private var listener: ChatListener? = null
    // the binding's names of the announcement's header and like button
    private val ChatAnnouncementItemBinding.announcementHeader get() = announcementHeaderTv
    private val ChatAnnouncementItemBinding.announcementLikeButton get() = announcementLikeBtn

    var stickToBottom = true

    fun setListener(listener: ChatListener?) {
        this.listener = listener
    }

    // ---- data ----
    fun setMessages(list: List<ChatMessageData>?) {
        // Null or empty input leaves the thread empty; every row is rebound through
        // notifyDataSetChanged.
        messages.clear()
        if (!list.isNullOrEmpty()) messages.addAll(list)
        notifyDataSetChanged()
    }

    // ---- (un)like ----
    fun updateMessage(updatedData: ChatMessageData) {
        // Matches by id, stops at the first match and merges through replaceMessageAt, so only the
        // fields listed there are taken from updatedData; no match is a no-op.
        for (i in messages.indices) {
            if (updatedData.id == messages[i].id) {
                replaceMessageAt(updatedData, i)
                return
            }
        }
    }

    /**
     * Unlikes in place without new data: the flag is cleared and the count drops by one but not
     * below zero, e.g. 1 becomes 0 and 0 stays 0.
     */
    fun unlikeMessage(messageId: String) {
        for (i in messages.indices) {
            if (messageId == messages[i].id) {
                messages[i].isLikedByCurrentUser = false
                if (messages[i].likesCount > 0) messages[i].likesCount = messages[i].likesCount - 1
                notifyItemChanged(i)
                return
            }
        }
    }

    // ---- delivery ----
    fun updateDeliveryStatus(message: ChatMessageData) {
        // The row is found by uid rather than id; an unknown uid returns before anything changes.
        val messageIndex = messages.indexOfFirst { it.uid == message.uid }
        if (messageIndex < 0 || messageIndex >= messages.size) return

        // Only one message keeps the DELIVERED status: the one with the lowest index
        var lastDeliveredIndex = -1
        for (i in messages.indices) {
            if (messages[i].deliveryStatus == MessageDeliveryStatus.DELIVERED) {
                lastDeliveredIndex = i
                break
            }
        }
        // Worked cases with the DELIVERED row at index 3: an update for index 1 moves DELIVERED to
        // 1 and sets 3 to EMPTY; an update for index 5 sets 5 to EMPTY; with no DELIVERED row the
        // updated one becomes DELIVERED; an update for 3 itself leaves the statuses as they are.
        if (messageIndex != lastDeliveredIndex) {
            if (lastDeliveredIndex > messageIndex) {
                messages[lastDeliveredIndex].deliveryStatus = MessageDeliveryStatus.EMPTY
                messages[messageIndex].deliveryStatus = MessageDeliveryStatus.DELIVERED
                // The old DELIVERED row is redrawn here because replaceMessageAt below redraws
                // only messageIndex.
                notifyItemChanged(lastDeliveredIndex)
            } else if (lastDeliveredIndex < 0) {
                messages[messageIndex].deliveryStatus = MessageDeliveryStatus.DELIVERED
            } else {
                messages[messageIndex].deliveryStatus = MessageDeliveryStatus.EMPTY
            }
        }

        // The status set above survives because replaceMessageAt copies the stored item and takes
        // no deliveryStatus from message; only the merged fields come from message.
        replaceMessageAt(message, messageIndex)
    }

    /**
     * Builds a new item from the stored one, overriding only id, verified, label, hasMention,
     * hasAnnouncement, likesCount and isLikedByCurrentUser; the message text, author, timestamp,
     * delivery status and the rest stay as stored. Indexes outside the list are ignored.
     */
    private fun replaceMessageAt(data: ChatMessageData, i: Int) {
        if (i < 0 || i >= messages.size) return
        val oldData = messages[i]
        messages[i] = oldData.copy(
            id = data.id, verified = data.verified, label = data.label, hasMention = data.hasMention,
            hasAnnouncement = data.hasAnnouncement, likesCount = data.likesCount,
            isLikedByCurrentUser = data.isLikedByCurrentUser
        )
        notifyItemChanged(i)
    }

    // ---- adapter view ----
    override fun getItemViewType(position: Int): Int {
        // Checks run in order and the first match wins: an item with a non-blank headerTime is a
        // time header even if isNewMessage or hasAnnouncement is set, and an item with both
        // isNewMessage and hasAnnouncement shows the new-message label.
        val data = messages[position]
        return when {
            !StringUtils.isBlank(data.headerTime) -> ChatItemType.TIME_HEADER.viewType
            data.isNewMessage -> ChatItemType.NEW_MESSAGE_LABEL.viewType
            data.hasAnnouncement -> ChatItemType.ANNOUNCEMENT.viewType
            else -> ChatItemType.TEXT_MESSAGE.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // Any view type not matched here, TEXT_MESSAGE included, falls back to the text bubble
        // layout.
        val viewHolder: MessageViewHolder = if (viewType == ChatItemType.TIME_HEADER.viewType) {
            val binding = ItemChatTimeHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            TimeHeaderViewHolder(binding)
        } else if (viewType == ChatItemType.NEW_MESSAGE_LABEL.viewType) {
            val binding =
                NewMessageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewMessageLabelViewHolder(binding)
        } else if (viewType == ChatItemType.ANNOUNCEMENT.viewType) {
            val binding = ChatAnnouncementItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            AnnouncementViewHolder(binding)
        } else {
            val binding =
                ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TextMessageViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Set before bind for every row type, so taps on any row's root, headers included, reach
        // onRootClick.
        holder.itemView.setOnClickListener { onRootClick(this, it) }
        holder.bind(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    // ---- ViewHolders ----
    abstract class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each subclass must set all of its views from message, because a holder is reused for
         * other items of the same view type.
         */
        abstract fun bind(message: ChatMessageData)
    }

    inner class TextMessageViewHolder(private val binding: ChatItemBinding) :
        MessageViewHolder(binding.root) {
        /**
         * ownMessage alone selects the sent or the received half of the shared layout.
         */
        override fun bind(message: ChatMessageData) {
            if (message.ownMessage) {
                bindOwnMessage(message)
                return
            }
            bindReceivedMessage(message)
        }

        private fun bindOwnMessage(data: ChatMessageData) {
            // Both containers are set on each bind because a recycled holder may last have shown
            // the other side.
            binding.sentMessageContainer.visibility = View.VISIBLE
            // clipToOutline makes the container clip its children to its background's outline.
            binding.ownMessageTextContainer.clipToOutline = true
            binding.receivedMessageContainer.visibility = View.GONE

            binding.ownMessageSentDate.text =
                TimeFormatter.formatTime(data.timestamp)
            binding.ownMessageSentDate.visibility = if (data.showUserHeader) View.VISIBLE else View.GONE
            binding.ownMessage.text = data.message

            binding.sentMentionSectionTv.text =
                HtmlCompat.fromHtml(data.label, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            // The mention label and its spacer show only when hasMention is true; the label text
            // is parsed as HTML in legacy mode.
            binding.sentMentionSectionTv.visibility = if (data.hasMention) View.VISIBLE else View.GONE
            binding.sentMentionSectionSpacer.visibility = if (data.hasMention) View.VISIBLE else View.GONE

            binding.ownLikeCount.text = data.likeCountText
            updateLikeIcons(true, data.isLikedByCurrentUser)

            // A statusIcon of 0 is no resource, so the icon is cleared instead of asking
            // getDrawable for resource 0.
            binding.deliveredStatusIcon.setImageDrawable(
                if (data.deliveryStatus.statusIcon != 0) ContextCompat.getDrawable(context, data.deliveryStatus.statusIcon) else null
            )

            binding.ownMessageVerifiedStatusIcon.visibility = if (data.verified) View.VISIBLE else View.GONE

            setOwnClickListener(data)
            binding.ownChatLike.setOnLongClickListener { view -> onOwnLongClick(data, this@ChatMessageAdapter, view) }
        }

        private fun bindReceivedMessage(data: ChatMessageData) {
            binding.sentMessageContainer.visibility = View.GONE
            binding.receivedMessageContainer.visibility = View.VISIBLE
            binding.receivedMessageTextContainer.clipToOutline = true

            // With the header hidden the avatar turns INVISIBLE and keeps its space, while name
            // and date collapse with GONE.
            if (data.showUserHeader) {
                binding.userImage.visibility = View.VISIBLE
                binding.receivedMessageAuthorName.visibility = View.VISIBLE
                binding.receivedMessageDate.visibility = View.VISIBLE
            } else {
                binding.userImage.visibility = View.INVISIBLE
                binding.receivedMessageAuthorName.visibility = View.GONE
                binding.receivedMessageDate.visibility = View.GONE
            }

            // Cleared on a blank URL so a recycled row does not keep another author's picture.
            if (!StringUtils.isBlank(data.author.avatarUrl)) binding.userImage.loadImage(data.author.avatarUrl) else binding.userImage.setImageDrawable(null)

            binding.receivedMessageAuthorName.text = data.author.name
            binding.receivedMessageDate.text =
                TimeFormatter.formatTime(data.timestamp)

            binding.receivedMentionSectionTv.text =
                HtmlCompat.fromHtml(data.label, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            binding.receivedMentionSectionTv.visibility = if (data.hasMention) View.VISIBLE else View.GONE
            binding.receivedMentionSectionSpacer.visibility = if (data.hasMention) View.VISIBLE else View.GONE

            binding.receivedMessage.text = data.message
            binding.likeCount.text = data.likeCountText

            updateLikeIcons(false, data.isLikedByCurrentUser)
            setReceivedClickListener(data)
            binding.receivedMessageVerifiedStatusIcon.visibility = if (data.verified) View.VISIBLE else View.GONE

            binding.receivedChatLike.setOnLongClickListener { view -> onReceivedLongClick(data, this@ChatMessageAdapter, view) }
        }

        /**
         * Both like buttons ask the listener for the opposite of the liked state captured at bind
         * time, e.g. a liked message sends false; nothing changes locally until the list is
         * patched.
         */
        private fun setOwnClickListener(data: ChatMessageData) {
            binding.ownChatLike.setOnClickListener {
                if (listener != null) listener!!.onLikeToggled(data.id, !data.isLikedByCurrentUser)
            }
        }

        private fun setReceivedClickListener(data: ChatMessageData) {
            binding.receivedChatLike.setOnClickListener {
                if (listener != null) listener!!.onLikeToggled(data.id, !data.isLikedByCurrentUser)
            }
        }

        /**
         * isSender picks which of the two like buttons to set; liked shows the filled icon tinted
         * with colorPrimaryBlue, otherwise the plain ic_chat_like icon.
         */
        private fun updateLikeIcons(isSender: Boolean, likedByCurrentUser: Boolean) {
            if (isSender) {
                if (likedByCurrentUser) {
                    binding.ownChatLike.setImageDrawable(
                        context.tintDrawable(R.drawable.ic_chat_like_filled, R.color.colorPrimaryBlue)
                    )
                } else {
                    binding.ownChatLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat_like))
                }
            } else {
                if (likedByCurrentUser) {
                    binding.receivedChatLike.setImageDrawable(
                        context.tintDrawable(R.drawable.ic_chat_like_filled, R.color.colorPrimaryBlue)
                    )
                } else {
                    binding.receivedChatLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat_like))
                }
            }
        }
    }

    inner class TimeHeaderViewHolder(private val binding: ItemChatTimeHeaderBinding) :
        MessageViewHolder(binding.root) {
        override fun bind(message: ChatMessageData) {
            // A time header row shows only headerTime; the other fields of the item are not read.
            binding.timeText.text = message.headerTime
        }
    }

    inner class NewMessageLabelViewHolder(binding: NewMessageHeaderBinding) :
        MessageViewHolder(binding.root) {
        /**
         * The new-message label layout has nothing to bind from the item.
         */
        override fun bind(message: ChatMessageData) { }
    }

    inner class AnnouncementViewHolder(private val binding: ChatAnnouncementItemBinding) :
        MessageViewHolder(binding.root) {
        /**
         * Fills the card as AnnouncementAdapter does, but the like button here goes to
         * ChatListener.onLikeToggled and also has a long press.
         */
        override fun bind(message: ChatMessageData) {
            if (!StringUtils.isBlank(message.author.avatarUrl)) binding.authorImage.loadImage(message.author.avatarUrl) else binding.authorImage.setImageDrawable(null)

            binding.authorName.text = message.author.name
            binding.announcementDate.text = TimeFormatter.formatTime(message.timestamp)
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
            // Removes any click handler from the text container, so, unlike in
            // AnnouncementAdapter, a tap there does not report onMessageClick.
            binding.announcementTextContainer.setOnClickListener(null)
            binding.announcementLikeButton.setOnClickListener { view -> onLikeClick(this@ChatMessageAdapter, message, view) }
            binding.announcementLikeButton.setOnLongClickListener { view -> onLikeLongClick(message, this@ChatMessageAdapter, view) }
        }
    }

    // ---- handlers ----
    private fun onRootClick(adapter: ChatMessageAdapter, view: View) {
        // Reached from the root tap of every row; with no listener set it does nothing.
        if (adapter.listener != null) adapter.listener!!.onRootClick()
    }

    /**
     * Reports onLikeLongPress only when the message has at least one like, and returns true either
     * way so the long press counts as handled and no click follows it.
     */
    private fun onOwnLongClick(data: ChatMessageData, adapter: ChatMessageAdapter, view: View): Boolean {
        if (data.likesCount > 0 && adapter.listener != null) {
            adapter.listener!!.onLikeLongPress(data.id)
        }
        return true
    }

    /**
     * Same rule as onOwnLongClick, for received bubbles.
     */
    private fun onReceivedLongClick(data: ChatMessageData, adapter: ChatMessageAdapter, view: View): Boolean {
        if (data.likesCount > 0 && adapter.listener != null) {
            adapter.listener!!.onLikeLongPress(data.id)
        }
        return true
    }

    /**
     * The announcement like toggle sends the opposite of the liked state captured at bind time to
     * onLikeToggled.
     */
    private fun onLikeClick(adapter: ChatMessageAdapter, data: ChatMessageData, view: View) {
        if (adapter.listener != null) adapter.listener!!.onLikeToggled(data.id, !data.isLikedByCurrentUser)
    }

    /**
     * Same rule as onOwnLongClick, for the announcement like button.
     */
    private fun onLikeLongClick(data: ChatMessageData, adapter: ChatMessageAdapter, view: View): Boolean {
        if (data.likesCount > 0 && adapter.listener != null) {
            adapter.listener!!.onLikeLongPress(data.id)
        }
        return true
    }
}
