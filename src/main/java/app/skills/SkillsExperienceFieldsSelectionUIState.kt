/*
 * Holds immutable screen state for field selection: the selectable values, an error text, and the
 * empty-source and searching flags, replaced through copy.
 */
package app.skills

import io.test.android.data.model.SkillsAndExperienceSettingFieldValuesData

data class SkillsExperienceFieldsSelectionUIState(
    val selectableFields: SkillsAndExperienceSettingFieldValuesData = SkillsAndExperienceSettingFieldValuesData(),
    val errorMessage: String = "",
    val emptySource: Boolean = false,
    val searching: Boolean = false
) {
    val isMultiSelect: Boolean get() = selectableFields.isMultiSelect
}
