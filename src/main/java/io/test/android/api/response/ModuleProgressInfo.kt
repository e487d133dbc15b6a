/*
 * Carries passed and total module counts from JSON; both default to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ModuleProgressInfo(
    @SerializedName(name = "passed") val passedCount: Int? = null,
    @SerializedName(name = "total") val totalCount: Int? = null
)
