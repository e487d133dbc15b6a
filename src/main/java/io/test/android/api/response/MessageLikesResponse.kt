/*
 * Moshi model holding a nullable list of likes from the likes key.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class MessageLikesResponse(
    @Json(name = "likes")
    val likes: List<LikeResponse>? = null
)
