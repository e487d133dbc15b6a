/*
 * Holds one section of a response read by Moshi: a type, a title and its items, which come from
 * the "items" key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class BrineTroSectionInfo(
    @SerializedName(name = "type") val type: String? = null,
    @SerializedName(name = "title") val title: String? = null,
    @SerializedName(name = "items") val sectionItems: List<BrineTroSectionItemInfo>? = null
)
