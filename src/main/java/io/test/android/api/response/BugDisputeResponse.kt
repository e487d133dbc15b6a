/*
 * Wraps the BugDispute under the bug_dispute JSON key, declared non-null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugDisputeResponse(
    @Json(name = "bug_dispute")
    val bugDispute: BugDispute
)
