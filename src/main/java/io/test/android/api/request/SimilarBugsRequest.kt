package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.BugDetails

data class SimilarBugsRequest(
    @e_2(name = "bug")
    var bug: BugInfo
) {
    constructor(details: BugDetails?) : this(
        BugInfo(
            bugType = details?.bugType ?: "",
            title = details?.title ?: "",
            url = details?.url ?: "",
            steps = details?.steps?.filter { it.description.isNotBlank() } ?: emptyList()
        )
    )
}
