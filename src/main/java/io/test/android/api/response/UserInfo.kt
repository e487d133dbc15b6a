/*
 * Holds a user's profile as Moshi decodes it from a JSON object, with each property bound to the
 * snake_case key named in its annotation.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Only epamTester and status are non-nullable and have no defaults; every other field is nullable
 * with a null default.
 */
data class UserInfo (
        @JsonName(name = "id")
        val id: String? = null,
        @JsonName(name = "first_name")
        val firstName: String? = null,
        @JsonName(name = "last_name")
        val lastName: String? = null,
        @JsonName(name = "display_name")
        val displayName: String? = null,
        @JsonName(name = "email")
        val email: String? = null,
        @JsonName(name = "avatar_url")
        val avatarUrl: String? = null,
        @JsonName(name = "api_token")
        val apiToken : String? = null,
        @JsonName(name = "intercom_hmac")
        val intercomHash: String? = null,
        @JsonName(name = "epam")
        val epamTester: Boolean,
        @JsonName(name = "status")
        val status: String
)
