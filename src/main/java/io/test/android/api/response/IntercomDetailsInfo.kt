package io.test.android.api.response

import json.SerializedName

data class IntercomDetailsInfo(
    @SerializedName(name = "hmac")
    var testerHash: String? = null,
    @SerializedName(name = "epam")
    var epamTester: Boolean? = null
)
