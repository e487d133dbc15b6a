/*
 * Turns a nullable personal-details response into a header and a list of settings fields. Each
 * sub-field present in the response is wrapped in a PersonalSettingsField subtype and absent ones
 * are skipped. The list is then ordered by each field's position, and isNotEmpty tells whether
 * anything is left to show.
 */
package io.test.android.data.model

import io.test.android.api.response.PersonalDetailsInfo

data class PersonalDetailsData(
    val header: String = "",
    val personalSettings: List<PersonalSettingsField> = emptyList()
) {
    constructor(info: PersonalDetailsInfo?) : this(
        header = info?.title.orEmpty(),
        personalSettings = mutableListOf<PersonalSettingsField>().apply {
            // with(info) keeps the receiver nullable, so every this?. check makes a null response
            // yield an empty list; sortedBy is stable, so fields sharing a position keep this
            // insertion order.
            with(info) {
                this?.firstname?.let { add(PersonalSettingsField.EditableTextField(it)) }
                this?.lastname?.let { add(PersonalSettingsField.EditableTextField(it)) }
                this?.birthday?.let { add(PersonalSettingsField.EditableTextField(it)) }
                this?.country?.let { add(PersonalSettingsField.EditableTextField(it)) }
                this?.gender?.let { add(PersonalSettingsField.SelectableTextField(it)) }
                this?.hobbies?.let { add(PersonalSettingsField.SelectableTextField(it)) }
                this?.drivingLicense?.let {
                    add(
                        PersonalSettingsField.SelectableYesNoOptionField(
                            it
                        )
                    )
                }
                this?.info?.let { add(PersonalSettingsField.AdditionalInfoField(it)) }
            }
        }.sortedBy { it.position }
    )

    val isNotEmpty: Boolean
        get() {
            // Needs both a non-blank header and at least one field; a whitespace-only header gives
            // false even when fields exist.
            return !header.isBlank() && personalSettings.isNotEmpty()
        }
}
