/*
 * Moshi body wrapping the personal data settings, null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PersonalDetailsResponse(
    @Json(name = "personal_data") val personalData: PersonalDataSettingsInfo? = null
)
