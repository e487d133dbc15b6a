package io.test.android.api.response

import com.squareup.moshi.Json

data class SkillsAndExperienceSettingsInfo(
    @field:Json(name = "testing_and_programming_details")
    val engineeringSettings: EngineeringSettingsInfo? = null,

    @field:Json(name = "work_experience_details")
    val workExperienceDetails: WorkExperienceDetailsInfo? = null,

    @field:Json(name = "education_details")
    val educationDetails: EducationDetailsInfo? = null
)
