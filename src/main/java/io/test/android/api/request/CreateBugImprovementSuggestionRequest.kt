/*
 * Request body nesting a suggestion comment under improvement_suggestion, then comments.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.SuggestionCommentData

data class CreateBugImprovementSuggestionRequest(
    @Json(name = "improvement_suggestion") val suggestion: CreateBugImprovementSuggestionInfo? = null
) {

    /**
     * Copies title, steps, actual and expected result by position, so their order must match the
     * comment info's parameters.
     */
    constructor(comment: SuggestionCommentData) : this(
        CreateBugImprovementSuggestionInfo(
            CreateBugImprovementSuggestionCommentInfo(
                comment.title, comment.steps, comment.actualResult, comment
                    .expectedResult
            )
        )
    )
}
