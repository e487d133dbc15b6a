/*
 * Builds the bug section of a course task submission from a list of form field entries, and Moshi
 * serializes it under the snake_case keys given in the annotations. The secondary constructor
 * looks up each field by its BugFieldType through the companion helpers. Those helpers turn
 * missing, blank or wrongly typed values into null. Steps become one step submission object per
 * StepsSubItem.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.CourseBugFieldData
import io.test.android.data.model.StepsSubItem

data class CourseTaskBriveVikInfo(
    @Json(name = "severity")
    val severity: String? = null,

    @Json(name = "bug_type")
    val bugType: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "result_description")
    val actualResult: String? = null,

    @Json(name = "expected_result")
    val expectedResult: String? = null,

    @Json(name = "bug_steps_attributes")
    val steps: List<CourseTaskBugStepSubmissionInfo>? = null
) {

    /**
     * When several entries share a type, only the first one found is used, and the list is scanned
     * once for each field.
     */
    constructor(submissionFields: List<CourseBugFieldData>): this(
        severity = getValue(submissionFields, BugFieldType.BUG_FIELD_SEVERITY),
        bugType = getValue(submissionFields, BugFieldType.BUG_FIELD_BUG_TYPE),
        title = getValue(submissionFields, BugFieldType.BUG_FIELD_TITLE),
        url = getValue(submissionFields, BugFieldType.BUG_FIELD_URL),
        actualResult = getValue(submissionFields, BugFieldType.BUG_FIELD_ACTUAL_RESULT),
        expectedResult = getValue(submissionFields, BugFieldType.BUG_FIELD_EXPECTED_RESULT),
        steps = getSteps(submissionFields)
    )

    companion object {
        // String value of the first field of the given type, or null when missing or blank
        private fun getValue(submissionFields: List<CourseBugFieldData>, bugFieldType: BugFieldType): String? {
            // A submitValue that is not a String, such as a list, gives null through the safe cast
            // instead of throwing.
            val value = submissionFields.find { it.bugFieldType == bugFieldType }?.submitValue as? String
            // A whitespace-only value like "  " is treated the same as a missing field.
            return value?.takeIf { value.isNotBlank() }
        }

        private fun getSteps(submissionFields: List<CourseBugFieldData>): List<CourseTaskBugStepSubmissionInfo>? {
            // List elements that are not StepsSubItem are dropped, and an empty result becomes
            // null, so a missing steps field and a list with no usable items give the same output.
            return (submissionFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_STEPS }?.submitValue as? List<*>)
                ?.filterIsInstance<StepsSubItem>()
                ?.map { CourseTaskBugStepSubmissionInfo(it.value) }
                ?.takeIf { it.isNotEmpty() }
        }
    }

}
