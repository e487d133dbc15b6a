package io.test.android.api.response

import json.SerializedName

data class IdFieldInfo(
    @SerializedName(name = "id")
    val id: String? = null
)
