package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatMessageTagBinding
import app.ui.loadImage
import io.test.android.data.model.ChatMessageTagData

// The chat's mention tags (ChatRoomFragment's messageTagsRv), written from ChatMessageTagBinding and the chat's
// recipients (ChatMessageTagData): each recipient's avatar and name; a tap hands the recipient to the screen, which
// puts its mention into the message field.
class ChatMessageTagAdapter(private val onTagClick: (ChatMessageTagData) -> Unit) :
    RecyclerView.Adapter<ChatMessageTagAdapter.TagViewHolder>() {

    private val tags = mutableListOf<ChatMessageTagData>()

    fun setTags(recipients: List<ChatMessageTagData>) {
        tags.clear()
        tags.addAll(recipients)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(ChatMessageTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) = holder.bind(tags[position])

    override fun getItemCount(): Int = tags.size

    inner class TagViewHolder(private val binding: ChatMessageTagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tag: ChatMessageTagData) {
            binding.authorImage.loadImage(tag.avatarUrl)
            binding.authorName.text = tag.name
            binding.root.setOnClickListener { onTagClick(tag) }
        }
    }
}
