package io.test.android.api.response

import com.squareup.moshi.Json

internal data class TesterCampaignsResponse(
  @Json(name = "campaigns")
  val campaigns: List<TesterCampaignInfo>? = null
)
