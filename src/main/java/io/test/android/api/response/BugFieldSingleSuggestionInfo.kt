package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugFieldSingleSuggestionInfo(
    @e_2(name = "input")
    val input: String? = null,

    @e_2(name = "suggestion")
    val suggestion: String? = null,

    @e_2(name = "improvement_reason")
    val improvementHint: String? = null
)
