/*
 * Decodes "meta" and a "bug_types" list from one JSON response, and each one stays null when its
 * key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName
import io.test.android.data.model.SubmissionBugType

data class GetTestCycleBugTypesResponse(
    @SerializedName(name = "meta")
    val meta: BugReportAISuggestionMeta? = null,
    @SerializedName(name = "bug_types")
    val bugTypes: List<SubmissionBugType>? = null
)
