package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.BugDetails

/** Body that saves a bug draft as the input of an AI suggestion prompt. */
data class SubmitBugInputsPromptRequest(
    @Json(name = "prompt_input")
    val promptInput: BugInputsPromptDetails? = null
) {
    constructor(testCycleId: String, bugDetails: BugDetails) : this(
        BugInputsPromptDetails(BugDetailsToOptimize(bugDetails, testCycleId))
    )
}
