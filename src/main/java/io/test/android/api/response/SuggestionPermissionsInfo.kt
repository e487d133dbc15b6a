package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * This data class is used to break the parent response.
 */
data class SuggestionPermissionsInfo(
    @e_2(name = "update") val updatePermission: PermissionItemInfo? = null,
    @e_2(name = "react") val likeDislikePermission: PermissionItemInfo? = null,
)
