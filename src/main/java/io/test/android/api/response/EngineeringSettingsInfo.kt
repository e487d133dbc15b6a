package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class EngineeringSettingsInfo(
    @field:SerializedName(name = "title") val title: String? = null,
    @field:SerializedName(name = "years_of_experience") val engineeringExperienceYears: SelectableTextFieldSettingInfo? = null,
    @field:SerializedName(name = "testing_fields") val testingFields: SelectableTextFieldSettingInfo? = null,
    @field:SerializedName(name = "programming_languages") val programmingLanguages: SelectableTextFieldSettingInfo? = null
)
