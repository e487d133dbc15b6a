/*
 * Moshi model for the personal details section: a title plus one typed setting per field, with
 * editable text settings for names, birthday and country, selectable text settings for gender and
 * hobbies, and a yes/no setting for the driving licence.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so a section missing any JSON key still
 * deserializes, with that field left null.
 */
data class PersonalDetailsInfo(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "firstname")
        val firstname: EditableTextFieldSettingInfo? = null,
        @Json(name = "lastname")
        val lastname: EditableTextFieldSettingInfo? = null,
        @Json(name = "birthday")
        val birthday: EditableTextFieldSettingInfo? = null,
        @Json(name = "country")
        val country: EditableTextFieldSettingInfo? = null,
        @Json(name = "gender")
        val gender: SelectableTextFieldSettingInfo? = null,
        @Json(name = "hobbies")
        val hobbies: SelectableTextFieldSettingInfo? = null,
        @Json(name = "driving_license")
        val drivingLicense: SelectableYesNoOptionSettingInfo? = null,
        @Json(name = "info")
        val info: AdditionalInfoSettingInfo? = null
)
