package io.test.android.api.request

import D7.e_2

/**
 * Class for removing user profile avatar.
 */
data class RemoveAvatarRequest(
    @e_2(name = "file")
    val file: String? = null
)
