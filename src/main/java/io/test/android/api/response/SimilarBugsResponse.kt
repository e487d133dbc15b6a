package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SimilarBugsResponse(
    @field:JsonName(name = "meta")
    val meta: Meta?,

    @field:JsonName(name = "bugs")
    var bugs: List<BugReport>?
)
