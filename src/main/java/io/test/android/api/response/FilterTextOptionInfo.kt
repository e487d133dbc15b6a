/*
 * A filter choice whose string key and name both default to empty strings.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class FilterTextOptionInfo(
    @SerializedName(name = "key")
    var key: String = "",
    @SerializedName(name = "name")
    var name: String = ""
)
