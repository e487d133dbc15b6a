/*
 * Campaign requirement for requested devices, with its string resources and an action key passed
 * to the base class.
 */
package io.test.android.data.model

import io.test.android.R

/**
 * Missing campaign devices information.
 *
 */
data class MissingDeviceDetails(val devices: List<RequirementData>)
  : CampaignRequirement(R.string.label_requested_devices, R.string.note_add_campaign_devices,
                        R.string.message_campaign_no_devices_yet, R.string.label_add_devices, "add_devices") {
  override val isEmpty: Boolean
    get() = devices.isEmpty()
}
