package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Wrapper for [TestPermission] as it appears in the JSON response.
 *
 * @see [TestPermission]
 */
data class TestPermissionResponse(
    /**
     * The wrapped object.
     */
    @Json(name = "test_permission")
    var testPermission: TestPermission
)
