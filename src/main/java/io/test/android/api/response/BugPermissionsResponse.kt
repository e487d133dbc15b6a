/*
 * Wraps the BugPermission object found under the JSON key bug_permission.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugPermissionsResponse(
    @Json(name = "bug_permission")
    var bugPermission: BugPermission
)
