package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugStepsSuggestionInfo(
    @e_2(name = "values")
    val suggestions: List<BugFieldSingleSuggestionInfo>? = null,
    @e_2(name = "improvement_reason")
    val improvementHint: String? = null
)
