/*
 * Wraps a single attachment id that Moshi reads from the JSON key id and that travels through a
 * Parcel as one string.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class AttachmentItem(
        @Json(name = "id") val id :String = ""
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentItem {
            // The one string written by writeToParcel is read back; a null read fails the !!
            // check.
            return AttachmentItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AttachmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
