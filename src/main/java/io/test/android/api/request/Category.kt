/*
 * Sends category keys as a list, defaulting to smartphone and tablet when none are given.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName

data class Category(
    @JsonName(name = "key")
    val key: List<String> = listOf("smartphone", "tablet")
)
