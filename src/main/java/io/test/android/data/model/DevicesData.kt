/*
 * Parcelable, mutable wrapper of a requirement id and its RequirementData, with one secondary
 * constructor for each API shape: requested device, reported device, plain device info and device
 * configuration. Each maps a nullable source into the nested requirement types, falling back to
 * empty strings and empty lists.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.DeviceConfigurationInfo
import io.test.android.api.response.DeviceInfo
import io.test.android.api.response.ReportedDevice
import io.test.android.api.response.RequestedDevice
import kotlinx.parcelize.Parcelize

@Parcelize
data class DevicesData(
    var requirementId: String = "",
    var requirement: RequirementData = RequirementData()
) : Parcelable {

    constructor(requestedDevice: RequestedDevice?) : this(
        requirementId = requestedDevice?.requirementId.orEmpty(),
        requirement = RequirementData(requestedDevice?.requirement)
    )

    /**
     * The reported device's own id serves as the requirement id.
     */
    constructor(reportedDevice: ReportedDevice?) : this(
        requirementId = reportedDevice?.id.orEmpty(),
        requirement = RequirementData(reportedDevice)
    )

    /**
     * Plain device info has no requirement behind it, so the id stays blank and only device,
     * category, vendor and operating system are filled.
     */
    constructor(deviceInfo: DeviceInfo?) : this(
        requirementId = "",
        requirement = RequirementData(
            device = DeviceData(
                id = deviceInfo?.id.orEmpty(),
                name = deviceInfo?.name.orEmpty(),
                iconName = deviceInfo?.iconName.orEmpty(),
            ),
            category = CategoryData(deviceInfo?.category),
            vendor = VendorData(deviceInfo?.vendor),
            operatingSystem = OperatingSystemData(deviceInfo?.operatingSystem)
        )
    )

    constructor(deviceConfigurationInfo: DeviceConfigurationInfo?) : this(
        requirementId = deviceConfigurationInfo?.id.orEmpty(),
        requirement = RequirementData(
            device = DeviceData(deviceConfigurationInfo),
            operatingSystemVersion = OperatingSystemVersionData(deviceConfigurationInfo?.osVersion),
            browsers = deviceConfigurationInfo?.browsers?.map { BrowserData(it) } ?: emptyList(),
            category = CategoryData(deviceConfigurationInfo?.device?.category),
            vendor = VendorData(deviceConfigurationInfo?.device?.vendor),
            operatingSystem = OperatingSystemData(deviceConfigurationInfo?.device?.operatingSystem)
        )
    )

    fun isEmpty(): Boolean {
        // Empty only when both device name and category name are blank, so a category alone keeps
        // it non-empty.
        return requirement.device.name.isBlank() && requirement.category.name.isBlank()
    }
}
