/*
 * Parcelable category record built from an API CategoryInfo, with every field defaulting to empty.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CategoryInfo

data class CategoryData(
    val id: String = "",
    val name: String = "",
    val key: String = ""
) : Parcelable {

    /**
     * A null info or missing values become empty strings, so no field is null.
     */
    constructor(info: CategoryInfo?) : this(
        info?.id ?: "",
        info?.name ?: "",
        info?.key ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(key)
    }

    class Creator : Parcelable.Creator<CategoryData> {
        /**
         * Reads the strings back in the order writeToParcel writes them (id, name, key); the !!
         * relies on those non-null writes.
         */
        override fun createFromParcel(parcel: Parcel): CategoryData =
            CategoryData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<CategoryData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryData> = Creator()
    }
}
