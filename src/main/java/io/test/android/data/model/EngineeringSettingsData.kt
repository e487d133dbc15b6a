/*
 * Turns an engineering response into a header and up to three selectable fields, ordered for
 * display.
 */
package io.test.android.data.model

import io.test.android.api.response.EngineeringSettingsInfo

data class EngineeringSettingsData(
    val header: String = "",
    val settingFields: List<SkillsExperienceFieldData> = emptyList()
) {
    constructor(info: EngineeringSettingsInfo?) : this(
        header = info?.title.orEmpty(),
        settingFields = listOfNotNull(
            info?.engineeringExperienceYears?.let { SkillsExperienceFieldData.SelectableTextField(it) },
            info?.testingFields?.let { SkillsExperienceFieldData.SelectableTextField(it) },
            info?.programmingLanguages?.let { SkillsExperienceFieldData.SelectableTextField(it) },
        ).sortedBy { it.position }
    )

    /**
     * Needs both a non-blank header and at least one field.
     */
    fun isNotEmpty(): Boolean = header.isNotBlank() && settingFields.isNotEmpty()
}
