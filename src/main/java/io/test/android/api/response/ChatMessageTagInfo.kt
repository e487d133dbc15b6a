package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class ChatMessageTagInfo(
    @e_2(name = "screenname") val name: String? = null,
    @e_2(name = "avatar_url") val avatarUrl: String? = null,
    @e_2(name = "tag") val tag: String? = null,
)
