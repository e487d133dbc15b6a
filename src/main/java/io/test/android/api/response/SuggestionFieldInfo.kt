package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * This data class is used to break the parent response.
 */
data class SuggestionFieldInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "label") val label: String? = null,
)
