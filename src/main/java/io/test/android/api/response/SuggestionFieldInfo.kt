package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * This data class is used to break the parent response.
 */
data class SuggestionFieldInfo(
    @e_2(name = "key") val key: String? = null,
    @e_2(name = "label") val label: String? = null,
)
