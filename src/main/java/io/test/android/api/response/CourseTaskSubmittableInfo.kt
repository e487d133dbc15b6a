/*
 * Moshi reads a name and a list of BugTypeField entries; either stays null when its key is
 * missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.BugTypeField

data class CourseTaskSubmittableInfo(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "fields")
    val fields: List<BugTypeField>? = null,
)
