/*
 * Holds a tester's billing summary with bill items and payout contributions, built from a nullable
 * TesterBillingInfo and passed through a Parcel. The four strings are written first, then each
 * list as a count followed by its items; createFromParcel reads them back in that same order. Bill
 * items are rebuilt through BillingItemData.CREATOR and contributions through parcelize's
 * parcelableCreator. Each item class must therefore read exactly what it writes.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.TesterBillingInfo

data class TesterBillingData(
    val amount: String = "",
    val status: String = "",
    val description: String = "",
    val cirroUrl: String = "",
    val bills: List<BillingItemData> = emptyList(),
    val contributions: List<PayoutContributionData> = emptyList(),
) : Parcelable {

    /**
     * With a null info, every string is empty and both lists are empty. The result then reports
     * false from isNotEmpty.
     */
    constructor(info: TesterBillingInfo?) : this(
        info?.amount ?: "",
        info?.status ?: "",
        info?.description ?: "",
        info?.cirroUrl ?: "",
        info?.bills?.map { m -> BillingItemData(m) } ?: emptyList<BillingItemData>(),
        info?.contributions?.map { m -> PayoutContributionData(m) } ?: emptyList<PayoutContributionData>(),
    )

    /**
     * Decides only by amount. A blank amount such as "" or "  " gives false even when bills or
     * contributions are present.
     */
    fun isNotEmpty(): Boolean {
        return !this.amount.isBlank()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(this.amount)
        dest.writeString(this.status)
        dest.writeString(this.description)
        dest.writeString(this.cirroUrl)
        dest.writeInt(this.bills.size)
        this.bills.forEach { m ->
            m.writeToParcel(dest, flags)
        }
        // This second count must follow the last bill entry, because the reader expects the
        // contributions right after the bills.
        dest.writeInt(this.contributions.size)
        this.contributions.forEach { m ->
            m.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TesterBillingData> {

        override fun createFromParcel(parcel: Parcel): TesterBillingData {

            // The strings are read as nullable and only checked with !! when the object is built
            // below. writeToParcel always writes non-null values.
            val amount = parcel.readString()
            val status = parcel.readString()
            val description = parcel.readString()
            val cirroUrl = parcel.readString()
            val billingSize = parcel.readInt()
            val billings = mutableListOf<BillingItemData>()
            for (i in 0..billingSize - 1) {
                val billing = BillingItemData.CREATOR.createFromParcel(parcel)
                billings.add(billing)
            }
            val contributionSize = parcel.readInt()
            val contributions = mutableListOf<PayoutContributionData>()
            for (i in 0..contributionSize - 1) {
                // parcelableCreator resolves the Parcelable creator generated for
                // PayoutContributionData, which reads one contribution from the current parcel
                // position.
                val contribution = parcelableCreator<PayoutContributionData>().createFromParcel(parcel)
                contributions.add(contribution)
            }
            return TesterBillingData(
                amount!!,
                status!!,
                description!!,
                cirroUrl!!,
                billings,
                contributions
            )
        }

        override fun newArray(size: Int): Array<TesterBillingData?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
