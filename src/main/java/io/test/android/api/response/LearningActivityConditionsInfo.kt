package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class LearningActivityConditionsInfo(
    @e_2(name = "description")
    val description: String? = null,
    @e_2(name = "items")
    val conditionItems: List<LearningActivityItemInfo>? = null
)
