package io.test.android.api.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as SerializedName

data class ReportedDevice(

    @field:SerializedName(name = "id")
    val id: String? = null,

    @field:SerializedName(name = "device_configuration_id")
    val deviceId: String? = null,

    @field:SerializedName(name = "category")
    val category: CategoryInfo? = null,

    @field:SerializedName(name = "device")
    val device: DeviceInfo? = null,

    @field:SerializedName(name = "browsers")
    val browsers: List<BrowserInfo>? = null,

    @field:SerializedName(name = "vendor")
    val vendor: VendorInfo? = null,

    @field:SerializedName(name = "operating_system")
    val operatingSystem: OperatingSystemInfo? = null,

    @field:SerializedName(name = "operating_system_version")
    val operatingSystemVersion: OperatingSystemVersionInfo? = null,

    @field:SerializedName(name = "min_operating_system_version")
    val minOperatingSystem: OperatingSystemInfo? = null,

    @field:SerializedName(name = "max_operating_system_version")
    val maxOperatingSystem: OperatingSystemInfo? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.deviceId)

        if ( this.category == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.category.writeToParcel(dest, flags)
        }

        if ( this.device == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.device.writeToParcel(dest, flags)
        }

        if ( this.browsers == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.browsers.size)

            this.browsers.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if ( this.vendor == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.vendor.writeToParcel(dest, flags)
        }

        if ( this.operatingSystem == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.operatingSystem.writeToParcel(dest, flags)
        }

        if ( this.operatingSystemVersion == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.operatingSystemVersion.writeToParcel(dest, flags)
        }

        if ( this.minOperatingSystem == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.minOperatingSystem.writeToParcel(dest, flags)
        }

        if ( this.maxOperatingSystem == null ) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.maxOperatingSystem.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ReportedDevice> {
        override fun createFromParcel(source: Parcel): ReportedDevice {
            val id = source.readString()
            val deviceId = source.readString()

            val category = if ( source.readInt() == 0 ) {
                null
            } else {
                parcelableCreator<CategoryInfo>().createFromParcel(source)
            }

            val device = if ( source.readInt() == 0 ) {
                null
            } else {
                DeviceInfo.CREATOR.createFromParcel(source)
            }

            val browsers: MutableList<BrowserInfo>? = if ( source.readInt() == 0 ) {
                null
            } else {
                val size = source.readInt()

                (0 until size).map {
                    BrowserInfo.CREATOR.createFromParcel(source)
                }.toMutableList()
            }

            val vendor = if ( source.readInt() == 0 ) {
                null
            } else {
                parcelableCreator<VendorInfo>().createFromParcel(source)
            }

            val operatingSystem = if ( source.readInt() == 0 ) {
                null
            } else {
                OperatingSystemInfo.CREATOR.createFromParcel(source)
            }

            val operatingSystemVersion = if ( source.readInt() == 0 ) {
                null
            } else {
                OperatingSystemVersionInfo.CREATOR.createFromParcel(source)
            }

            val minOperatingSystem = if ( source.readInt() == 0 ) {
                null
            } else {
                OperatingSystemInfo.CREATOR.createFromParcel(source)
            }

            val maxOperatingSystem = if ( source.readInt() == 0 ) {
                null
            } else {
                OperatingSystemInfo.CREATOR.createFromParcel(source)
            }

            return ReportedDevice(
                id, deviceId, category, device, browsers, vendor, operatingSystem,
                operatingSystemVersion, minOperatingSystem, maxOperatingSystem
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ReportedDevice>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportedDevice> = Creator()
    }
}
