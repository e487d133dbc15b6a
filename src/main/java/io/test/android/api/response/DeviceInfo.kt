package io.test.android.api.response

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json as SerializedName
import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    @field:SerializedName(name = "id") val id: String? = "",
    @field:SerializedName(name = "name") val name: String? = "",
    @field:SerializedName(name = "icon_name") val iconName: String? = "",
    @field:SerializedName(name = "category") val category: CategoryInfo? = CategoryInfo(),
    @field:SerializedName(name = "vendor") val vendor: VendorInfo? = VendorInfo(),
    @field:SerializedName(name = "operating_system") val operatingSystem: OperatingSystemInfo? = OperatingSystemInfo()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(iconName)
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (vendor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vendor.writeToParcel(parcel, flags)
        }
        if (operatingSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operatingSystem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<CategoryInfo>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<VendorInfo>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { OperatingSystemInfo.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = Creator()
    }
}
