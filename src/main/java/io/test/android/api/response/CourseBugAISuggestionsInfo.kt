package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseBugAISuggestionsInfo(
    @e_2(name = "id") val inputId: String? = null,
    @e_2(name = "last_prompt_output") val latestOutput: CourseBugAISuggestionsOutputInfo? = null,
)
