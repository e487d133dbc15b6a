/*
 * Describes a device environment with a status and requirements, built from an API
 * DeviceEnvironmentInfo and passed between components as a Parcelable. On construction the status
 * is matched by its response text, but in a parcel it travels by enum constant name. The
 * requirements object writes itself after the three strings, and the Creator reads all four back
 * in that order.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.DeviceEnvironmentInfo

data class DeviceEnvironmentData(
    val id: String = "",
    val description: String = "",
    val status: DeviceEnvironmentStatus = DeviceEnvironmentStatus.NONE,
    val requirements: DeviceRequirementData = DeviceRequirementData()
) : Parcelable {
    /**
     * A null, missing or unrecognized status name becomes NONE through findStatus.
     */
    constructor(info: DeviceEnvironmentInfo?) : this(
        id = info?.id ?: "",
        description = info?.description ?: "",
        status = DeviceEnvironmentStatus.findStatus(info?.status?.name),
        requirements = DeviceRequirementData(info?.requirements)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
        // Written as the constant name, for example FREE, which valueOf in the Creator turns back
        // into the constant.
        dest.writeString(status.name)
        requirements.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DeviceEnvironmentData> {
        override fun createFromParcel(parcel: Parcel): DeviceEnvironmentData {
            return DeviceEnvironmentData(
                parcel.readString()!!,
                parcel.readString()!!,
                DeviceEnvironmentStatus.valueOf(parcel.readString()!!),
                parcelableCreator<DeviceRequirementData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeviceEnvironmentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceEnvironmentData> = Creator()
    }
}
