package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetCourseBugAISuggestionsResponse(
    @e_2(name = "prompt_input")
    val output: CourseBugAISuggestionsInfo? = null
)
