package io.test.android.api.response

import D7.e_2

data class LearningActivityItemInfo(
    @field:e_2(name = "description")
    val description: String? = null,
    @field:e_2(name = "is_met")
    val completed: Boolean? = null
)
