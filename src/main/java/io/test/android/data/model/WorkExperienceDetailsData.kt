/*
 * Turns a nullable WorkExperienceDetailsInfo into a header plus field models sorted by position,
 * adding an entry only for employment status or history when present.
 */
package io.test.android.data.model

import io.test.android.api.response.WorkExperienceDetailsInfo

data class WorkExperienceDetailsData(
    val header: String = "",
    val settingFields: List<SkillsExperienceFieldData> = emptyList()
) {
    constructor(
        info: WorkExperienceDetailsInfo?
    ): this(
        header = info?.title.orEmpty(),
        settingFields = buildList {
            info?.employmentStatus?.let { add(SkillsExperienceFieldData.SelectableTextField(it)) }
            info?.employmentHistory?.let { add(SkillsExperienceFieldData.EmploymentHistoryField(it)) }
        }.sortedBy { it.position }
    )

    /**
     * True only with a non-blank header and at least one field, so a title alone gives false.
     */
    fun isNotEmpty(): Boolean = header.isNotBlank() && settingFields.isNotEmpty()
}
