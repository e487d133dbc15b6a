/*
 * Moshi-mapped bug type with a name, a label and its fields list, all defaulting to empty.
 */
package io.test.android.data.model

import com.squareup.moshi.Json

data class SubmissionBugType(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "label")
    val label: String = "",
    @Json(name = "fields")
    val fields: List<BugTypeField> = emptyList(),
)
