/*
 * Wraps the prompt input id from a nullable prompt-details response, using an empty string when it
 * is absent.
 */
package io.test.android.data.model

import io.test.android.api.response.GeneratedBugInputsPromptDetails

data class CourseBugSuggestionPromptInputData(val promptInputId: String = "") {

    constructor(promptDetails: GeneratedBugInputsPromptDetails?)
            : this(promptDetails?.promptInputId ?: "")

    val isNotEmpty: Boolean
        get() = !promptInputId.isBlank()

}
