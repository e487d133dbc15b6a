/*
 * Builds a non-null author record from either the nullable Author model or an AuthorInfo response,
 * and adds identity checks and Parcel support. Both conversion constructors replace null input
 * with empty strings. writeToParcel and createFromParcel share the field order id, type, name,
 * avatarUrl, displayName.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.AuthorInfo

data class AuthorData(
        val id : String = "",
        val type : String = "",
        val name : String = "",
        val avatarUrl : String = "",
        val displayName: String = ""
) :Parcelable {
    /**
     * This is plain string equality with the id, so an empty myId matches an author whose id is
     * also empty.
     */
    fun isMe( myId :String):Boolean { return myId == id }
    fun isSameAuthor(author : AuthorData) :Boolean {
        // A blank id never counts as the same author, so two authors with empty ids and names do
        // not match; both id and name must be equal.
        return id.isNotBlank() && this.id == author.id && this.name == author.name
    }
    constructor(author : Author?) : this(
                id = author?.id ?: "",
                type = author?.type ?: "",
                name = author?.name ?: "",
                avatarUrl = author?.avatarUrl ?: "",
                displayName = author?.displayName ?: ""
            )
    /**
     * type is always the empty string for this source, since nothing is taken from info for it.
     */
    constructor(info: AuthorInfo?) : this(
                id = info?.id ?: "",
                type = "",
                name = info?.name ?: "",
                avatarUrl = info?.avatarUrl ?: "",
                displayName = info?.displayName ?: ""
            )
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(avatarUrl)
        dest.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorData> {
        override fun createFromParcel(parcel: Parcel): AuthorData {
            val id = parcel.readString()
            val type = parcel.readString()
            val name = parcel.readString()
            val avatarUrl = parcel.readString()
            val displayName = parcel.readString()
            return AuthorData(
                    id = id!!,
                    type = type!!,
                    name = name!!,
                    avatarUrl = avatarUrl!!,
                    displayName = displayName!!
            )
        }

        override fun newArray(size: Int): Array<AuthorData?> {
            return arrayOfNulls(size)
        }
    }
}
