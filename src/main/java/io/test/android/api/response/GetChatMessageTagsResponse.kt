/*
 * Reads the "recipients" JSON array into the tags property, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetChatMessageTagsResponse(
    @Json(name = "recipients")
    val tags: List<ChatMessageTagInfo>? = null
)
