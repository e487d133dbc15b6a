/*
 * Flattens a nullable BugDetailsToOptimize and an id supplied by the caller into prompt input,
 * replacing each missing value with an empty string or list.
 */
package io.test.android.data.model

import io.test.android.api.request.BugDetailsToOptimize

data class BugSuggestionPromptInputData(
    val promptInputId: String = "",
    val titleInput: String = "",
    val urlInput: String = "",
    val actualResultInput: String = "",
    val expectedResultInput: String = "",
    val stepsInput: List<String> = emptyList()
) {
    /**
     * The id comes from the caller rather than from optimize, so it is kept even when optimize is
     * null; the location value is what fills urlInput.
     */
    constructor(
        optimize: BugDetailsToOptimize?,
        inputId: String
    ) : this(
        promptInputId = inputId,
        titleInput = optimize?.title ?: "",
        urlInput = optimize?.location ?: "",
        actualResultInput = optimize?.actualResult ?: "",
        expectedResultInput = optimize?.expectedResult ?: "",
        stepsInput = optimize?.steps ?: emptyList()
    )
}
