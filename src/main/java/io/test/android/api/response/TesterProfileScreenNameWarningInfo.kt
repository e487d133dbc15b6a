/*
 * Moshi decodes a screen-name warning's title and description, and either may be null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterProfileScreenNameWarningInfo (
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null
)
