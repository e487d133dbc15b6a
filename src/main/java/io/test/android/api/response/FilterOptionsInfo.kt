/*
 * Filter choices read from the JSON filter lists: features, severities and submitters carry string
 * keys, while available_for_reproduction carries Boolean keys.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class FilterOptionsInfo(
    @SerializedName(name = "features")
    val features: List<FilterTextOptionInfo>? = null,
    @SerializedName(name = "severities")
    val severities: List<FilterTextOptionInfo>? = null,
    @SerializedName(name = "submitters")
    val submitters: List<FilterTextOptionInfo>? = null,
    @SerializedName(name = "available_for_reproduction")
    val availableForReproduction: List<FilterPredicateOptionInfo>? = null
)
