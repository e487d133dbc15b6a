/*
 * Holds proxy connection settings built from a nullable ProxyInfo response and makes them
 * Parcelable, so they can travel in Bundles or Intents. writeToParcel and createFromParcel must
 * keep the same field order: port, url, username, password.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.ProxyInfo

data class ProxyInfoData(
    var port: String = "",
    var url: String = "",
    val username: String = "",
    val password: String = ""
) : Parcelable {

    constructor(info: ProxyInfo?) : this(
        info?.port ?: "",
        info?.url ?: "",
        info?.username ?: "",
        info?.password ?: ""
    )

    /**
     * True when port, url or username is non-blank; a password alone does not count.
     */
    val hasData get() = port.isNotBlank() || url.isNotBlank() || username.isNotBlank()

    companion object CREATOR : Parcelable.Creator<ProxyInfoData> {
        override fun createFromParcel(parcel: Parcel): ProxyInfoData {
            return ProxyInfoData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProxyInfoData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so the flag mask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(port)
            writeString(url)
            writeString(username)
            writeString(password)
        }
    }
}
