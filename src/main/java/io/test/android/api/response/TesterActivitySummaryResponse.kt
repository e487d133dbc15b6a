package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterActivitySummaryResponse(
    @e_2(name = "activities") val activities: List<TesterActivityInfo> = emptyList(),
    @e_2(name = "submitted_activities") val submittedActivitiesCount: Int? = null
)
