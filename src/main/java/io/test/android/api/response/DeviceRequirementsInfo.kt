/*
 * Holds a list of device configurations and whether a browser is required, decoded from JSON by
 * Moshi and passed through Android Parcels. Neither field is nullable, so no presence flags are
 * written: the config count, each config, then the flag, read back in that order.
 */
package io.test.android.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeviceRequirementsInfo(
    @Json(name = "device_configurations")
    val deviceConfigs: List<DeviceConfigurationInfo> = emptyList(),
    @Json(name = "browser_required")
    val browserRequired: Boolean = false,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        deviceConfigs = ArrayList<DeviceConfigurationInfo>().apply {
            // Null results from the creator are dropped.
            repeat(parcel.readInt()) {
                DeviceConfigurationInfo.CREATOR.createFromParcel(parcel)?.let { add(it) }
            }
        },
        browserRequired = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeInt(deviceConfigs.size)
            deviceConfigs.onEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (browserRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceRequirementsInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceRequirementsInfo {
            return DeviceRequirementsInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceRequirementsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
