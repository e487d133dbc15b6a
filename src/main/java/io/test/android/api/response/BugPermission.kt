/*
 * Moshi maps a JSON object of per-action bug permissions onto these fields by the snake_case @Json
 * names.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Each field is nullable with a null default, so a key the JSON lacks can stay null.
 */
data class BugPermission(

    @Json(name = "delete")
    val deletePermission: PermissionWithAttributes? = null,

    @Json(name = "update")
    val updatePermission: PermissionWithAttributes? = null,

    @Json(name = "create_comment")
    val commentPermission: PermissionWithAttributes? = null,

    @Json(name = "reproduce")
    val reproducePermission: PermissionWithAttributes? = null,

    @Json(name = "dispute")
    val disputePermission: PermissionWithAttributes? = null,

    @Json(name = "access_improvement_suggestions")
    val accessSuggestions: PermissionWithAttributes? = null,

    @Json(name = "create_improvement_suggestion")
    val createSuggestions: PermissionWithAttributes? = null,
)
