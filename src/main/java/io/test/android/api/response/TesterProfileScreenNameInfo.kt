/*
 * Moshi decodes one screen-name field into its key, label, current value, hint, an optional nested
 * warning and an editable flag, and each is null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterProfileScreenNameInfo (
    @Json(name = "key") val key: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "warning") val warning: TesterProfileScreenNameWarningInfo? = null,
    @Json(name = "hint") val hint: String? = null,
    @Json(name = "editable") val editable: Boolean? = null
)
