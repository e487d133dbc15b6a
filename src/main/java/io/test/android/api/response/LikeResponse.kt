/*
 * Parses a like: its id and nested liker object, both null when missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LikeResponse(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "liker")
    val liker: Liker? = null
)
