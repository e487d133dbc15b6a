/*
 * Holds one chat message tag entry, read from JSON by Moshi.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class ChatMessageTagInfo(
    @Json(name = "screenname") val name: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "tag") val tag: String? = null,
)
