/*
 * A device configuration (device, OS version, browser list) is read from JSON by Moshi and also
 * packed into an Android Parcel by hand. writeToParcel writes the id and then each nullable nested
 * value behind an int flag: 1 when present, 0 when absent. The browser list also writes its size
 * before its items. Creator.createFromParcel reads back in exactly the same order, so the two
 * methods must always be changed together. Nested values write themselves with their own
 * writeToParcel and are rebuilt through their CREATOR.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DeviceConfigurationInfo(
    @SerializedName(name = "id") val id: String?,
    @SerializedName(name = "device") val device: DeviceInfo?,
    @SerializedName(name = "operating_system_version") val osVersion: OperatingSystemVersionInfo?,
    @SerializedName(name = "browsers") val browsers: List<BrowserInfo>?,
) : Parcelable {
    /**
     * This method could be used to compose the full device name from its three parts: device category (e.g. smartphone),
     * device name (e.g. google pixel 5) and OS + OS version e.g. Android 12
     * @return the name of the preconfigured device that can be used for the UI
     */
    fun getDeviceName(): String {
        val deviceCategory = device?.category?.name ?: ""
        val deviceName = device?.name ?: ""
        val osName = device?.operatingSystem?.name ?: ""
        val osVersion = this.osVersion?.name ?: ""
        // Missing parts become empty strings, so with every part null the result is "  |  ": two
        // spaces, a pipe, then two spaces.
        return "$deviceCategory $deviceName | $osName $osVersion"
    }

    class Creator : Parcelable.Creator<DeviceConfigurationInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceConfigurationInfo {
            val id = parcel.readString()
            // A flag of 0 means null was written; any other value means the nested object follows.
            val device = if (parcel.readInt() == 0) null else DeviceInfo.CREATOR.createFromParcel(parcel)
            val osVersion = if (parcel.readInt() == 0) null else OperatingSystemVersionInfo.CREATOR.createFromParcel(parcel)
            var browsers: ArrayList<BrowserInfo>? = null
            if (parcel.readInt() != 0) {
                // The size follows the flag, so an empty list (flag 1, size 0) is kept distinct
                // from null.
                val size = parcel.readInt()
                browsers = ArrayList(size)
                for (i in 0 until size) {
                    browsers.add(BrowserInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return DeviceConfigurationInfo(id, device, osVersion, browsers)
        }

        override fun newArray(size: Int): Array<DeviceConfigurationInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfigurationInfo> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so the id needs no presence flag.
        dest.writeString(id)
        if (device != null) {
            dest.writeInt(1)
            device.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (osVersion != null) {
            dest.writeInt(1)
            osVersion.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (browsers != null) {
            dest.writeInt(1)
            dest.writeInt(browsers.size)
            browsers.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0
}
