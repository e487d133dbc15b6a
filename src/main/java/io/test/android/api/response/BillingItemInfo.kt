package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BillingItemInfo(
    @field:SerializedName(name = "id")
    val id: String? = null,
    @field:SerializedName(name = "amount")
    val amount: String? = null,
    @field:SerializedName(name = "status")
    val status: String? = null,
    @field:SerializedName(name = "title")
    val title: String? = null,
    @field:SerializedName(name = "activity")
    val activity: BillingItemActivityInfo? = null
)
