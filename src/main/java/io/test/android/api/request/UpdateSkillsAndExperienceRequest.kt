/*
 * Request body for updating a tester's skills and experience, with each property mapped to a
 * snake_case JSON key through Moshi's @Json names and defaulting to null.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import app.skills.SelectableField

/**
 * The secondary constructor sets a property only when fieldKey equals that property's
 * SelectableField key and the select mode matches. Example: EDUCATION_LEVEL.key with values [a, b]
 * and isMultiSelect false gives educationLevel = a. An empty list, or isMultiSelect true for that
 * key, leaves every property null.
 */
data class UpdateSkillsAndExperienceRequest(
    @Json(name = "testing_fields")
    val testingFields: List<String>? = null,
    @Json(name = "programming_languages")
    val programmingLanguages: List<String>? = null,
    @Json(name = "fields_of_study")
    val studyFields: List<String>? = null,
    @Json(name = "employment_status")
    val employmentStatus: String? = null,
    @Json(name = "education_level")
    val educationLevel: String? = null,
    @Json(name = "years_of_experience")
    val experienceYears: String? = null,
) {

    // Multi-select fields take the whole list, single-select fields take only the first value.
    constructor(
        fieldKey: String,
        values: List<String>,
        isMultiSelect: Boolean
    ) : this(
        testingFields = if (isMultiSelect && fieldKey == SelectableField.TESTING_FIELDS.key) values else null,
        programmingLanguages = if (isMultiSelect && fieldKey == SelectableField.PROGRAMMING_LANGUAGES.key) values else null,
        studyFields = if (isMultiSelect && fieldKey == SelectableField.STUDY_FIELDS.key) values else null,
        employmentStatus = if (!isMultiSelect && fieldKey == SelectableField.EMPLOYMENT_STATUS.key) values.firstOrNull() else null,
        educationLevel = if (!isMultiSelect && fieldKey == SelectableField.EDUCATION_LEVEL.key) values.firstOrNull() else null,
        experienceYears = if (!isMultiSelect && fieldKey == SelectableField.EXPERIENCE_YEARS.key) values.firstOrNull() else null
    )
}
