/*
 * Holds one condition of a section item. Moshi maps the "is_met" key into the filled flag, and
 * every field may be null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BrineTroSectionItemConditionInfo(
    @SerializedName(name = "description") val description: String? = null,
    @SerializedName(name = "hint") val hint: String? = null,
    @SerializedName(name = "is_met") val filled: Boolean? = null
)
