package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDetailsInfo(
        @field:e_2(name = "title")
        val title: String? = null,
        @field:e_2(name = "firstname")
        val firstname: EditableTextFieldSettingInfo? = null,
        @field:e_2(name = "lastname")
        val lastname: EditableTextFieldSettingInfo? = null,
        @field:e_2(name = "birthday")
        val birthday: EditableTextFieldSettingInfo? = null,
        @field:e_2(name = "country")
        val country: EditableTextFieldSettingInfo? = null,
        @field:e_2(name = "gender")
        val gender: SelectableTextFieldSettingInfo? = null,
        @field:e_2(name = "hobbies")
        val hobbies: SelectableTextFieldSettingInfo? = null,
        @field:e_2(name = "driving_license")
        val drivingLicense: SelectableYesNoOptionSettingInfo? = null,
        @field:e_2(name = "info")
        val info: AdditionalInfoSettingInfo? = null
)
