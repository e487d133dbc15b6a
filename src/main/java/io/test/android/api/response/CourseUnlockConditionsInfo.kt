/*
 * Groups a course's unlock conditions under one shared description, with each list entry parsed as
 * a CourseUnlockConditionStatusInfo.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CourseUnlockConditionsInfo(
    @JsonName(name = "description")
    val description: String?       = null,

    @JsonName(name = "conditions")
    val conditions : List<CourseUnlockConditionStatusInfo>? = null
)
