/*
 * Wraps one named group of selectable key-value fields, converting a nullable response group's
 * values one by one into SelectableKeyValueFieldData.
 */
package io.test.android.data.model

import io.test.android.api.response.SkillsAndExperienceFieldGroupInfo

data class SkillsAndExperienceFieldGroupData(
    val name: String = "",
    val fieldValues: List<SelectableKeyValueFieldData> = emptyList(),
) {

    /**
     * A null info or a missing name or value list falls back to the default name and no fields.
     */
    constructor(info: SkillsAndExperienceFieldGroupInfo?) : this (
        name = info?.name ?: "",
        fieldValues = info?.fieldValues?.map { SelectableKeyValueFieldData(it) } ?: emptyList(),
    )

    /**
     * A group with no fields gives false.
     */
    fun isNotEmpty(): Boolean {
        return fieldValues.any { it.isNotEmpty() }
    }
}
