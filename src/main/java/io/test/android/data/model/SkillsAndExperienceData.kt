/*
 * Holds the engineering, work experience and education settings as one immutable value. It is
 * built either from default sections or from a nullable response, where each of the three sections
 * goes to its own data type's constructor.
 */
package io.test.android.data.model

import io.test.android.api.response.SkillsAndExperienceSettingsInfo

data class SkillsAndExperienceData(
    val engineeringSettings: EngineeringSettingsData = EngineeringSettingsData(),
    val workExperienceSettings: WorkExperienceDetailsData = WorkExperienceDetailsData(),
    val educationSettings: EducationDetailsData = EducationDetailsData(),
) {
    /**
     * A null info still yields all three section objects, each one constructed from a null
     * argument.
     */
    constructor(info: SkillsAndExperienceSettingsInfo?) : this(
        EngineeringSettingsData(info?.engineeringSettings),
        WorkExperienceDetailsData(info?.workExperienceDetails),
        EducationDetailsData(info?.educationDetails),
    )

    /**
     * True once any single section reports content. Evaluation stops at the first non-empty
     * section.
     */
    fun isNotEmpty(): Boolean {
        return engineeringSettings.isNotEmpty()
                || workExperienceSettings.isNotEmpty()
                || educationSettings.isNotEmpty()
    }
}
