/*
 * Flattens a dispute into nine non-null strings and parcels them. The BugDispute constructor turns
 * every missing value into an empty string. This includes the case where the dispute itself, or
 * its request or response, is null. It also converts the id with toString. createFromParcel reads
 * the strings back in the same order writeToParcel writes them.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BugDispute

data class BugDisputeData(
    val acceptedAt: String = "",
    val createdAt: String = "",
    val id: String = "",
    val rejectedAt: String = "",
    val requestDescription: String = "",
    val requestMessage: String = "",
    val responseDescription: String = "",
    val responseMessage: String = "",
    val status: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BugDisputeData> = Creator()
    }

    class Creator : Parcelable.Creator<BugDisputeData> {
        override fun createFromParcel(parcel: Parcel): BugDisputeData {
            // The non-null assertions rely on every property being a non-null String, so
            // writeToParcel never writes null.
            return BugDisputeData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BugDisputeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a dispute with id 42 and a null response gives id "42" and empty
     * responseDescription and responseMessage.
     */
    constructor(dispute: BugDispute?) : this(
        acceptedAt = dispute?.acceptedAt ?: "",
        createdAt = dispute?.createdAt ?: "",
        id = dispute?.id?.toString() ?: "",
        rejectedAt = dispute?.rejectedAt ?: "",
        requestDescription = dispute?.request?.description ?: "",
        requestMessage = dispute?.request?.message ?: "",
        responseDescription = dispute?.response?.description ?: "",
        responseMessage = dispute?.response?.message ?: "",
        status = dispute?.status ?: "",
    )

    /**
     * The order must match the argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(acceptedAt)
        dest.writeString(createdAt)
        dest.writeString(id)
        dest.writeString(rejectedAt)
        dest.writeString(requestDescription)
        dest.writeString(requestMessage)
        dest.writeString(responseDescription)
        dest.writeString(responseMessage)
        dest.writeString(status)
    }

}
