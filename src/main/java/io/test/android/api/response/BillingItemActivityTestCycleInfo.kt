package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BillingItemActivityTestCycleInfo(
    @field:SerializedName(name = "id")
    val id: String? = null,
    @field:SerializedName(name = "category")
    val testCategory: String? = null
)
