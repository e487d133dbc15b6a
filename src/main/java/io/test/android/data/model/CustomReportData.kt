/*
 * Converts a nullable API report info into a report model, using empty strings and an empty list
 * wherever values are missing, and makes it Parcelable so it can travel between Android
 * components. writeToParcel writes the three strings, then the item count, then each item.
 * createFromParcel must read in exactly that order, or every later field shifts. Two computed
 * properties derive copies of the links with a client_id query parameter added.
 */
package io.test.android.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CustomReportInfo

data class CustomReportData(
    val id: String = "",
    val createReportLink: String = "",
    val updateReportLink: String = "",
    val contentItems: List<CustomReportContentItemData> = emptyList()
) : Parcelable {
    constructor(
        info: CustomReportInfo?
    ) : this(
        info?.id ?: "",
        info?.createReportLink ?: "",
        info?.updateReportLink ?: "",
        info?.contentItems?.map { CustomReportContentItemData(it) } ?: emptyList()
    )

    val clientCreateReportLink: String
        get() = kotlin.runCatching {
            Uri.parse(createReportLink)
                .buildUpon()
                .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                .build()
                .toString()
        }.getOrDefault("")

    /**
     * Same derivation as clientCreateReportLink, applied to updateReportLink.
     */
    val clientUpdateReportLink: String
        get() = kotlin.runCatching {
            Uri.parse(updateReportLink)
                .buildUpon()
                .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                .build()
                .toString()
        }.getOrDefault("")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createReportLink)
        dest.writeString(updateReportLink)
        // The count is written before the items so the reader knows how many item records follow.
        dest.writeInt(contentItems.size)
        contentItems.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CustomReportData> {
        override fun createFromParcel(parcel: Parcel): CustomReportData {
            // The non-null assertions hold for data written by writeToParcel, because it writes
            // only non-null String fields.
            val id = parcel.readString()!!
            val createReportLink = parcel.readString()!!
            val updateReportLink = parcel.readString()!!
            val contentItemsSize = parcel.readInt()
            // The list is presized from the stored count; a count of zero yields an empty list.
            val contentItems = ArrayList<CustomReportContentItemData>(contentItemsSize)
            for (i in 0 until contentItemsSize) {
                contentItems.add(CustomReportContentItemData.CREATOR.createFromParcel(parcel))
            }
            return CustomReportData(id, createReportLink, updateReportLink, contentItems)
        }

        override fun newArray(size: Int): Array<CustomReportData?> {
            return arrayOfNulls<CustomReportData>(size)
        }
    }
}
