/*
 * Shows dashboard comments in a RecyclerView. submitComments swaps in a new list,
 * onCreateViewHolder inflates the comment layout and caches its views in the holder, and bind
 * fills them from a DashboardComment. A tap on the row passes the comment's bug id, test cycle id
 * and type status to the optional listener. The remaining-time badge appears only while time is
 * left.
 */
package ui.dashboard.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.tintDrawable
import io.test.android.R
import io.test.android.data.model.DashboardComment

/**
 * Adapter for unread comments shown on the dashboard
 * @param listener for comment view click
 */
class CommentAdapter(private val listener: CommentClickListener?) :
    RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    private val comments: MutableList<DashboardComment> = mutableListOf()

    fun submitComments(unreadComments: List<DashboardComment>) {
        comments.clear()
        if (unreadComments.isNotEmpty())
            comments.addAll(unreadComments)
        // An empty input leaves the list cleared, so the dashboard shows no rows. Every row is
        // redrawn because no diff is made.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val dashboardTestComment = comments[position]
        holder.bind(dashboardTestComment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val commentView =
            inflater.inflate(R.layout.list_item_view_dashboard_comment, parent, false)
        return CommentViewHolder(commentView)
    }

    inner class CommentViewHolder(commentView: View) :
        RecyclerView.ViewHolder(commentView) {
        /**
         * The views are looked up once per holder here rather than on every bind.
         */
        private val rootView: View = commentView.findViewById(R.id.itemRootView)
        private val commentIcon: AppCompatImageView = commentView.findViewById(R.id.commentIcon)
        private val commentTimer: AppCompatTextView = commentView.findViewById(R.id.commentTimer)
        private val commentTitle: AppCompatTextView = commentView.findViewById(R.id.commentTitleTv)
        private val content: AppCompatTextView = commentView.findViewById(R.id.contentTv)
        private val productName: AppCompatTextView = commentView.findViewById(R.id.productNameTv)

        fun bind(comment: DashboardComment) {
            rootView.setOnClickListener {
                listener?.onCommentClicked(
                    comment.bugId,
                    comment.testCycleId,
                    comment.type.status,
                )
            }
            // Holders are recycled, so the else branch must hide the timer again. Zero or negative
            // seconds mean no badge is shown.
            if (comment.remainingTimeInSeconds > 0) {
                // Under 3 * 3600 = 10800 seconds the badge is red: 7200 seconds gives red, while
                // 14400 gives primary blue.
                val color = if (comment.remainingTimeInSeconds < 3 * 3600)
                    R.color.Red else R.color.colorPrimaryBlue

                // The same rounded drawable is tinted with the chosen color, so only its tint
                // signals urgency.
                commentTimer.background =
                    rootView.context.tintDrawable(R.drawable.rounded_red_bg, color)
                commentTimer.text = comment.remainingTime
                commentTimer.visibility = View.VISIBLE
            } else {
                commentTimer.visibility = View.GONE
            }
            commentIcon.setImageResource(comment.type.icon)
            commentTitle.text = comment.type.displayName
            content.text = comment.commentDetails
            productName.text = comment.productDisplayName
        }
    }
}
