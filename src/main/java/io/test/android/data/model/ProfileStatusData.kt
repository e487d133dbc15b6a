/*
 * Combines a tester's status with terms acceptance and a separately supplied billing URL, and
 * reports whether the profile is banned or not allowed. The status enum is parcelled by its
 * constant name and restored with valueOf, which throws if the name matches no constant.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TesterStatusInfo

data class ProfileStatusData(
    val cirroBillingUrl: String = "",
    val termsAccepted: Boolean = false,
    val testerStatus: TesterProfileStatus = TesterProfileStatus.UNKNOWN
) : Parcelable {

    constructor(
        info: TesterStatusInfo?,
        cirroBillingUrl: String?
    ) : this(
        cirroBillingUrl = cirroBillingUrl.orEmpty(),
        termsAccepted = info?.termsAccepted ?: false,
        testerStatus = TesterProfileStatus.findStatus(info?.status)
    )

    fun isBanned() = testerStatus == TesterProfileStatus.BANNED

    /**
     * True when terms are unaccepted or the status is BANNED: termsAccepted=true with BANNED gives
     * true, and termsAccepted=false gives true whatever the status.
     */
    fun isNotAllowed() = termsAccepted.not() || testerStatus == TesterProfileStatus.BANNED

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cirroBillingUrl)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (termsAccepted) 1 else 0)
        dest.writeString(testerStatus.name)
    }

    class Creator : Parcelable.Creator<ProfileStatusData> {

        override fun createFromParcel(parcel: Parcel): ProfileStatusData {
            return ProfileStatusData(
                cirroBillingUrl = parcel.readString()!!,
                termsAccepted = parcel.readInt() != 0,
                testerStatus = TesterProfileStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProfileStatusData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileStatusData> = Creator()
    }
}
