/*
 * Holds a parcelable device requirement, built from defaults or from either of two API response
 * types. Each nested response is mapped into its own model, and nulls become empty strings or
 * lists. The getters then build display text and an icon name from the OS and category fields, and
 * deviceCategoryTypeName reads osNameText.
 */
package io.test.android.data.model

import android.os.Parcelable

import io.test.android.api.response.DeviceRequirementInfo
import io.test.android.api.response.ReportedDevice

import kotlinx.parcelize.Parcelize

@Parcelize
data class RequirementData constructor(
    val id: String = "",
    val deviceId: String = "",

    val isBrowserBased: Boolean = false,
    val browsers: List<BrowserData> = emptyList(),
    val category: CategoryData = CategoryData(),
    val deviceData: List<DeviceData> = emptyList(),
    val device: DeviceData = DeviceData(),
    val vendor: VendorData = VendorData(),
    val operatingSystem: OperatingSystemData = OperatingSystemData(),
    val minOperatingSystem: OperatingSystemData = OperatingSystemData(),
    val maxOperatingSystem: OperatingSystemData = OperatingSystemData(),
    val operatingSystemVersion: OperatingSystemVersionData = OperatingSystemVersionData()
) : Parcelable {

    /**
     * Built from DeviceRequirementInfo, this fills the deviceData list and leaves deviceId and
     * device at their defaults. A null argument gives an empty id and empty lists, while the
     * nested model constructors still receive null.
     */
    constructor(device: DeviceRequirementInfo?) : this(
        id = device?.id ?: "",
        isBrowserBased = device?.isBrowserBased ?: false,
        browsers = device?.browsers?.map { BrowserData(it) } ?: emptyList(),
        category = CategoryData(device?.category),
        deviceData = device?.devices?.map { DeviceData(it) } ?: emptyList(),
        vendor = VendorData(device?.vendor),
        operatingSystem = OperatingSystemData(device?.operatingSystem),
        minOperatingSystem = OperatingSystemData(device?.minOperatingSystem),
        maxOperatingSystem = OperatingSystemData(device?.maxOperatingSystem),
        operatingSystemVersion = OperatingSystemVersionData(device?.operatingSystemVersion)
    )

    /**
     * Built from ReportedDevice, this fills deviceId and the single device, always sets
     * isBrowserBased to false, and leaves deviceData empty.
     */
    constructor(device: ReportedDevice?) : this(
        id = device?.id ?: "",
        deviceId = device?.deviceId ?: "",
        isBrowserBased = false,
        browsers = device?.browsers?.map { BrowserData(it) } ?: emptyList(),
        category = CategoryData(device?.category),
        device = DeviceData(device?.device),
        vendor = VendorData(device?.vendor),
        operatingSystem = OperatingSystemData(device?.operatingSystem),
        minOperatingSystem = OperatingSystemData(device?.minOperatingSystem),
        maxOperatingSystem = OperatingSystemData(device?.maxOperatingSystem),
        operatingSystemVersion = OperatingSystemVersionData(device?.operatingSystemVersion)
    )

    /**
     * For example, OS "Android" with minimum "10" gives "Android 10 and higher", and with no
     * minimum but version "12" it gives "Android 12". A blank OS name gives "" whatever the
     * versions are.
     */
    val osNameText: String
        get() = when {
            operatingSystem.name.isBlank() -> ""
            else -> {
                var minOsVersionName = ""

                if (minOperatingSystem.name.isNotBlank()) {
                    minOsVersionName = minOperatingSystem.name + " and higher"
                }

                // Without a minimum version, fall back to the exact version name
                if (minOsVersionName.isBlank())
                    minOsVersionName = operatingSystemVersion.name

                operatingSystem.name + " " + minOsVersionName
            }
        }

    val deviceCategoryTypeName: String
        get() {
            val categoryPrefix = if (category.name.isNotBlank()) category.name + " |" else ""
            // For example, category "Phone" with OS text "Android 12" gives "Phone | Android 12".
            // Blank OS text returns just the category name.
            return if (osNameText.isBlank()) category.name else "$categoryPrefix $osNameText"
        }

    /**
     * Joins the category and OS keys, so "phone" and "android" give "ic_devices_phone_android".
     */
    val deviceIconName: String
        get() = "ic_devices_" + category.key + "_" + operatingSystem.key
}
