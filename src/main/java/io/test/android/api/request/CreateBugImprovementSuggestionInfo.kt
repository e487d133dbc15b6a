package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class CreateBugImprovementSuggestionInfo(
    @e_2(name = "comments") val comment: CreateBugImprovementSuggestionCommentInfo? = null
)
