package io.test.android.api.request

import com.squareup.moshi.Json

/**
 * Class for removing user profile avatar.
 */
data class RemoveAvatarRequest(
    @Json(name = "file")
    val file: String? = null
)
