package io.test.android.api.response

import json.JsonName

data class CourseUnlockConditionStatusInfo(
    @field:JsonName(name = "description")
    val description: String? = null,

    @field:JsonName(name = "is_met")
    val filled: Boolean? = null
)
