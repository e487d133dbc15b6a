package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class WorkExperienceDetailsInfo(
    @field:JsonName(name = "title")
    val title: String? = null,
    @field:JsonName(name = "employment_status")
    val employmentStatus: SelectableTextFieldSettingInfo? = null,
    @field:JsonName(name = "employment_places")
    val employmentHistory: EmploymentHistoryInfo? = null
)
