/*
 * Moshi-mapped response item for one notification setting. Every field is nullable and defaults to
 * null, so any key missing from the JSON is left null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PaidTestsNotificationsInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "editable") val editable: Boolean? = null,
    @Json(name = "value") val value: Boolean? = null,
    @Json(name = "info") val info: String? = null,
    @Json(name = "button_text") val actionText: String? = null,
    @Json(name = "position") val position: Int? = null
)
