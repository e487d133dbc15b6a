/*
 * Bundles three optional sections of skills-and-experience settings: engineering, work experience
 * and education. Moshi maps each section from its own JSON key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class SkillsAndExperienceSettingsInfo(
    @Json(name = "testing_and_programming_details")
    val engineeringSettings: EngineeringSettingsInfo? = null,

    @Json(name = "work_experience_details")
    val workExperienceDetails: WorkExperienceDetailsInfo? = null,

    @Json(name = "education_details")
    val educationDetails: EducationDetailsInfo? = null
)
