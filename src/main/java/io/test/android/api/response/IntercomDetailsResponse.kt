package io.test.android.api.response

import json.SerializedName

data class IntercomDetailsResponse(
    @SerializedName(name = "intercom_details")
    var intercomInfo: IntercomDetailsInfo? = null
)
