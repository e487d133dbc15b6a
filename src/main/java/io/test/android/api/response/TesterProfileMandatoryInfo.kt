/*
 * Holds the mandatory profile section read from JSON: a title, a description and the required
 * items.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * The JSON key items maps to mandatoryItems.
 */
data class TesterProfileMandatoryInfo(
    @SerializedName(name = "title") val title: String? = null,
    @SerializedName(name = "description") val description: String? = null,
    @SerializedName(name = "items") val mandatoryItems: List<MandatoryProfileItemInfo>? = null
)
