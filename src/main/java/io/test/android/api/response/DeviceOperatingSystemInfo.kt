/*
 * Holds a JSON operating system entry with nested browser and version lists; all fields are
 * nullable and have no defaults.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class DeviceOperatingSystemInfo(
    @SerializedName(name = "id") val id: String?,
    @SerializedName(name = "name") val name: String?,
    @SerializedName(name = "key") val key: String?,
    @SerializedName(name = "browsers") val browsers: List<BrowserInfo>?,
    @SerializedName(name = "versions") val versions: List<OperatingSystemVersionInfo>?
)
