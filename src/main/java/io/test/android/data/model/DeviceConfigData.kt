/*
 * Holds the ids that select a device, OS version and browsers, taken from a DevicesData
 * requirement; any missing link gives a blank or empty default.
 */
package io.test.android.data.model

data class DeviceConfigData(
    val id: String? = null,
    val deviceId: String = "",
    val osVersionId: String = "",
    val browsers: List<BrowserIdData> = emptyList()
) {
    /**
     * A blank requirementId is stored as null rather than as a blank id.
     */
    constructor(data: DevicesData?) : this(
        id = data?.requirementId?.takeUnless { it.isBlank() },
        deviceId = data?.requirement?.device?.id ?: "",
        osVersionId = data?.requirement?.operatingSystemVersion?.id ?: "",
        browsers = data?.requirement?.browsers?.map { BrowserIdData(it.id) } ?: listOf()
    )

    val isEmpty = deviceId.isBlank()
}
