/*
 * Turns an education response into a header and an ordered list of selectable fields for display.
 */
package io.test.android.data.model

import io.test.android.api.response.EducationDetailsInfo

data class EducationDetailsData(
    val header: String = "",
    val settingFields: List<SkillsExperienceFieldData> = emptyList()
) {
    constructor(info: EducationDetailsInfo?) : this(
        header = info?.title.orEmpty(),
        settingFields = listOfNotNull(
            info?.educationLevel?.let { SkillsExperienceFieldData.SelectableTextField(it) },
            info?.studiedFields?.let { SkillsExperienceFieldData.SelectableTextField(it) },
        ).sortedBy { it.position }
    )

    /**
     * Needs both a non-blank header and at least one field.
     */
    fun isNotEmpty(): Boolean = header.isNotBlank() && settingFields.isNotEmpty()
}
