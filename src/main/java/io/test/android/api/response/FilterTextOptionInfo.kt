package io.test.android.api.response

import serialization.SerializedName

data class FilterTextOptionInfo(
    @SerializedName(name = "key")
    var key: String = "",
    @SerializedName(name = "name")
    var name: String = ""
)
