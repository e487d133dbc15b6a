/*
 * Wraps the campaigns array of a response; it stays null when the key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterCampaignsResponse(
  @Json(name = "campaigns")
  val campaigns: List<TesterCampaignInfo>? = null
)
