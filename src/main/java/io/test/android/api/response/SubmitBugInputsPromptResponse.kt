package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * holds all the data from the submit bug inputs prompt json.
 */
data class SubmitBugInputsPromptResponse(
    @Json(name = "prompt_input")
    val promptInput: GeneratedBugInputsPromptDetails? = null,
)
