package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class CourseBugAISuggestionsOutputInfo(
    @e_2(name = "id") val outputId: String? = null,
    @e_2(name = "output") val output: CourseBugPromptOutputInfo? = null,
)
