/*
 * Per-bug counts of comments and improvement suggestions, both null rather than zero by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BugCountersInfo(
    @SerializedName(name = "bug_comments")
    val commentsCount: Int? = null,
    @SerializedName(name = "improvement_suggestions")
    val suggestionsCount: Int? = null
)
