/*
 * Holds an operating system version's id and name, read from JSON by Moshi and passed as a
 * Parcelable. writeToParcel writes id and then name, and Creator must read them in that order or
 * the two fields swap.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey
import android.os.Parcel
import android.os.Parcelable

data class OperatingSystemVersionInfo(
    @JsonKey(name = "id") val id: String? = "",
    @JsonKey(name = "name") val name: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<OperatingSystemVersionInfo> {

        override fun createFromParcel(parcel: Parcel): OperatingSystemVersionInfo =
            OperatingSystemVersionInfo(
                id = parcel.readString(),
                name = parcel.readString()
            )

        override fun newArray(size: Int): Array<OperatingSystemVersionInfo?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatingSystemVersionInfo> = Creator()
    }
}
