/*
 * Carries an id and title parsed by Moshi and passed between Android components as a Parcelable;
 * writeToParcel and the private constructor must handle the fields in the same order.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class Test(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Test> {
            override fun createFromParcel(parcel: Parcel) = Test(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Test>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order must match the constructor's reads: id first, then title.
        dest.writeString(id)
        dest.writeString(title)
    }
}
