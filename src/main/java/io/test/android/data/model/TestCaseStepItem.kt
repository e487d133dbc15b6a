/*
 * Holds one step's description and position, read from JSON by Moshi under the annotated names. It
 * is flattened into an Android Parcel by hand.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class TestCaseStepItem(
    @Json(name = "description")
    val description: String = "",
    @Json(name = "position")
    val position: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes description then position. createFromParcel reads them in the same order, so
     * reordering either side would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(description)
            writeInt(position)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TestCaseStepItem> {

            // The !! throws if a null string was stored for description.
            override fun createFromParcel(parcel: Parcel): TestCaseStepItem = TestCaseStepItem(
                description = parcel.readString()!!,
                position = parcel.readInt()
            )

            override fun newArray(size: Int): Array<TestCaseStepItem?> = arrayOfNulls(size)
        }
    }
}
