/*
 * Holds a Parcelable copy of a bug field option tree. The constructor converts the JSON model
 * recursively, turning null values into blanks and a null child list into an empty one.
 * writeToParcel and CREATOR flatten and rebuild the tree depth first, so the child count of each
 * node must come directly before its children.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class BugFieldOptionData(
    val key: String = "",
    val name: String = "",
    val label: String = "",
    val optionsName: String = "",
    val options: List<BugFieldOptionData> = listOf()
) : Parcelable {
    constructor(bugFieldOption: BugFieldOption?) : this(
        bugFieldOption?.key ?: "",
        bugFieldOption?.name ?: "",
        bugFieldOption?.label ?: "",
        bugFieldOption?.optionsName ?: "",
        bugFieldOption?.options?.map { BugFieldOptionData(it) } ?: listOf()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(name)
            writeString(label)
            writeString(optionsName)
            // For example, a node with two children writes 2, then each child's whole record,
            // including that child's own count.
            writeInt(options.size)
            options.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BugFieldOptionData> =
            object : Parcelable.Creator<BugFieldOptionData> {
                override fun createFromParcel(parcel: Parcel): BugFieldOptionData {
                    // The !! holds because writeToParcel always writes a non-null String for each
                    // of these four fields.
                    val key = parcel.readString()!!
                    val name = parcel.readString()!!
                    val label = parcel.readString()!!
                    val optionsName = parcel.readString()!!
                    val size = parcel.readInt()
                    val options = ArrayList<BugFieldOptionData>(size)
                    for (i in 0 until size) {
                        // Recursing through CREATOR lets each child read exactly what its own
                        // writeToParcel wrote, which leaves the parcel at the next sibling.
                        options.add(CREATOR.createFromParcel(parcel))
                    }
                    return BugFieldOptionData(key, name, label, optionsName, options)
                }

                override fun newArray(size: Int): Array<BugFieldOptionData?> =
                    arrayOfNulls(size)
            }
    }
}
