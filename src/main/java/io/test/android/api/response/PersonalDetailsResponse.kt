package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDetailsResponse(
    @e_2(name = "personal_data") val personalData: PersonalDataSettingsInfo? = null
)
