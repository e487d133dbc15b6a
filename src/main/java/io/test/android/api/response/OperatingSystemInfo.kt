/*
 * Holds an operating system's id, name and key, read from JSON by Moshi and passed between
 * components as a Parcelable. writeToParcel writes the three strings in a fixed order, and Creator
 * must read them back in that same order or the fields get swapped.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonKey
import android.os.Parcel
import android.os.Parcelable

data class OperatingSystemInfo(
    @JsonKey(name = "id") val id: String? = "",
    @JsonKey(name = "name") val name: String? = "",
    @JsonKey(name = "key") val key: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(key)
    }

    class Creator : Parcelable.Creator<OperatingSystemInfo> {

        override fun createFromParcel(parcel: Parcel): OperatingSystemInfo =
            OperatingSystemInfo(
                id = parcel.readString(),
                name = parcel.readString(),
                key = parcel.readString()
            )

        override fun newArray(size: Int): Array<OperatingSystemInfo?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatingSystemInfo> = Creator()
    }
}
