package io.test.android.api.response

import D7.e_2

data class LearningActivityConditionsInfo(
    @field:e_2(name = "description")
    val description: String? = null,
    @field:e_2(name = "items")
    val conditionItems: List<LearningActivityItemInfo>? = null
)
