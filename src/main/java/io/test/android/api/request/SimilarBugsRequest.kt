/*
 * Builds the body for a similar-bugs lookup from an optional set of bug details.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.BugDetails

data class SimilarBugsRequest(
    @Json(name = "bug")
    var bug: BugInfo
) {
    /**
     * With null details every text field becomes "" and the step list is empty; steps with blank
     * descriptions are always dropped.
     */
    constructor(details: BugDetails?) : this(
        BugInfo(
            bugType = details?.bugType ?: "",
            title = details?.title ?: "",
            url = details?.url ?: "",
            steps = details?.steps?.filter { it.description.isNotBlank() } ?: emptyList()
        )
    )
}
