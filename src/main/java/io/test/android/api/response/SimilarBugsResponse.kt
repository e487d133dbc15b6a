package io.test.android.api.response

import serialization.JsonName

data class SimilarBugsResponse(
    @field:JsonName(name = "meta")
    val meta: Meta?,

    @field:JsonName(name = "bugs")
    var bugs: List<BugReport>?
)
