/*
 * Holds a bug task record that Android can pass between components through a hand-written
 * Parcelable. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them: four strings, then a device count followed by each device, then the device title. CREATOR
 * is what the platform calls to rebuild an instance from a parcel.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BugTaskInfoData(
    val id: String = "",
    val bugId: String = "",
    val status: String = "",
    val createdAt: String = "",
    val devices: List<DevicesData> = emptyList(),
    val deviceTitle: String = "",
) : Parcelable {
    /**
     * Each string read uses !!, so a parcel holding a null string where one is expected throws.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        bugId = parcel.readString()!!,
        status = parcel.readString()!!,
        createdAt = parcel.readString()!!,
        // Device count followed by each device, without per-item null markers
        devices = List(parcel.readInt()) { parcelableCreator<DevicesData>().createFromParcel(parcel) },
        deviceTitle = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(bugId)
            writeString(status)
            writeString(createdAt)
            writeInt(devices.size)
            // Each device writes itself inline, and the constructor reads it back through
            // DevicesData's creator after the count.
            devices.forEach { it.writeToParcel(this, flags) }
            writeString(deviceTitle)
        }
    }

    /**
     * Zero marks that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BugTaskInfoData> {
        override fun createFromParcel(parcel: Parcel) = BugTaskInfoData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BugTaskInfoData>(size)
    }
}
