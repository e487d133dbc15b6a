package io.test.android.api.request

import com.squareup.moshi.Json as e_2

/**
 * Class for removing user profile avatar.
 */
data class RemoveAvatarRequest(
    @e_2(name = "file")
    val file: String? = null
)
