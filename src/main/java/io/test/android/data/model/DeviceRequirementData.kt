/*
 * Parcelable holder of device choices and a browser-required flag, built from nullable
 * requirements info where missing parts become an empty list and false, and able to narrow the
 * devices to what was picked.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.DeviceRequirementsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceRequirementData(
    val devices: List<DeviceData> = emptyList(),
    val browsersRequired: Boolean = false
) : Parcelable {

    constructor(deviceRequirementsInfo: DeviceRequirementsInfo?) : this(
        devices = deviceRequirementsInfo?.deviceConfigs?.map { deviceConfig ->
            DeviceData(deviceConfig)
        } ?: emptyList(),
        browsersRequired = deviceRequirementsInfo?.browserRequired ?: false
    )

    /**
     * Returns a list of devices that are marked as selected
     * or have at least one selected browser.
     */
    fun getSelectedDevicesWithSelectedBrowsers(): List<DeviceData> {
        return devices
            .filter { it.isSelected || it.browsers.any { browser -> browser.selected } }
            .map {
                // Only selected browsers survive, so a selected device with no selected browsers
                // returns with an empty list; copy leaves the stored device unchanged.
                val selectedBrowsers = it.browsers.filter { browser -> browser.selected }
                it.copy(browsers = selectedBrowsers)
            }
    }
}
