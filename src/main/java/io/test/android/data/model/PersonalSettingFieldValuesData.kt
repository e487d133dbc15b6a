/*
 * Converts a selection string and a nullable API value list into an immutable model, and produces
 * copies whose selected flags follow a given key list.
 */
package io.test.android.data.model

import io.test.android.api.response.PersonalDetailsFieldValueInfo

data class PersonalSettingFieldValuesData(val selectionType: PersonalSettingsFieldSelectionType = PersonalSettingsFieldSelectionType.NONE,
                                          val fieldValues: List<PersonalSettingFieldValueData> = emptyList()) {

    constructor(selection: String?, values: List<PersonalDetailsFieldValueInfo>?) : this(
        PersonalSettingsFieldSelectionType.findType(selection),
        values?.map { PersonalSettingFieldValueData(it) } ?: emptyList()
    )

    val isNotEmpty: Boolean
        get() = fieldValues.isNotEmpty()

    /**
     * Each value's selected flag is replaced, not merged: keys a and b with list [b] give a false,
     * b true.
     */
    fun updateSelections(selectedHobbies: List<String>): PersonalSettingFieldValuesData {
        val updatedList = fieldValues.map { value ->
            value.copy(selected = selectedHobbies.contains(value.key))
        }
        return this.copy(fieldValues = updatedList)
    }
}
