package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LikedUserItemBinding
import app.ui.loadImage
import io.test.android.data.model.MessageLikedUsersData

// The rows of the liked-users sheet (LikedUsersFragment), written from the sheet's calls and LikedUserItemBinding: each
// liker's avatar and name; the tester's own row has a delete button that takes the like back (the action the sheet
// sets with setOnFirstBind). When the message's new like count arrives (setOnLikeCountChanged), the own row goes and
// the count left is reported.
class LikedUsersAdapter : RecyclerView.Adapter<LikedUsersAdapter.LikedUserViewHolder>() {

    private val users = mutableListOf<MessageLikedUsersData>()
    private var currentUserId = ""
    private var onDeleteOwnLike: () -> Unit = {}

    fun setCurrentUserId(userId: String) {
        currentUserId = userId
    }

    fun submitList(likedUsers: List<MessageLikedUsersData?>) {
        users.clear()
        users.addAll(likedUsers.filterNotNull())
        notifyDataSetChanged()
    }

    fun setOnFirstBind(action: () -> Unit) {
        onDeleteOwnLike = action
    }

    fun setOnLikeCountChanged(callback: (Int) -> Unit) {
        users.removeAll { it.isMe(currentUserId) }
        notifyDataSetChanged()
        callback(users.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LikedUserViewHolder(LikedUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LikedUserViewHolder, position: Int) = holder.bind(users[position])

    override fun getItemCount(): Int = users.size

    inner class LikedUserViewHolder(private val binding: LikedUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: MessageLikedUsersData) {
            binding.userImage.loadImage(user.likerAvatarUrl)
            binding.userName.text = user.likerName
            binding.deleteOwnLike.isVisible = user.isMe(currentUserId)
            binding.deleteOwnLike.setOnClickListener { onDeleteOwnLike() }
        }
    }
}
