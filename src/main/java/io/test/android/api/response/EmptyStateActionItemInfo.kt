package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class EmptyStateActionItemInfo(
    @field:SerializedName(name = "button_text") val actionName: String? = null,
    @field:SerializedName(name = "type") val actionType: String? = null,
    @field:SerializedName(name = "link") val externalLink: String? = null
)
