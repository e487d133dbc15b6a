package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class DeviceOperatingSystemInfo(
    @field:SerializedName(name = "id") val id: String?,
    @field:SerializedName(name = "name") val name: String?,
    @field:SerializedName(name = "key") val key: String?,
    @field:SerializedName(name = "browsers") val browsers: List<BrowserInfo>?,
    @field:SerializedName(name = "versions") val versions: List<OperatingSystemVersionInfo>?
)
