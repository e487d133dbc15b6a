package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.PersonalSettingsField
import personal.selectable.PersonalSettingValue

data class UpdatePersonalSettingsRequest(
    @e_2(name = "gender")
    val gender: String? = null,

    @e_2(name = "hobbies")
    val hobbies: List<String>? = null,

    @e_2(name = "driving_license")
    val drivingLicense: Boolean? = null
) {
    constructor(field: PersonalSettingsField, value: Any) :
        this(
            gender = (value as? String).takeIf { field is PersonalSettingsField.SelectableTextField },
            hobbies = (value as? List<*>)
                ?.filterIsInstance<String>()
                ?.takeIf { field is PersonalSettingsField.SelectableTextField && it.isNotEmpty() },
            drivingLicense = (value as? Boolean).takeIf { field is PersonalSettingsField.SelectableYesNoOptionField }
        )

    constructor(fieldType: PersonalSettingValue, value: Any) :
        this(
            gender = (value as? String).takeIf { fieldType == PersonalSettingValue.GENDER },
            hobbies = (value as? List<*>)
                ?.takeIf { fieldType == PersonalSettingValue.HOBBY }
                ?.filterIsInstance<String>()
        )
}
