package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * A single feedback question with its display options and the tester's answer, if any.
 */
data class TestFeedbackQuestionInfo(
    /**
     * The feedback question identifier.
     */
    @Json(name = "id")
    val id: String? = null,
    /**
     * The feedback question to display.
     */
    @Json(name = "content")
    val content: String? = null,
    /**
     * The label for the lowest range if any.
     *
     * @see [hasRatingField]
     */
    @Json(name = "min_range_label")
    val lowestValueLabel: String? = null,
    /**
     * The label for the highest range if any.
     *
     * @see [hasRatingField]
     */
    @Json(name = "max_range_label")
    val highestValueLabel: String? = null,
    /**
     * The hint to display in a free text field.
     */
    @Json(name = "placeholder")
    val placeholder: String? = null,
    /**
     * Indicates whether a comment field is required to be rendered on the UI.
     */
    @Json(name = "comment_required")
    val hasCommentField: Boolean? = null,
    /**
     * Indicates whether a rating field should be rendered on the UI.
     */
    @Json(name = "rating_required")
    val hasRatingField: Boolean? = null,
    /**
     * The tester's answer to this question, or null if there is none.
     */
    @Json(name = "answer")
    val testerAnswer: TestFeedbackAnswerInfo? = null
)
