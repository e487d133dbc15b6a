package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetBugAISuggestionsResponse(
    @e_2(name = "prompt_output")
    val output: BugAISuggestionsOutputInfo? = null
)
