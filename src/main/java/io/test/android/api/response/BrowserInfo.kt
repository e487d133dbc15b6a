/*
 * Browser record that Moshi reads from JSON and that Android can pass through a Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same order of the four strings (id,
 * name, key, browserId), or the values end up in the wrong fields.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName
import android.os.Parcel
import android.os.Parcelable

data class BrowserInfo(
    @SerializedName(name = "id")
    val id: String? = "",
    @SerializedName(name = "name")
    val name: String? = "",
    @SerializedName(name = "key")
    val key: String? = "",
    @SerializedName(name = "browser_id")
    val browserId: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A null field is written as null and reads back as null, not as the empty-string default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(key)
        dest.writeString(browserId)
    }

    class Creator : Parcelable.Creator<BrowserInfo> {
        override fun createFromParcel(parcel: Parcel): BrowserInfo {
            return BrowserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrowserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when it
         * unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BrowserInfo> = Creator()
    }
}
