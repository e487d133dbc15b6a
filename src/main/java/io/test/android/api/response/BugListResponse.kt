/*
 * Decodes a list of bugs together with its meta block from JSON.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

import io.test.android.data.model.Bug

data class BugListResponse(
    @Json(name = "bugs")
    val bugs: List<Bug>?,
    @Json(name = "meta")
    val meta: Meta? = Meta()
)
