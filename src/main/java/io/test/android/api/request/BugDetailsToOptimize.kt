package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.BugDetails

data class BugDetailsToOptimize(
    @e_2(name = "test_cycle_id")
    val testCycleId: String? = null,
    @e_2(name = "test_feature_id")
    val featureId: String? = null,
    @e_2(name = "input_language")
    val inputLanguage: String? = null,
    @e_2(name = "bug_type")
    val bugType: String? = null,
    @e_2(name = "title")
    val title: String? = null,
    @e_2(name = "expected_result")
    val expectedResult: String? = null,
    @e_2(name = "actual_result")
    val actualResult: String? = null,
    @e_2(name = "location")
    val location: String? = null,
    @e_2(name = "steps")
    val steps: List<String>? = null
) {
    constructor(details: BugDetails?, testCycleId: String?) : this(
        testCycleId,
        details?.featureId,
        details?.inputLanguage,
        details?.bugType,
        details?.title,
        details?.expectedResult,
        details?.actualResult,
        details?.url,
        details?.steps?.map { it.description }
    )
}
