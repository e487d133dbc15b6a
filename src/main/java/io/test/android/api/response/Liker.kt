/*
 * Parses the liker object of a like response: avatar URL, id, name and type as optional strings.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class Liker(
    @Json(name = "avatar_url")
    val avatarUrl: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "liker")
    val liker: String? = null
)
