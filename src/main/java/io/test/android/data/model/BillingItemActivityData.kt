/*
 * Flattens a billing item's activity from a nullable API response into a Parcelable value: the
 * invitation, the test cycle id and category, and the creation time. Nested nulls fall back to
 * empty strings or the NONE category.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import app.support.TimeFormatter
import io.test.android.api.response.BillingItemActivityInfo

data class BillingItemActivityData(
    val invitationId: String = "",
    val testCycleId: String = "",
    val testCategory: TestCycleCategory = TestCycleCategory.NONE,
    val createdAt: String = ""
) : Parcelable {

    /**
     * Unlike BadgeCommentData, createdAt is formatted once here at construction, so the parcel
     * carries the already formatted text.
     */
    constructor(billingItemActivityInfo: BillingItemActivityInfo?) : this(
        billingItemActivityInfo?.invitationId ?: "",
        billingItemActivityInfo?.testCycle?.id ?: "",
        TestCycleCategory.findCategoryType(billingItemActivityInfo?.testCycle?.testCategory),
        TimeFormatter.formatIsoDate(billingItemActivityInfo?.createdAt ?: "", "")
    )

    companion object CREATOR : Parcelable.Creator<BillingItemActivityData> {
        // Fields are read in the order writeToParcel writes them. The category travels as its enum
        // name, so valueOf restores the same constant.
        override fun createFromParcel(parcel: Parcel): BillingItemActivityData {
            return BillingItemActivityData(
                parcel.readString()!!,
                parcel.readString()!!,
                TestCycleCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BillingItemActivityData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(invitationId)
        writeString(testCycleId)
        writeString(testCategory.name)
        writeString(createdAt)
    }
}
