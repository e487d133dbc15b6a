/*
 * Maps a language's label, code and translation status from JSON and carries them across Android
 * Parcels as three strings.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName
import android.os.Parcel
import android.os.Parcelable

data class LanguageResponse(
        @JsonName(name = "label")
        val name: String? = null,
        @JsonName(name = "code")
        val code: String? = null,
        @JsonName(name = "translation_status")
        val status: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes name, code and status in that order; the private constructor reads them back in the
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(name)
            it.writeString(code)
            it.writeString(status)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageResponse> = object : Parcelable.Creator<LanguageResponse> {
            override fun createFromParcel(parcel: Parcel) = LanguageResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LanguageResponse?>(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            name = parcel.readString(),
            code = parcel.readString(),
            status = parcel.readString()
    )
}
