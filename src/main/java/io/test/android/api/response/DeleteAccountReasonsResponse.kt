/*
 * Moshi model pairing a leave-reason key with its label; both default to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class DeleteAccountReasonsResponse(
    @SerializedName(name = "leave_reason") val reasonKey: String? = null,
    @SerializedName(name = "label") val reasonText: String? = null
)
