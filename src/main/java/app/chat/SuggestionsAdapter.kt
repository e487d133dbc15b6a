/*
 * Lists a bug's improvement suggestions, one row each, from a list that setSuggestions replaces
 * whole. Each row shows the author, the date and the suggested fields that are not blank. Like,
 * dislike and edit taps go with the suggestion to the listener set by setActionListener, and with
 * no listener set the taps do nothing.
 */
package app.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BugImprovementSuggestionBinding
import app.ui.binding.SuggestionFieldBinding
import coil.load
import io.test.android.R
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugImprovementSuggestionReactionType
import io.test.android.testcycles.BugSuggestionsView

// BugSuggestionsView's list of a bug's improvement suggestions: author, date, the suggested fields, like/dislike, edit.
class SuggestionsAdapter : RecyclerView.Adapter<SuggestionsAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own copy of the items, so later changes to the caller's list do not
     * reach the rows until setSuggestions runs again.
     */
    private val suggestions = ArrayList<BugImprovementSuggestionData>()
    private var actionListener: BugSuggestionsView.SuggestionActionListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSuggestions(items: List<BugImprovementSuggestionData>) {
        suggestions.clear()
        suggestions.addAll(items)
        // Every row is rebound, since the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    fun setActionListener(listener: BugSuggestionsView.SuggestionActionListener?) { actionListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BugImprovementSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(suggestions[position])

    override fun getItemCount() = suggestions.size

    /**
     * The holder is an inner class, so the click handlers read actionListener when tapped, and a
     * listener set after binding still gets the taps.
     */
    inner class ViewHolder(private val binding: BugImprovementSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(suggestion: BugImprovementSuggestionData) {
            // Falls back to the account name when the display name is empty or only spaces.
            binding.nameText.text = suggestion.author.displayName.ifBlank { suggestion.author.name }
            binding.createdDate.text = suggestion.getCreationDateText()
            binding.avatarIcon.load(suggestion.author.avatarUrl)
            binding.titleSuggestionView.show(R.string.label_bug_title, suggestion.comment.title)
            binding.stepsSuggestionView.show(R.string.label_steps_to_reproduce, suggestion.comment.steps)
            binding.actualResultView.show(R.string.label_actual_result, suggestion.comment.actualResult)
            binding.expectedResultView.show(R.string.label_expected_result, suggestion.comment.expectedResult)
            binding.likeButton.isSelected = suggestion.liked
            binding.dislikeButton.isSelected = suggestion.disliked
            // Both buttons follow canLikeDislike, while their selected state shows the tester's
            // current reaction.
            binding.likeButton.isEnabled = suggestion.canLikeDislike
            binding.dislikeButton.isEnabled = suggestion.canLikeDislike
            binding.likeButton.setOnClickListener { actionListener?.onSuggestionReaction(suggestion.id, BugImprovementSuggestionReactionType.LIKE) }
            binding.dislikeButton.setOnClickListener { actionListener?.onSuggestionReaction(suggestion.id, BugImprovementSuggestionReactionType.DISLIKE) }
            binding.editSuggestionButton.isVisible = suggestion.canUpdate
            binding.editSuggestionButton.setOnClickListener { actionListener?.onSuggestionClicked(suggestion) }
        }

        /**
         * Hides a whole field whose suggested value is blank, so a suggestion that changes only
         * the title shows just that field.
         */
        private fun SuggestionFieldBinding.show(titleRes: Int, value: String) {
            title.setText(titleRes)
            details.text = value
            root.isVisible = value.isNotBlank()
        }
    }
}
