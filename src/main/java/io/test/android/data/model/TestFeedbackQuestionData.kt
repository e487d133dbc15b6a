/*
 * Holds one feedback question with the tester's saved answer as non-null values, filled directly
 * or from a possibly null API response.
 */
package io.test.android.data.model

import io.test.android.api.response.TestFeedbackQuestionInfo

data class TestFeedbackQuestionData(
    val id: String = "",
    val content: String = "",
    val lowestValueLabel: String = "",
    val highestValueLabel: String = "",
    val placeholder: String = "",
    val hasCommentField: Boolean = false,
    val hasRatingField: Boolean = false,
    val testerAnswerId: String = "",
    val testerAnswer: String = "",
    val ratingValue: Int = 0,
) {
    /**
     * A missing response or tester answer gives empty strings, false and a rating of 0; for
     * example, a null testerAnswer keeps the question text but blanks all three answer fields.
     */
    constructor(response: TestFeedbackQuestionInfo?) : this(
        id = response?.id ?: "",
        content = response?.content ?: "",
        lowestValueLabel = response?.lowestValueLabel ?: "",
        highestValueLabel = response?.highestValueLabel ?: "",
        placeholder = response?.placeholder ?: "",
        hasCommentField = response?.hasCommentField ?: false,
        hasRatingField = response?.hasRatingField ?: false,
        testerAnswerId = response?.testerAnswer?.id ?: "",
        testerAnswer = response?.testerAnswer?.answer ?: "",
        ratingValue = response?.testerAnswer?.rating ?: 0,
    )
}
