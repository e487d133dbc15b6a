/*
 * Models the selectable values of one skills and experience setting. The response maps to a
 * selection type and field groups. Selections are read back by flattening the groups, and
 * updateSelections returns a copy with each field's selected flag recomputed from a list of keys.
 */
package io.test.android.data.model

import io.test.android.api.response.GetSkillsAndExperienceFieldValuesResponse

data class SkillsAndExperienceSettingFieldValuesData(
    val selectionType: SkillsExperienceSettingsFieldSelectionType = SkillsExperienceSettingsFieldSelectionType.NONE,
    val fieldGroups: List<SkillsAndExperienceFieldGroupData> = emptyList(),
) {

    /**
     * Non-empty response groups take priority. An empty or null group list falls back to the flat
     * field values.
     */
    constructor(response: GetSkillsAndExperienceFieldValuesResponse?) : this(
        selectionType = SkillsExperienceSettingsFieldSelectionType.findType(response?.type),
        fieldGroups = response?.fieldGroups?.takeIf { it.isNotEmpty() }
            ?.map { SkillsAndExperienceFieldGroupData(it) }
            // Without groups, the flat field values are wrapped in a single unnamed group
            ?: response?.fieldValues?.map { SelectableKeyValueFieldData(it) }
                .orEmpty()
                .let { fieldValues ->
                    if (fieldValues.isNotEmpty())
                        // For example, two flat values and no groups give one group with the
                        // default name holding both values.
                        listOf(SkillsAndExperienceFieldGroupData(fieldValues = fieldValues))
                    else
                        emptyList()
                }
    )

    /**
     * Collects selected fields across all groups, in group order and then field order.
     */
    val selectedFields: List<SelectableKeyValueFieldData>
        get() = fieldGroups.flatMap { it.fieldValues }.filter { it.selected }

    val isMultiSelect: Boolean
        get() = selectionType == SkillsExperienceSettingsFieldSelectionType.MULTI_SELECT

    fun isNotEmpty(): Boolean {
        return fieldGroups.any { it.isNotEmpty() }
    }

    /**
     * Every field is rewritten, so keys missing from the list become unselected, and the list must
     * hold the whole new selection. For example, list [a] over a(false) and b(true) gives a true
     * and b false.
     */
    fun updateSelections(selectedFieldValues: List<String>): SkillsAndExperienceSettingFieldValuesData {
        return copy(
            fieldGroups = fieldGroups.map { group ->
                group.copy(
                    fieldValues = group.fieldValues.map { field ->
                        field.copy(selected = selectedFieldValues.contains(field.key))
                    }
                )
            }
        )
    }
}
