/*
 * Holds the filter JSON object and an error string; neither has a default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class FilterOptionsResponse(
    @SerializedName(name = "filter")
    var filterOptions: FilterOptionsInfo?,
    var error: String?
)
