/*
 * Groups engineering settings: a title plus three SelectableTextFieldSettingInfo blocks for
 * experience years, testing fields and programming languages, each null when not set.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class EngineeringSettingsInfo(
    @SerializedName(name = "title") val title: String? = null,
    @SerializedName(name = "years_of_experience") val engineeringExperienceYears: SelectableTextFieldSettingInfo? = null,
    @SerializedName(name = "testing_fields") val testingFields: SelectableTextFieldSettingInfo? = null,
    @SerializedName(name = "programming_languages") val programmingLanguages: SelectableTextFieldSettingInfo? = null
)
