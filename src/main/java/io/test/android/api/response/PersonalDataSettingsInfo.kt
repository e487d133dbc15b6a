package io.test.android.api.response

import D7.e_2

data class PersonalDataSettingsInfo(
        @field:e_2(name = "personal_details")
        val personalDetails: PersonalDetailsInfo? = null,
        @field:e_2(name = "languages_details")
        val languageDetails: LanguageDetailsInfo? = null
)
