/*
 * Shows a list of bug improvement suggestions with an optional add button and two empty-state
 * panels, one for no data and one for a failed load. The constructor inflates the layout, hides
 * the button and both panels, and wires a SuggestionsAdapter into the RecyclerView with a vertical
 * LinearLayoutManager. Callers then push data through showSuggestions and register a
 * SuggestionActionListener, which this view calls for add-button clicks and also hands to the
 * adapter.
 */
package io.test.android.testcycles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.SuggestionsAdapter
import app.ui.binding.CommentSuggestionBinding
import io.test.android.R
import io.test.android.data.model.BugImprovementSuggestionData
import io.test.android.data.model.BugImprovementSuggestionReactionType
import app.ui.binding.EmptyStateBinding

/**
 * These file-private extension properties only rename binding fields for use inside this file.
 */
private val CommentSuggestionBinding.addItemBtn get() = addItem
private val CommentSuggestionBinding.itemsRV get() = itemsList
private val EmptyStateBinding.header get() = emptyStateTitleTv
private val EmptyStateBinding.message get() = emptyStateMessageTv

class BugSuggestionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * during construction.
     */
    private val binding: CommentSuggestionBinding = CommentSuggestionBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: SuggestionsAdapter
    private var actionListener: SuggestionActionListener? = null

    init {
        binding.addItemBtn.setText(R.string.label_suggest_improvement)
        // The button stays hidden until showSuggestions is called with canAddItem true.
        binding.addItemBtn.visibility = View.GONE
        binding.addItemBtn.setOnClickListener { onAddItemClicked() }

        binding.emptyState.header.setText(R.string.header_empty_state_bug_suggestions)
        binding.emptyState.message.setText(R.string.message_empty_state_bug_suggestions)
        // Both panels start hidden, so neither appears before the first showSuggestions call.
        binding.emptyState.root.visibility = View.GONE
        binding.emptyStateError.root.visibility = View.GONE

        adapter = SuggestionsAdapter()
        binding.itemsRV.layoutManager = LinearLayoutManager(context)
        binding.itemsRV.adapter = adapter
    }

    /**
     * Does nothing while no listener is set.
     */
    private fun onAddItemClicked() = actionListener?.onAddItemClicked()

    /**
     * The checks show exactly one of list, empty panel or error panel. For example, an empty list
     * with failed true shows only the error panel, while a non-empty list shows the list even when
     * failed is true.
     */
    fun showSuggestions(suggestions: List<BugImprovementSuggestionData>, canAddItem: Boolean, failed: Boolean) {
        binding.addItemBtn.visibility = if (canAddItem) View.VISIBLE else View.GONE

        binding.itemsRV.visibility = if (suggestions.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyState.root.visibility = if (suggestions.isEmpty() && !failed) View.VISIBLE else View.GONE
        binding.emptyStateError.root.visibility = if (suggestions.isEmpty() && failed) View.VISIBLE else View.GONE

        adapter.setSuggestions(suggestions)
    }

    /**
     * The same listener goes to this view and to the adapter, so passing null clears both.
     */
    fun setSuggestionActionListener(listener: SuggestionActionListener?) {
        actionListener = listener
        adapter.setActionListener(listener)
    }

    interface SuggestionActionListener {
        fun onSuggestionClicked(suggestion: BugImprovementSuggestionData)
        fun onAddItemClicked()
        fun onSuggestionReaction(suggestionId: String, action: BugImprovementSuggestionReactionType)
    }
}
