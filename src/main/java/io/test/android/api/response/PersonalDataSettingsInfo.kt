package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDataSettingsInfo(
        @e_2(name = "personal_details")
        val personalDetails: PersonalDetailsInfo? = null,
        @e_2(name = "languages_details")
        val languageDetails: LanguageDetailsInfo? = null
)
