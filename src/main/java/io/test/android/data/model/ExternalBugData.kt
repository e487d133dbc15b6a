/*
 * Holds an external bug's text, creation date, devices and attachments, built from defaults or
 * from an API ExternalBug plus its device list, and written to and read from Android Parcels by
 * hand. writeToParcel and Creator.createFromParcel must keep the same field order, and each list
 * is preceded by its size so the reader knows how many items to read.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.ExternalBug
import io.test.android.api.response.DeviceConfigurationInfo

import app.support.TimeFormatter

data class ExternalBugData(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val createdAt: String = "",
    val devices: List<DevicesData> = listOf(),
    val bugAttachments: List<AttachmentData> = listOf(),
) : Parcelable {

    /**
     * A null description, creation date, device list or attachment list falls back to an empty
     * value, and the description keeps the htmlText of the response description.
     */
    constructor(bug: ExternalBug, devices: List<DeviceConfigurationInfo>?) : this(
        id = bug.id,
        title = bug.title,
        description = bug.description?.htmlText ?: "",
        createdAt = TimeFormatter.formatFullDate(bug.createdAt ?: ""),
        devices = devices?.map { DevicesData(it) } ?: listOf(),
        bugAttachments = bug.attachments?.map { AttachmentData(it) } ?: listOf()
    )

    /**
     * True only when both id and title contain non-whitespace characters, and the description and
     * lists are not checked.
     */
    val isNotEmpty: Boolean
        get() = !id.isBlank() && !title.isBlank()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(createdAt)
            // The size prefix tells createFromParcel how many times to loop, so an empty list
            // writes only the 0.
            writeInt(devices.size)
            for (device: DevicesData in devices) {
                device.writeToParcel(this, flags)
            }
            writeInt(bugAttachments.size)
            for (attachment: AttachmentData in bugAttachments) {
                attachment.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ExternalBugData> {
        override fun createFromParcel(parcel: Parcel): ExternalBugData = parcel.run {
            // Reads mirror the write order: four strings, then the device count and devices, then
            // the attachment count and attachments. readString()!! throws if a null string is
            // read.
            ExternalBugData(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt().let { size ->
                    mutableListOf<DevicesData>().apply {
                        for (i in 0 until size) {
                            add(parcelableCreator<DevicesData>().createFromParcel(this@run))
                        }
                    }
                },
                readInt().let { size ->
                    mutableListOf<AttachmentData>().apply {
                        for (i in 0 until size) {
                            add(AttachmentData.CREATOR.createFromParcel(this@run))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ExternalBugData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalBugData> = Creator()
    }
}
