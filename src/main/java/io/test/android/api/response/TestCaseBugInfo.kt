/*
 * Moshi-mapped bug linked to a test case; all fields default to null when missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCaseBugInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "bug_type") val bugType: BugType? = null,
)
