package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDetailsInfo(
        @e_2(name = "title")
        val title: String? = null,
        @e_2(name = "firstname")
        val firstname: EditableTextFieldSettingInfo? = null,
        @e_2(name = "lastname")
        val lastname: EditableTextFieldSettingInfo? = null,
        @e_2(name = "birthday")
        val birthday: EditableTextFieldSettingInfo? = null,
        @e_2(name = "country")
        val country: EditableTextFieldSettingInfo? = null,
        @e_2(name = "gender")
        val gender: SelectableTextFieldSettingInfo? = null,
        @e_2(name = "hobbies")
        val hobbies: SelectableTextFieldSettingInfo? = null,
        @e_2(name = "driving_license")
        val drivingLicense: SelectableYesNoOptionSettingInfo? = null,
        @e_2(name = "info")
        val info: AdditionalInfoSettingInfo? = null
)
