/*
 * Holds one empty-state action read from the JSON keys button_text, type and link; each value is
 * null when not set.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class EmptyStateActionItemInfo(
    @SerializedName(name = "button_text") val actionName: String? = null,
    @SerializedName(name = "type") val actionType: String? = null,
    @SerializedName(name = "link") val externalLink: String? = null
)
