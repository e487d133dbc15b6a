/*
 * Wraps one billing item's id, amount, status and title together with its nested activity. It is
 * built from a nullable BillingItemInfo and parcelled as one flat sequence of values.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BillingItemInfo

data class BillingItemData(
    val id: String = "",
    val amount: String = "",
    val status: String = "",
    val title: String = "",
    val activity: BillingItemActivityData = BillingItemActivityData()
) : Parcelable {

    /**
     * Even a null billingItemInfo yields a complete activity object, because
     * BillingItemActivityData accepts null and fills in defaults.
     */
    constructor(billingItemInfo: BillingItemInfo?) : this(
        billingItemInfo?.id ?: "",
        billingItemInfo?.amount ?: "",
        billingItemInfo?.status ?: "",
        billingItemInfo?.title ?: "",
        BillingItemActivityData(billingItemInfo?.activity)
    )

    companion object CREATOR : Parcelable.Creator<BillingItemData> {
        // The activity is read inline from the same parcel right after the four strings, which is
        // where writeToParcel appends it.
        override fun createFromParcel(parcel: Parcel): BillingItemData {
            return BillingItemData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BillingItemActivityData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BillingItemData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(amount)
        writeString(status)
        writeString(title)
        activity.writeToParcel(dest, flags)
    }
}
