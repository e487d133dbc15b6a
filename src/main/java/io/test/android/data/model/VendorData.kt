/*
 * Holds a vendor's id and name, built from a nullable VendorInfo with missing values turned into
 * empty strings. It crosses Parcels by writing both strings and reading them back in the same
 * order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.VendorInfo

data class VendorData(
    val id: String = "",
    val name: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorData> = Creator()
    }

    constructor(info: VendorInfo?): this(
        id = info?.id.orEmpty(), name = info?.name.orEmpty()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<VendorData> {
        /**
         * Reads in the same order writeToParcel wrote, id then name; a null string from the parcel
         * makes !! throw.
         */
        override fun createFromParcel(source: Parcel): VendorData = VendorData(
            id = source.readString()!!, name = source.readString()!!
        )

        override fun newArray(size: Int): Array<VendorData?> = arrayOfNulls(size)
    }
}
