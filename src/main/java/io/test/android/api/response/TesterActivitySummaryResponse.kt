/*
 * Moshi model for a tester activity summary.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * When omitted, activities defaults to an empty list and the submitted count defaults to null.
 */
data class TesterActivitySummaryResponse(
    @Json(name = "activities") val activities: List<TesterActivityInfo> = emptyList(),
    @Json(name = "submitted_activities") val submittedActivitiesCount: Int? = null
)
