/*
 * Carries one browser id, which Moshi maps from the JSON field id, and parcels it as a single
 * string.
 */
package io.test.android.data.model

import com.squareup.moshi.Json as FieldName
import android.os.Parcel
import android.os.Parcelable

data class BrowserItem(
    @FieldName(name = "id")
    val id: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<BrowserItem> {

        /**
         * Reads back the one string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = BrowserItem(parcel.readString()!!)

        override fun newArray(size: Int): Array<BrowserItem?> = arrayOfNulls(size)
    }
}
