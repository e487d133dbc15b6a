/*
 * Hosts a comments panel and a suggestions panel behind two selector buttons, and forwards each
 * child callback to a single CommentsAndSuggestionsActionListener. The whole view stays hidden
 * until bindDetails fills both panels from one BugAdditionalDetailsData and then shows it. The
 * selectors' isSelected flags record which tab is active, with comments selected first. Events
 * that arrive before setActionListener is called, or after it is cleared with null, are dropped.
 */
package io.test.android.testcycles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.CommentsSuggestionsBinding
import io.test.android.R
import io.test.android.data.model.BugAdditionalDetailsData
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugImprovementSuggestionReactionType

private val CommentsSuggestionsBinding.commentsSelector get() = commentsSelectorButton
private val CommentsSuggestionsBinding.suggestionsSelector get() = suggestionsSelectorButton

/**
 * Implements both child listener interfaces so that bindDetails can register this view on each
 * child.
 */
class CommentsAndSuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BugCommentsView.CommentActionListener,
    BugSuggestionsView.SuggestionActionListener {
    private val binding = CommentsSuggestionsBinding.inflate(LayoutInflater.from(context), this, true)
    private var actionListener: CommentsAndSuggestionsActionListener? = null

    init {
        // Hidden until bindDetails has content to show.
        binding.root.visibility = View.GONE
        binding.commentsSelector.isSelected = true
        binding.suggestionsSelector.isSelected = false
        binding.commentsSelector.setOnClickListener { onCommentsSelected() }
        binding.suggestionsSelector.setOnClickListener { onSuggestionsSelected() }
    }

    private fun onCommentsSelected() {
        // The guard makes a tap on the tab that is already active do nothing, so visibility and
        // loading calls run only on a real switch.
        if (!binding.commentsSelector.isSelected) {
            binding.commentsSelector.isSelected = true
            binding.suggestionsSelector.isSelected = false
            binding.commentsView.visibility = View.VISIBLE
            setCommentsLoading(false)
            binding.suggestionsView.visibility = View.GONE
        }
    }

    private fun onSuggestionsSelected() {
        if (!binding.suggestionsSelector.isSelected) {
            binding.commentsSelector.isSelected = false
            binding.suggestionsSelector.isSelected = true
            binding.commentsView.visibility = View.GONE
            // Switching to suggestions passes true to setCommentsLoading, and switching back to
            // comments passes false.
            setCommentsLoading(true)
            binding.suggestionsView.visibility = View.VISIBLE
        }
    }

    /**
     * Forwarded only while an outer listener is set.
     */
    override fun onCommentsLoadRequested(shouldShowAllComments: Boolean) {
        actionListener?.onCommentsLoadRequested(shouldShowAllComments)
    }

    override fun onSuggestionClicked(suggestion: BugImprovementSuggestionData) {
        actionListener?.onSuggestionClicked(suggestion)
    }

    /**
     * Each call rewrites the selector titles, selector visibility and both panels' content, and
     * registers this view again on both children. It does not change which tab is selected.
     */
    fun bindDetails(commentsSuggestions: BugAdditionalDetailsData) {
        // The title resources are format strings, and each is filled with its suffix from the
        // data.
        binding.commentsSelector.text = binding.root.context.getString(
            R.string.title_comments, commentsSuggestions.commentsTitleSuffix
        )
        binding.suggestionsSelector.text = binding.root.context.getString(
            R.string.title_suggestions, commentsSuggestions.suggestionsTitleSuffix
        )

        binding.commentsSelector.visibility = View.VISIBLE
        // When canAccessSuggestions is false only the selector is hidden, and the suggestions data
        // is still passed to suggestionsView below.
        binding.suggestionsSelector.visibility =
            if (commentsSuggestions.canAccessSuggestions) View.VISIBLE else View.GONE

        binding.commentsView.showComments(
            commentsSuggestions.comments,
            commentsSuggestions.canComment,
            commentsSuggestions.commentsFailed
        )
        binding.commentsView.setCommentsActionListener(this)

        binding.suggestionsView.showSuggestions(
            commentsSuggestions.suggestions,
            commentsSuggestions.canCreateSuggestions,
            commentsSuggestions.suggestionsFailed,
        )
        binding.suggestionsView.setSuggestionActionListener(this)

        // The root is shown last, so it becomes visible only after both panels have received their
        // data.
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Public, and also called by the tab-switch handlers above.
     */
    fun setCommentsLoading(isLoading: Boolean) {
        binding.commentsView.setLoading(isLoading)
    }

    override fun onAddItemClicked() {
        actionListener?.onAddItemClicked()
    }

    override fun onSuggestionReaction(suggestionId: String, action: BugImprovementSuggestionReactionType) {
        actionListener?.onSuggestionReaction(suggestionId, action)
    }

    /**
     * This listener is not passed to the children, which keep reporting to this view.
     */
    fun setActionListener(listener: CommentsAndSuggestionsActionListener?) {
        actionListener = listener
    }

    interface CommentsAndSuggestionsActionListener {
        fun onCommentsLoadRequested(shouldShowAllComments: Boolean)
        fun onSuggestionClicked(suggestion: BugImprovementSuggestionData)
        fun onAddItemClicked()
        fun onSuggestionReaction(suggestionId: String, action: BugImprovementSuggestionReactionType)
    }
}
