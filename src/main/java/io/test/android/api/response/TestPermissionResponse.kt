package io.test.android.api.response

import com.squareup.moshi.Json as e_2

/**
 * Wrapper for [TestPermission] as it appears in the JSON response.
 *
 * @see [TestPermission]
 */
data class TestPermissionResponse(
    /**
     * The wrapped object.
     */
    @e_2(name = "test_permission")
    var testPermission: TestPermission
)
