package io.test.android.api.response

import json.SerializedName

data class DeleteAccountReasonsResponse(
    @SerializedName(name = "leave_reason") val reasonKey: String? = null,
    @SerializedName(name = "label") val reasonText: String? = null
)
