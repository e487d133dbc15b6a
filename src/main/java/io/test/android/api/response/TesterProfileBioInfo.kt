/*
 * Describes one bio field read from JSON, with its key, label, current value, placeholder and hint
 * text.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * editable is a nullable Boolean, so null stays distinct from false.
 */
data class TesterProfileBioInfo(
    @SerializedName(name = "key") val key: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "value") val value: String? = null,
    @SerializedName(name = "placeholder") val placeholder: String? = null,
    @SerializedName(name = "hint") val hint: String? = null,
    @SerializedName(name = "editable") val editable: Boolean? = null
)
