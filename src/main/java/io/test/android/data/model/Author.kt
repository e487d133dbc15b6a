/*
 * Holds an author's id, type, name, avatar URL and display name as mapped by Moshi from JSON, and
 * passes them through a Parcel as five nullable strings.
 */
package io.test.android.data.model

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class Author(
        @Json(name = "id") var id: String? = null,
        @Json(name = "type") var type: String? = "",
        @Json(name = "name") var name: String? = "",
        @Json(name = "avatar_url") var avatarUrl: String? = "",
        @Json(name = "display_name") val displayName: String? = ""
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            // Positional arguments follow the constructor order id, type, name, avatarUrl,
            // displayName, which matches the write order in writeToParcel; nulls pass through
            // unchanged.
            return Author(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
