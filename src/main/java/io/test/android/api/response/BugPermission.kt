package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugPermission(

    @e_2(name = "delete")
    val deletePermission: PermissionWithAttributes? = null,

    @e_2(name = "update")
    val updatePermission: PermissionWithAttributes? = null,

    @e_2(name = "create_comment")
    val commentPermission: PermissionWithAttributes? = null,

    @e_2(name = "reproduce")
    val reproducePermission: PermissionWithAttributes? = null,

    @e_2(name = "dispute")
    val disputePermission: PermissionWithAttributes? = null,

    @e_2(name = "access_improvement_suggestions")
    val accessSuggestions: PermissionWithAttributes? = null,

    @e_2(name = "create_improvement_suggestion")
    val createSuggestions: PermissionWithAttributes? = null,
)
