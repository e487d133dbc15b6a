/*
 * Moshi model that groups the personal details and language details sections of a settings
 * response.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PersonalDataSettingsInfo(
        @Json(name = "personal_details")
        val personalDetails: PersonalDetailsInfo? = null,
        @Json(name = "languages_details")
        val languageDetails: LanguageDetailsInfo? = null
)
