/*
 * Moshi model of a work-experience section: a title, an employment-status setting and employment
 * history, each of them nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class WorkExperienceDetailsInfo(
    @JsonName(name = "title")
    val title: String? = null,
    @JsonName(name = "employment_status")
    val employmentStatus: SelectableTextFieldSettingInfo? = null,
    @JsonName(name = "employment_places")
    val employmentHistory: EmploymentHistoryInfo? = null
)
