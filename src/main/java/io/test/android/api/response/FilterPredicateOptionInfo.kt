/*
 * A filter choice keyed by a Boolean, defaulting to false with an empty name.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class FilterPredicateOptionInfo(
    @SerializedName(name = "key")
    var key: Boolean = false,
    @SerializedName(name = "name")
    var name: String = ""
)
