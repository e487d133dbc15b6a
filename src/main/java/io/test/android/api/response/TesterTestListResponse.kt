/*
 * Moshi model of a test-activity list page: "data" fills the inherited activities list and "meta"
 * the list metadata.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterTestListResponse(
    @Json(name = "meta")
    override val meta: ActivityListMeta? = null,
    @Json(name = "data")
    override val activities: List<ActivityTestInfo>? = emptyList()
) : TesterActivityListResponse()
