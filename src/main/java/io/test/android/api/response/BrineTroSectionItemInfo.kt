/*
 * Holds one item of a section. It carries texts, an icon URL, a link and its conditions, and Moshi
 * maps each one from a JSON key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null and callers must check it.
 */
data class BrineTroSectionItemInfo(
    @SerializedName(name = "key") val key: String? = null,
    @SerializedName(name = "title") val title: String? = null,
    @SerializedName(name = "description") val description: String? = null,
    @SerializedName(name = "button_text") val actionText: String? = null,
    @SerializedName(name = "icon_url") val iconUrl: String? = null,
    @SerializedName(name = "link") val externalLink: String? = null,
    @SerializedName(name = "conditions") val sectionItemConditions: List<BrineTroSectionItemConditionInfo>? = null
)
