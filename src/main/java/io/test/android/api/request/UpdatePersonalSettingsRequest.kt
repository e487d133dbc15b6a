/*
 * Moshi request updating one personal setting; each secondary constructor maps a field descriptor
 * and an untyped value to at most one property.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.PersonalSettingsField
import personal.selectable.PersonalSettingValue

data class UpdatePersonalSettingsRequest(
    @Json(name = "gender")
    val gender: String? = null,

    @Json(name = "hobbies")
    val hobbies: List<String>? = null,

    @Json(name = "driving_license")
    val drivingLicense: Boolean? = null
) {
    /**
     * A text field sends a String as gender, or a list as hobbies with only its String elements
     * kept and an empty result dropped. A yes/no field sends a Boolean as drivingLicense, and a
     * value of the wrong type leaves all properties null.
     */
    constructor(field: PersonalSettingsField, value: Any) :
        this(
            gender = (value as? String).takeIf { field is PersonalSettingsField.SelectableTextField },
            hobbies = (value as? List<*>)
                ?.filterIsInstance<String>()
                ?.takeIf { field is PersonalSettingsField.SelectableTextField && it.isNotEmpty() },
            drivingLicense = (value as? Boolean).takeIf { field is PersonalSettingsField.SelectableYesNoOptionField }
        )

    /**
     * GENDER takes a String and HOBBY takes a list filtered to Strings. The check runs before
     * filtering, so an empty list is kept here, and drivingLicense is never set.
     */
    constructor(fieldType: PersonalSettingValue, value: Any) :
        this(
            gender = (value as? String).takeIf { fieldType == PersonalSettingValue.GENDER },
            hobbies = (value as? List<*>)
                ?.takeIf { fieldType == PersonalSettingValue.HOBBY }
                ?.filterIsInstance<String>()
        )
}
