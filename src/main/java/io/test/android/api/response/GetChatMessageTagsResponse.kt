package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class GetChatMessageTagsResponse(
    @e_2(name = "recipients")
    val tags: List<ChatMessageTagInfo>? = null
)
