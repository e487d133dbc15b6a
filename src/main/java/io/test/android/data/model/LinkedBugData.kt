/*
 * Carries a linked bug's title and severity and implements Parcelable by hand so it can be passed
 * between Android components.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.LinkedBug

data class LinkedBugData(
    val title: String = "",
    val severity: String = "",
) : Parcelable {

    constructor(bug: LinkedBug?) : this(
        title = bug?.title ?: "",
        severity = bug?.severity ?: ""
    )

    override fun describeContents(): Int = 0

    /**
     * Writes title first, then severity, and createFromParcel must read them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(severity)
    }

    companion object CREATOR : Parcelable.Creator<LinkedBugData> {
        override fun createFromParcel(parcel: Parcel): LinkedBugData {
            // The non-null assertions throw if the parcel yields a null string.
            return LinkedBugData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LinkedBugData?> {
            return arrayOfNulls(size)
        }
    }
}
