/*
 * Pairs an optional name string with an optional label string.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class NameAndLabelFieldInfo(
    @SerializedName(name = "name") val name: String? = null,
    @SerializedName(name = "label") val label: String? = null
)
