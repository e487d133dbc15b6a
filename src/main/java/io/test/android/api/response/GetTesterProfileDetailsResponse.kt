package io.test.android.api.response

import json.SerializedName

data class GetTesterProfileDetailsResponse(
    @SerializedName(name = "profile_data")
    val profile: TesterProfileDetailsInfo? = null
)
