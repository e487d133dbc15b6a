/*
 * Holds one activity time filter (key, display name and default flag), built from a nullable API
 * info object and passed between Android components through a Parcel. The secondary constructor
 * turns missing values into empty strings. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: key, name, then default.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.TesterActivityTimeFilterInfo

data class TesterActivityTimeFilterData(
    val key: String = "",
    val name: String = "",
    val default: Boolean = false,
) : Parcelable {

    // Without an explicit default flag, the "last_6_months" filter is the default one
    constructor(info: TesterActivityTimeFilterInfo?) : this(
        info?.key ?: "",
        info?.name ?: "",
        info?.default ?: ("last_6_months" == info?.key),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.key)
        dest.writeString(this.name)
        // Parcel has no boolean write here, so the flag goes out as 1 or 0 and createFromParcel
        // turns any non-zero int back into true.
        dest.writeInt(if (this.default) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TesterActivityTimeFilterData> {

        /**
         * The !! calls hold because writeToParcel only ever writes the non-null key and name.
         */
        override fun createFromParcel(parcel: Parcel): TesterActivityTimeFilterData {
            return TesterActivityTimeFilterData(
                key = parcel.readString()!!,
                name = parcel.readString()!!,
                default = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TesterActivityTimeFilterData?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
