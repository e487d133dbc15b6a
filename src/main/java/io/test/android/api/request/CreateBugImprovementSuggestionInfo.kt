package io.test.android.api.request

import D7.e_2

data class CreateBugImprovementSuggestionInfo(
    @field:e_2(name = "comments") val comment: CreateBugImprovementSuggestionCommentInfo? = null
)
