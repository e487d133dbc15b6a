/*
 * Holds one campaign decoded by Moshi, with each property bound to the JSON key in its @Json
 * annotation. Every property is nullable and defaults to null, so absent keys stay null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

/**
 * Requested languages come as a single string, while requested devices and past tests are lists of
 * nested objects.
 */
data class TesterCampaignInfo(
  @Json(name = "id")
  val id: String? = null,

  @Json(name = "name")
  val name: String? = null,

  @Json(name = "description")
  val description: String? = null,

  @Json(name = "logo_url")
  val logoUrl: String? = null,

  @Json(name = "status")
  val status: String? = null,

  @Json(name = "match_languages")
  val languagesAccepted: Boolean? = null,

  @Json(name = "match_devices")
  val devicesAccepted: Boolean? = null,

  @Json(name = "requested_languages")
  val requestedLanguages: String? = null,

  @Json(name = "requested_devices")
  val requestedDevices: List<DeviceRequirementInfo>? = null,

  @Json(name = "language_configuration_url")
  val languageConfigUrl: String? = null,

  @Json(name = "device_configuration_url")
  val deviceConfigUrl: String? = null,

  @Json(name = "past_tests")
  val pastTests: List<ActivityTestInfo>? = null
)
