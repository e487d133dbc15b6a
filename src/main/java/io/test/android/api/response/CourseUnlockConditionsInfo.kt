package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class CourseUnlockConditionsInfo(
    @field:JsonName(name = "description")
    val description: String?       = null,

    @field:JsonName(name = "conditions")
    val conditions : List<CourseUnlockConditionStatusInfo>? = null
)
