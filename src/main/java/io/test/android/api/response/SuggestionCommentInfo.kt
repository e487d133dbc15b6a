package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * This data class is used to parse sub part of parent response.
 */
data class SuggestionCommentInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "content") val content: String? = null,
)
