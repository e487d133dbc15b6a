/*
 * Pairs a device id and name with its browser entries, and can be built from an options field,
 * starting unselected.
 */
package io.test.android.data.model

data class BugDeviceData(
    val deviceId: String = "",
    val deviceName: String = "",
    val browsers: List<BugBrowserData> = listOf(),
    var selected: Boolean = false
) {
    constructor(deviceOption: BugFieldWithOptionsData) : this(
        deviceOption.key,
        deviceOption.label,
        deviceOption.options.map { BugBrowserData(it) },
        false
    )
}
