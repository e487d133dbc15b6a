package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Basic info about an author.
 */
data class AuthorInfo(
    @JsonName(name = "id")
    val id: String? = null,
    @JsonName(name = "name")
    val name: String? = null,
    @JsonName(name = "avatar_url")
    val avatarUrl: String? = null,
    @JsonName(name = "display_name")
    val displayName: String? = null
)
