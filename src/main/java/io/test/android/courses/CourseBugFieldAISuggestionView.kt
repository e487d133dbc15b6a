/*
 * A vertical card view that shows AI suggestion text in two sections, observation and guidance,
 * each with its own header. A section and its header are hidden when its text is blank.
 * bindSuggestion fills both sections, while showAiSummary reuses only the observation section to
 * show a summary under a different header.
 */
package io.test.android.courses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.CourseBugFieldAiSuggestionBinding
import app.ui.dpToPx
import io.test.android.R
import io.test.android.data.model.CourseBugFieldItemSuggestionData

private val CourseBugFieldAiSuggestionBinding.observationTv get() = observationText
private val CourseBugFieldAiSuggestionBinding.observationHeaderTv get() = observationHeaderText
private val CourseBugFieldAiSuggestionBinding.guidanceTv get() = guidanceText
private val CourseBugFieldAiSuggestionBinding.guidanceHeaderTv get() = guidanceHeaderText

class CourseBugFieldAISuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Passing this view as the parent puts the inflated layout directly inside it.
     */
    private val binding = CourseBugFieldAiSuggestionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.bg_ai_suggestion_bug_field)
        // Uses 10dp vertical and 16dp horizontal padding; relative padding swaps start and end in
        // right-to-left layouts.
        val padding = context.dpToPx(10)
        val paddingHorizontal = context.dpToPx(16)
        setPaddingRelative(paddingHorizontal, padding, paddingHorizontal, padding)
    }

    fun bindSuggestion(suggestion: CourseBugFieldItemSuggestionData) {

        val isObservationBlank = suggestion.observation.isBlank()
        val isGuidanceBlank = suggestion.guidance.isBlank()

        binding.observationTv.text = suggestion.observation
        binding.observationTv.isVisible = !isObservationBlank
        binding.observationHeaderTv.isVisible = !isObservationBlank

        binding.guidanceTv.text = suggestion.guidance
        binding.guidanceTv.isVisible = !isGuidanceBlank
        binding.guidanceHeaderTv.isVisible = !isGuidanceBlank

        // The spacer shows only when both sections have text, so it never sits next to a hidden
        // section.
        val isSpacerGone = isObservationBlank || isGuidanceBlank
        binding.spacer.isVisible = !isSpacerGone
    }

    fun showAiSummary(aiSummary: String) {
        val isObservationBlank = aiSummary.isBlank()

        binding.observationTv.text = aiSummary
        // bindSuggestion never sets this header text, so the summary label stays on a view reused
        // after this call.
        binding.observationHeaderTv.setText(R.string.label_analysis_summary)
        binding.observationTv.isVisible = !isObservationBlank
        binding.observationHeaderTv.isVisible = !isObservationBlank

        binding.guidanceTv.isVisible = false
        binding.guidanceHeaderTv.isVisible = false

        binding.spacer.isVisible = false
    }
}
