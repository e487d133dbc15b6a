/*
 * Nested test cycle of billing activity: an id and a category, each defaulting to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BillingItemActivityTestCycleInfo(
    @SerializedName(name = "id")
    val id: String? = null,
    @SerializedName(name = "category")
    val testCategory: String? = null
)
