package io.test.android.api.response

import serialization.SerializedName

data class FilterOptionsResponse(
    @SerializedName(name = "filter")
    var filterOptions: FilterOptionsInfo?,
    var error: String?
)
