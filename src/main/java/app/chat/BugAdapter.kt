/*
 * Shows a paged list of bug reports and passes the tapped BugData to a lambda given at
 * construction. The paging base class supplies items through getItem and uses DIFF_CALLBACK to
 * compare old and new lists. Each row is filled by BugViewHolder.bind, which formats the id and
 * creation time, switches between a time label and a reproduction badge, and sets a severity icon.
 */
package app.chat

import androidx.paging.PagingDataAdapter as BugPagingAdapter
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.support.TimeFormatter
import app.ui.binding.BugItemBinding
import app.ui.getDrawableByName
import app.ui.loadImage
import io.test.android.data.model.BugData

/**
 * onClickListener gets the whole BugData of the tapped row, not its position.
 */
internal class BugAdapter(val onClickListener: (BugData) -> Unit) :
    BugPagingAdapter<BugData, BugAdapter.BugViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BugViewHolder =
        BugViewHolder(
            BugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: BugViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BugViewHolder, position: Int) {
        // getItem returns null for placeholder positions of paged data, and in that case nothing
        // is bound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class BugViewHolder(private val binding: BugItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The icon is tinted with the color int from severityIconTint, and its drawable is
         * resolved by the name in severityIconId.
         */
        private fun bindSeverity(data: BugData) {
            with (binding) {
                bugTypeIcon.imageTintList = ColorStateList.valueOf(data.severityIconTint)
                bugTypeIcon.setImageDrawable(root.context.getDrawableByName(data.severityIconId))
            }
        }

        fun bind(bug: BugData) {
            with(binding) {
                root.setOnClickListener {
                    // Captures the bug bound at this time, and binding again replaces the
                    // listener.
                    onClickListener(bug)
                }
                bugTitle.text = bug.title
                // An id of 42 shows as "#42".
                bugId.text = "#${bug.id}"
                val tf = TimeFormatter
                // The raw creation timestamp is parsed to milliseconds, then turned into relative
                // text using the view's context.
                val mills = tf.parseToMillis(bug.rawCreatedAt)
                val formattedTime = tf.formatTimeAgo(mills, root.context)
                statusTitle.text = bug.status
                // The time label and the reproduction badge are opposites. When reproduction is
                // available, the time is INVISIBLE (it still takes up space) and the badge is
                // visible.
                timeTitle.visibility = if (bug.availableForReproduction) View.INVISIBLE else View.VISIBLE
                timeTitle.text = formattedTime
                description.text = bug.feature
                userAvatar.loadImage(bug.authorAvatar)
                userName.text = bug.author
                reproductionAvailable.visibility = if (!bug.availableForReproduction) View.INVISIBLE else View.VISIBLE
                bindSeverity(bug)
            }
        }
    }

    companion object {
        /**
         * Items count as the same when they are equal by equals, and their contents count as the
         * same when their ids match.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BugData>() {
            override fun areItemsTheSame(oldItem: BugData, newItem: BugData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BugData, newItem: BugData): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
