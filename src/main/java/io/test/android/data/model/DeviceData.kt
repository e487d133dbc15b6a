package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.DeviceConfigurationInfo
import io.test.android.api.response.DeviceInfo
import io.test.android.api.response.ReportedDevice

data class DeviceData(
    val id: String = "",
    val name: String = "",
    val iconName: String = "",
    var category: CategoryData = CategoryData(),
    var vendor: VendorData = VendorData(),
    var operatingSystem: OperatingSystemData = OperatingSystemData(),
    val browsers: List<BrowserData> = listOf(),
    var isSelected: Boolean = false
) : Parcelable {
    constructor(info: DeviceConfigurationInfo?) : this(
        id = info?.id ?: "",
        name = info?.deviceName ?: "",
        browsers = info?.browsers?.map { BrowserData(it, info.id ?: "") } ?: listOf()
    )

    constructor(info: DeviceInfo?) : this(
        id = info?.id ?: "",
        name = info?.name ?: "",
        iconName = info?.iconName ?: "",
        category = CategoryData(info?.category),
        vendor = VendorData(info?.vendor),
        operatingSystem = OperatingSystemData(info?.operatingSystem)
    )

    constructor(device: ReportedDevice?) : this(
        id = device?.deviceId ?: "",
        browsers = device?.browsers?.map { BrowserData(it) } ?: listOf()
    )

    // Copies every browser entry; the selection flag starts unset.
    fun deepCopy(): DeviceData {
        return DeviceData(
            id,
            name,
            iconName,
            category,
            vendor,
            operatingSystem,
            browsers.map { it.copy() }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(iconName)
        category.writeToParcel(dest, flags)
        vendor.writeToParcel(dest, flags)
        operatingSystem.writeToParcel(dest, flags)
        dest.writeInt(browsers.size)
        browsers.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<DeviceData> {
        override fun createFromParcel(parcel: Parcel): DeviceData {
            return DeviceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CategoryData.CREATOR.createFromParcel(parcel),
                VendorData.CREATOR.createFromParcel(parcel),
                parcelableCreator<OperatingSystemData>().createFromParcel(parcel),
                List(parcel.readInt()) {
                    BrowserData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceData> = Creator()
    }
}
