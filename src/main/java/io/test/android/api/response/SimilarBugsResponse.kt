/*
 * Moshi-mapped response holding metadata and a replaceable, nullable list of bug reports.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SimilarBugsResponse(
    @JsonName(name = "meta")
    val meta: Meta?,

    @JsonName(name = "bugs")
    var bugs: List<BugReport>?
)
