/*
 * Carries the title, message, up to three action labels and the dialog type for a content dialog.
 * It is parcelled as six strings in a fixed order that Creator reads back identically. The type
 * travels as its enum name and is restored with valueOf.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class ContentInfoData(val title: String = "",
                           val message: String = "",
                           val primaryAction: String = "Got It",
                           val secondaryAction: String = "",
                           val ternaryAction: String = "",
                           val type: ContentDialogType = ContentDialogType.INFO) : Parcelable {
    /**
     * Counts as empty when either the title or the message is missing, not only when both are.
     */
    val isEmpty: Boolean
        get() = title.isEmpty() || message.isEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(primaryAction)
        dest.writeString(secondaryAction)
        dest.writeString(ternaryAction)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContentInfoData> {
        override fun createFromParcel(parcel: Parcel): ContentInfoData {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // ContentDialogType constant. Renaming a constant therefore breaks reading parcels
            // written under the old name.
            return ContentInfoData(parcel.readString(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   parcel.readString(),
                                   ContentDialogType.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<ContentInfoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentInfoData> = Creator()
    }
}
