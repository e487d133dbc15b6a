package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * This data class is used to break the parent response.
 */
data class SuggestionPermissionsInfo(
    @Json(name = "update") val updatePermission: PermissionItemInfo? = null,
    @Json(name = "react") val likeDislikePermission: PermissionItemInfo? = null,
)
