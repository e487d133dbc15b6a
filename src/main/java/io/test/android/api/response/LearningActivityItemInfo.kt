/*
 * One condition row: a description and the "is_met" flag, which is null rather than false when
 * absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LearningActivityItemInfo(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "is_met")
    val completed: Boolean? = null
)
