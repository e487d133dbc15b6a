package io.test.android.api.response

import D7.e_2

internal data class GetChatMessageTagsResponse(
    @field:e_2(name = "recipients")
    val tags: List<ChatMessageTagInfo>? = null
)
