package io.test.android.api.response

import json.SerializedName

data class DeleteTestCaseBugResponse(
    @SerializedName(name = "status") val statusCode: Int? = null
)
