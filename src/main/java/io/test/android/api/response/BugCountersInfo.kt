package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BugCountersInfo(
    @field:SerializedName(name = "bug_comments")
    val commentsCount: Int? = null,
    @field:SerializedName(name = "improvement_suggestions")
    val suggestionsCount: Int? = null
)
