package io.test.android.api.response

import D7.e_2

internal data class GetCourseBugAISuggestionsResponse(
    @field:e_2(name = "prompt_input")
    val output: CourseBugAISuggestionsInfo? = null
)
