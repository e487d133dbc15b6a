package io.test.android.api.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DeviceRequirementInfo(
    /**
     *  The ID of the device requirement
     */
    @field:Json(name = "id")
    val id: String? = null,
    /**
     * If this is a browser-based test
     */
    @field:Json(name = "browser_based")
    val isBrowserBased: Boolean? = false,
    /**
     * Array of [BrowserInfo] objects describing the required browsers (optional)
     */
    @field:Json(name = "browsers")
    val browsers: List<BrowserInfo>? = null,
    /**
     * [CategoryInfo] object describing the required device category
     */
    @field:Json(name = "category")
    val category: CategoryInfo? = null,
    /**
     * Array of [DeviceInfo] objects describing the required devices (optional)
     */
    @field:Json(name = "devices")
    val devices: List<DeviceInfo>? = null,
    /**
     * [VendorInfo] object describing the required device vendor
     */
    @field:Json(name = "vendor")
    val vendor: VendorInfo? = null,
    /**
     * [OperatingSystemInfo] object describing the required operating system
     */
    @field:Json(name = "operating_system")
    val operatingSystem: OperatingSystemInfo? = null,
    /**
     *  [OperatingSystemVersionInfo] object describing the required operating system version
     */
    @field:Json(name = "operating_system_version")
    val operatingSystemVersion: OperatingSystemVersionInfo? = null,
    /**
     * [OperatingSystemInfo] object describing the minimum operating system version (optional)
     */
    @field:Json(name = "min_operating_system_version")
    val minOperatingSystem: OperatingSystemInfo? = null,
    /**
     * [OperatingSystemInfo] object describing the maximum operating system version (optional)
     */
    @field:Json(name = "max_operating_system_version")
    val maxOperatingSystem: OperatingSystemInfo? = null,
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        isBrowserBased = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        browsers = parcel.readInt().takeIf { it != 0 }?.let {
            ArrayList<BrowserInfo>().apply {
                repeat(parcel.readInt()) {
                    BrowserInfo.CREATOR.createFromParcel(parcel)?.let { add(it) }
                }
            }
        },
        category = parcel.readInt().takeIf { it != 0 }?.let {
            parcelableCreator<CategoryInfo>().createFromParcel(parcel)
        },
        devices = parcel.readInt().takeIf { it != 0 }?.let {
            ArrayList<DeviceInfo>().apply {
                repeat(parcel.readInt()) {
                    DeviceInfo.CREATOR.createFromParcel(parcel)?.let { add(it) }
                }
            }
        },
        vendor = parcel.readInt().takeIf { it != 0 }?.let {
            parcelableCreator<VendorInfo>().createFromParcel(parcel)
        },
        operatingSystem = parcel.readInt().takeIf { it != 0 }?.let {
            OperatingSystemInfo.CREATOR.createFromParcel(parcel)
        },
        operatingSystemVersion = parcel.readInt().takeIf { it != 0 }?.let {
            OperatingSystemVersionInfo.CREATOR.createFromParcel(parcel)
        },
        minOperatingSystem = parcel.readInt().takeIf { it != 0 }?.let {
            OperatingSystemInfo.CREATOR.createFromParcel(parcel)
        },
        maxOperatingSystem = parcel.readInt().takeIf { it != 0 }?.let {
            OperatingSystemInfo.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.also {
            isBrowserBased?.let { boo ->
                it.writeInt(1)
                it.writeInt(if (boo) 1 else 0)
            } ?: it.writeInt(0)
        }
        parcel.also {
            browsers?.let { list ->
                it.writeInt(1)
                it.writeInt(list.size)
                list.onEach { item -> item.writeToParcel(parcel, flags) }
            } ?: it.writeInt(0)
        }
        parcel.also {
            category?.let { item ->
                it.writeInt(1)
                item.writeToParcel(parcel, flags)
            } ?: it.writeInt(0)
        }
        parcel.also {
            devices?.let { list ->
                it.writeInt(1)
                it.writeInt(list.size)
                list.onEach { item -> item.writeToParcel(parcel, flags) }
            } ?: it.writeInt(0)
        }
        parcel.also {
            vendor?.let { item ->
                it.writeInt(1)
                item.writeToParcel(parcel, flags)
            } ?: it.writeInt(0)
        }
        parcel.also {
            operatingSystem?.let { item ->
                it.writeInt(1)
                item.writeToParcel(parcel, flags)
            } ?: it.writeInt(0)
        }
        parcel.also {
            operatingSystemVersion?.let { item ->
                it.writeInt(1)
                item.writeToParcel(parcel, flags)
            } ?: it.writeInt(0)
        }
        parcel.also {
            minOperatingSystem?.let { item ->
                it.writeInt(1)
                item.writeToParcel(parcel, flags)
            } ?: it.writeInt(0)
        }
        parcel.also {
            maxOperatingSystem?.let { item ->
                it.writeInt(1)
                item.writeToParcel(parcel, flags)
            } ?: it.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceRequirementInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceRequirementInfo {
            return DeviceRequirementInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceRequirementInfo?> {
            return arrayOfNulls(size)
        }
    }
}
