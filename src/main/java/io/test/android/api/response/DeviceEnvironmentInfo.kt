/*
 * Moshi model for a device environment: id, description, status and requirements, all nullable
 * without defaults.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class DeviceEnvironmentInfo(
    @SerializedName(name = "id") val id: String?,
    @SerializedName(name = "description") val description: String?,
    @SerializedName(name = "status") val status: Status?,
    @SerializedName(name = "requirements") val requirements: DeviceRequirementsInfo?,
)
