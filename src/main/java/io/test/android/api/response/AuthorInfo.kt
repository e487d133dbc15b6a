package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Basic info about an author.
 */
data class AuthorInfo(
    @field:JsonName(name = "id")
    val id: String? = null,
    @field:JsonName(name = "name")
    val name: String? = null,
    @field:JsonName(name = "avatar_url")
    val avatarUrl: String? = null,
    @field:JsonName(name = "display_name")
    val displayName: String? = null
)
