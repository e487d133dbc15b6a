/*
 * Decodes a list of test cases into the meta and activities members of TesterActivityListResponse,
 * and a missing data key gives an empty list.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterTestCaseListResponse(
    @Json(name = "meta") override val meta: ActivityListMeta? = null,
    @Json(name = "data") override val activities: List<ActivityTestCaseInfo>? = emptyList()
) : TesterActivityListResponse()
