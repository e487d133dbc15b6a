/*
 * Describes an app binary by its type and file size, mapping the API's mimType string to a
 * BinaryAppType.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BinaryApp

data class BinaryAppData(
    val appType: BinaryAppType = BinaryAppType.NONE,
    val fileSize: Long = 0L
) : Parcelable {

    /**
     * An unmatched or null mimType becomes NONE, and a missing size becomes 0.
     */
    constructor(binaryApp: BinaryApp?) : this(
        BinaryAppType.findStatusType(binaryApp?.mimType),
        binaryApp?.fileSize ?: 0L
    )

    companion object CREATOR : Parcelable.Creator<BinaryAppData> {
        override fun createFromParcel(parcel: Parcel): BinaryAppData {
            return BinaryAppData(
                BinaryAppType.valueOf(parcel.readString()!!),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BinaryAppData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The type is written by enum name before the size, the order in which createFromParcel reads
     * them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =  with(dest) {
        writeString(appType.name)
        writeLong(fileSize)
    }
}
