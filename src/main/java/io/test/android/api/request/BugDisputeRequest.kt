/*
 * Nests a nullable BugDispute under the "bug_dispute" JSON key.
 */
package io.test.android.api.request

import com.squareup.moshi.Json

data class BugDisputeRequest(
    @Json(name = "bug_dispute")
    val bugDispute: BugDispute?
)
