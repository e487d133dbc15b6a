package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * holds all the data from the submit bug inputs prompt json.
 */
data class SubmitBugInputsPromptResponse(
    @e_2(name = "prompt_input")
    val promptInput: GeneratedBugInputsPromptDetails? = null,
)
