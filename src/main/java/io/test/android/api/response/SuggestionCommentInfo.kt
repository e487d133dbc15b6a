package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * This data class is used to parse sub part of parent response.
 */
data class SuggestionCommentInfo(
    @e_2(name = "key") val key: String? = null,
    @e_2(name = "label") val label: String? = null,
    @e_2(name = "content") val content: String? = null,
)
