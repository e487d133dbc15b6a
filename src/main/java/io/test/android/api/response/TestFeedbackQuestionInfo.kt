package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * A single feedback question with its display options and the tester's answer, if any.
 */
data class TestFeedbackQuestionInfo(
    /**
     * The feedback question identifier.
     */
    @e_2(name = "id")
    val id: String? = null,
    /**
     * The feedback question to display.
     */
    @e_2(name = "content")
    val content: String? = null,
    /**
     * The label for the lowest range if any.
     *
     * @see [hasRatingField]
     */
    @e_2(name = "min_range_label")
    val lowestValueLabel: String? = null,
    /**
     * The label for the highest range if any.
     *
     * @see [hasRatingField]
     */
    @e_2(name = "max_range_label")
    val highestValueLabel: String? = null,
    /**
     * The hint to display in a free text field.
     */
    @e_2(name = "placeholder")
    val placeholder: String? = null,
    /**
     * Indicates whether a comment field is required to be rendered on the UI.
     */
    @e_2(name = "comment_required")
    val hasCommentField: Boolean? = null,
    /**
     * Indicates whether a rating field should be rendered on the UI.
     */
    @e_2(name = "rating_required")
    val hasRatingField: Boolean? = null,
    /**
     * The tester's answer to this question, or null if there is none.
     */
    @e_2(name = "answer")
    val testerAnswer: TestFeedbackAnswerInfo? = null
)
