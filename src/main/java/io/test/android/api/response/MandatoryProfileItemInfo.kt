/*
 * Moshi model mapping JSON keys text, key and link onto nullable properties.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class MandatoryProfileItemInfo(
    @Json(name = "text")
    val title: String? = null,

    @Json(name = "key")
    val type: String? = null,

    @Json(name = "link")
    val externalLink: String? = null
)
