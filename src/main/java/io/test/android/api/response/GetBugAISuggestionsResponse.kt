package io.test.android.api.response

import D7.e_2

internal data class GetBugAISuggestionsResponse(
    @field:e_2(name = "prompt_output")
    val output: BugAISuggestionsOutputInfo? = null
)
