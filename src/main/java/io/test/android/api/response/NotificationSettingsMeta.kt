/*
 * Carries the "academy_link" string from the JSON "meta" object, null if missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey

data class NotificationSettingsMeta(
    @JsonKey(name = "academy_link") val academyUrl: String? = null
)
