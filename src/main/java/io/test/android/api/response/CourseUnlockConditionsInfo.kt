package io.test.android.api.response

import json.JsonName

data class CourseUnlockConditionsInfo(
    @field:JsonName(name = "description")
    val description: String?       = null,

    @field:JsonName(name = "conditions")
    val conditions : List<CourseUnlockConditionStatusInfo>? = null
)
