/*
 * One billing entry with id, status, title and a nested activity record; every field is nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BillingItemInfo(
    @SerializedName(name = "id")
    val id: String? = null,
    @SerializedName(name = "amount")
    val amount: String? = null,
    @SerializedName(name = "status")
    val status: String? = null,
    @SerializedName(name = "title")
    val title: String? = null,
    @SerializedName(name = "activity")
    val activity: BillingItemActivityInfo? = null
)
