/*
 * Shows a list of similar bugs as rows, one per BugData. ListAdapter diffs each newly submitted
 * list against the current one off the main thread, so only the rows that changed are rebound.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BugItemBinding
import io.test.android.data.model.BugData

/**
 * The bugs of the similar-bugs sheet (io.test.android.submission.SimilarBugsFragment), written from its calls:
 * one bug row (title, id, feature, status, author) per similar bug.
 */
class SimilarBugsAdapter : ListAdapter<BugData, SimilarBugsAdapter.SimilarBugViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimilarBugViewHolder(BugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SimilarBugViewHolder, position: Int) = holder.bind(getItem(position))

    class SimilarBugViewHolder(private val binding: BugItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bug: BugData) {
            binding.bugTitle.text = bug.title
            // The id gets a leading hash, so an id of 42 shows as #42.
            binding.bugId.text = "#${bug.id}"
            binding.description.text = bug.feature
            binding.statusTitle.text = bug.status
            binding.userName.text = bug.author
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BugData>() {
            // Rows match by id alone, so a bug whose status changes keeps its row and is rebound
            // in place; areContentsTheSame then compares the whole BugData with equals.
            override fun areItemsTheSame(oldItem: BugData, newItem: BugData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BugData, newItem: BugData) = oldItem == newItem
        }
    }
}
