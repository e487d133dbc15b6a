/*
 * A vertical LinearLayout that inflates its layout into itself and shows a bug's comments through
 * a private RecyclerView adapter. The owner sets a listener with setCommentsActionListener and
 * passes data through showComments. showComments decides which of the list, the empty state and
 * the error state is visible, and it remembers whether the last load failed. setLoading reads that
 * remembered flag and the adapter's item count, so it follows whatever showComments last passed
 * in. Taps on the add button and on the error state leave only through CommentActionListener.
 */
package io.test.android.testcycles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CommentItemBinding
import app.ui.binding.CommentSuggestionBinding
import coil.load
import io.test.android.R
import io.test.android.data.model.CommentData

/** The comments tab of a bug: the list, an add button, an empty state and an error state with retry. */
class BugCommentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; the
     * init block relies on this binding already existing.
     */
    private val binding: CommentSuggestionBinding = CommentSuggestionBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CommentsAdapter()
    private var actionListener: CommentActionListener? = null
    /**
     * Set by showComments and read by setLoading; until showComments has run once, setLoading
     * treats the comments as not failed.
     */
    private var failed = false

    init {
        orientation = VERTICAL
        binding.addItem.setText(R.string.label_comment)
        binding.addItem.visibility = View.GONE
        // With no listener set, the tap does nothing.
        binding.addItem.setOnClickListener { actionListener?.onAddItemClicked() }

        binding.emptyState.emptyStateTitleTv.setText(R.string.no_comment_left)
        binding.emptyState.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.GONE
        // A tap on the error state asks the listener to reload with shouldShowAllComments true.
        binding.emptyStateError.root.setOnClickListener { actionListener?.onCommentsLoadRequested(true) }

        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = adapter
    }

    /**
     * Each call shows exactly one of the three: with comments, the list; with none, the error
     * state if failed and the empty state otherwise. For example, an empty list with failed true
     * shows only the retry state.
     */
    fun showComments(comments: List<CommentData>, canAddItem: Boolean, failed: Boolean) {
        this.failed = failed
        binding.addItem.visibility = if (canAddItem) View.VISIBLE else View.GONE

        binding.itemsList.visibility = if (comments.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyState.root.visibility = if (comments.isEmpty() && !failed) View.VISIBLE else View.GONE
        binding.emptyStateError.root.visibility = if (comments.isEmpty() && failed) View.VISIBLE else View.GONE

        adapter.setComments(comments)
    }

    /** While the comments load, the empty and error states stay hidden; then they show again as the last comments left them. */
    fun setLoading(isLoading: Boolean) {
        // Uses the adapter's count rather than a parameter. With three comments bound, neither
        // state shows, loading or not; with zero, both stay hidden while loading and one of them
        // returns when loading is false.
        val empty = !isLoading && adapter.itemCount == 0
        binding.emptyState.root.visibility = if (empty && !failed) View.VISIBLE else View.GONE
        binding.emptyStateError.root.visibility = if (empty && failed) View.VISIBLE else View.GONE
    }

    fun setCommentsActionListener(listener: CommentActionListener?) {
        actionListener = listener
    }

    interface CommentActionListener {
        fun onCommentsLoadRequested(shouldShowAllComments: Boolean)
        fun onAddItemClicked()
    }

    private class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {
        private val comments = mutableListOf<CommentData>()

        fun setComments(items: List<CommentData>) {
            comments.clear()
            comments.addAll(items)
            // Replaces the whole list and redraws every row, since no per-item diff is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) = holder.bind(comments[position])

        override fun getItemCount(): Int = comments.size

        class CommentViewHolder(private val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(comment: CommentData) {
                // Falls back to the author's name when the display name is empty or only
                // whitespace.
                binding.name.text = comment.author.displayName.ifBlank { comment.author.name }
                binding.comment.text = comment.body
                binding.date.text = comment.creationDateText
                binding.avatar.load(comment.author.avatarUrl)
            }
        }
    }
}
