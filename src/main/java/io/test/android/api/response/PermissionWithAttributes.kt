/*
 * Permission flag with extras. "allowed" is required, while the session flag and the list of
 * permitted attribute names default to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class PermissionWithAttributes(
    @Json(name = "allowed") val isAllowed: Boolean,
    @Json(name = "allowed_without_test_session") val allowedWithoutTestSession: Boolean? = null,
    @Json(name = "permitted_attributes") val permittedAttributes: List<String>? = null,
)
