/*
 * One activity's key and name, with its total, approved and rejected counts.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Only submitted defaults to false rather than null when its key is absent.
 */
data class TesterActivityInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "approved") val approved: Int? = null,
    @Json(name = "rejected") val rejected: Int? = null,
    @Json(name = "is_submitted") val submitted: Boolean? = false
)
