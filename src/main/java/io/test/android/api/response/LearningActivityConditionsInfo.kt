/*
 * Parses an activity's conditions as a description plus the list from "items", either null when
 * missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LearningActivityConditionsInfo(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "items")
    val conditionItems: List<LearningActivityItemInfo>? = null
)
