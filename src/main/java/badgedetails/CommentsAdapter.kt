/*
 * Shows badge comments from its own copy of the list. setComments replaces the whole copy and
 * redraws every row, and each row binds the avatar, author name, text and date straight from the
 * comment.
 */
package badgedetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BadgeCommentItemBinding
import app.ui.loadImage
import io.test.android.R
import io.test.android.data.model.BadgeCommentData

// The comments of a badge (BadgeDetailsFragment).
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {
    private val comments = mutableListOf<BadgeCommentData>()

    /**
     * Copies the list, so later changes to the caller's list do not alter the rows;
     * notifyDataSetChanged binds every row again, with no item animations.
     */
    fun setComments(comments: List<BadgeCommentData>) {
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BadgeCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(comments[position])

    class ViewHolder(private val binding: BadgeCommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: BadgeCommentData) {
            // The profile icon drawable is passed to loadImage along with the avatar URL.
            binding.userImage.loadImage(comment.authorAvatarUrl, R.drawable.ic_profile)
            binding.userNameText.text = comment.authorName
            binding.commentText.text = comment.commentBody
            // The date is shown as the text it arrives in, with no formatting.
            binding.dateText.text = comment.commentDate
        }
    }
}
