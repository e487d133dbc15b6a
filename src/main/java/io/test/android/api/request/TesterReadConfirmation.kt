package io.test.android.api.request

import D7.e_2

data class TesterReadConfirmation(
    @e_2(name = "id")
    val id: String? = "",

    @e_2(name = "test_feature_id")
    val testFeatureId: String?,

    @e_2(name = "test_cycle_id")
    val testCycleId: String? = ""
)
