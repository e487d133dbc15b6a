/*
 * Moshi body confirming a read; testFeatureId has no default, so every caller must pass it.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class TesterReadConfirmation(
    @Json(name = "id")
    val id: String? = "",

    @Json(name = "test_feature_id")
    val testFeatureId: String?,

    @Json(name = "test_cycle_id")
    val testCycleId: String? = ""
)
