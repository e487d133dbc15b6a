package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PermissionWithAttributes(
    @e_2(name = "allowed") val isAllowed: Boolean,
    @e_2(name = "allowed_without_test_session") val allowedWithoutTestSession: Boolean? = null,
    @e_2(name = "permitted_attributes") val permittedAttributes: List<String>? = null,
)
