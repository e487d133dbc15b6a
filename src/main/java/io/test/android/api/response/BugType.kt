/*
 * Bug type that Moshi parses from JSON and that is passed between Android components as a
 * Parcelable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class BugType(
    @Json(name = "key")
    val key: String? = null,
    @Json(name = "icon_name")
    val iconName: String? = null,
    @Json(name = "name")
    val name: String? = null
) : Parcelable {

    /**
     * Parcel fields are unnamed, so createFromParcel must read the strings back in this exact
     * order: key, iconName, name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(iconName)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BugType> {
        /**
         * Each readString returns the next string in write order, possibly null, so the three
         * positional arguments line up with key, iconName and name.
         */
        override fun createFromParcel(parcel: Parcel): BugType {
            return BugType(parcel.readString(), parcel.readString(), parcel.readString())
        }
    
        override fun newArray(size: Int): Array<BugType?> {
            return arrayOfNulls(size)
        }
    }
}
