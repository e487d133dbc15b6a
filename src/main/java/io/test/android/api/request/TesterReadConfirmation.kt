package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class TesterReadConfirmation(
    @e_2(name = "id")
    val id: String? = "",

    @e_2(name = "test_feature_id")
    val testFeatureId: String?,

    @e_2(name = "test_cycle_id")
    val testCycleId: String? = ""
)
