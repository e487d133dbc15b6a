/*
 * Builds the JSON body that sends a bug report's text fields to be optimized, with every field
 * nullable and defaulting to null. The secondary constructor fills it from a BugDetails and a test
 * cycle id, so callers need not copy each field by hand.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.BugDetails

data class BugDetailsToOptimize(
    @Json(name = "test_cycle_id")
    val testCycleId: String? = null,
    @Json(name = "test_feature_id")
    val featureId: String? = null,
    @Json(name = "input_language")
    val inputLanguage: String? = null,
    @Json(name = "bug_type")
    val bugType: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "expected_result")
    val expectedResult: String? = null,
    @Json(name = "actual_result")
    val actualResult: String? = null,
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "steps")
    val steps: List<String>? = null
) {
    /**
     * A null details gives null for everything except testCycleId; the URL is sent as "location",
     * and steps become a list of their descriptions.
     */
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
