/*
 * Holds the AI-suggested title, steps, actual result and expected result for a bug, built from an
 * API response object. The secondary constructor reads the nullable response, uses an empty id
 * when none is given, and hands each output section, possibly null, to its suggestion type.
 */
package io.test.android.data.model

import io.test.android.api.response.BugAISuggestionsOutputInfo

data class BugAISuggestionsOutputData(
    val id : String = "",
    val titleOutput : BugFieldItemSuggestionData = BugFieldItemSuggestionData(),
    val stepsOutput : BugStepsSuggestionData = BugStepsSuggestionData(),
    val actualResultOutput : BugFieldItemSuggestionData = BugFieldItemSuggestionData(),
    val expectedResultOutput : BugFieldItemSuggestionData = BugFieldItemSuggestionData()
) {
    /**
     * A null info or missing output does not fail here; each nested constructor simply receives
     * null.
     */
    constructor(info : BugAISuggestionsOutputInfo?) : this(
        id = info?.id.orEmpty(),
        titleOutput = BugFieldItemSuggestionData(info?.output?.titleOutput),
        stepsOutput = BugStepsSuggestionData(info?.output?.stepsOutput),
        actualResultOutput = BugFieldItemSuggestionData(info?.output?.actualResultOutput),
        expectedResultOutput = BugFieldItemSuggestionData(info?.output?.expectedResultOutput)
    )
}
