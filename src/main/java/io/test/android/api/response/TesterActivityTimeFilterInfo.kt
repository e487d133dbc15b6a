/*
 * Moshi model for one time-filter option, mapping the JSON key is_default to the default property.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterActivityTimeFilterInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "is_default") val default: Boolean? = null
)
