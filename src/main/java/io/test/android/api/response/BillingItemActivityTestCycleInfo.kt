package io.test.android.api.response

import json.SerializedName

data class BillingItemActivityTestCycleInfo(
    @field:SerializedName(name = "id")
    val id: String? = null,
    @field:SerializedName(name = "category")
    val testCategory: String? = null
)
