/*
 * Maps a possibly null level response into a parcelable level model, turning missing fields into
 * empty strings and unmatched status text into NONE. The status alone selects the background and
 * text colours below. The parcel code writes four strings in the order that CREATOR reads them
 * back.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import app.theme.Colors
import io.test.android.api.response.TesterLevelInfo

data class TesterLevelData(
    val name: String = "",
    val label: String = "",
    val iconUrl: String = "",
    val status: TesterLevelStatus = TesterLevelStatus.NONE
) : Parcelable {

    constructor(testerLevel: TesterLevelInfo?) : this(
        name = testerLevel?.name ?: "",
        label = testerLevel?.label ?: "",
        iconUrl = testerLevel?.iconUrl ?: "",
        status = TesterLevelStatus.findType(testerLevel?.status)
    )

    val statusBgColor: Color
        get() = when (status) {
            // ACTIVE pairs a surface background with onPrimary label text; every other status uses
            // an onPrimary background.
            TesterLevelStatus.ACTIVE -> Colors.surface
            else -> Colors.onPrimary
        }

    val statusLabelTextColor: Color
        get() = when (status) {
            TesterLevelStatus.ACTIVE -> Colors.onPrimary
            else -> Colors.onBackground
        }

    val statusNameTextColor: Color
        get() = when (status) {
            // Only the name colour sets COMPLETED apart from DISABLED and NONE.
            TesterLevelStatus.COMPLETED -> Colors.green
            TesterLevelStatus.ACTIVE -> Colors.onPrimary
            else -> Colors.shadow
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(iconUrl)
        // Status is written as the enum constant name, not its response string, so valueOf can
        // restore it; COMPLETED goes out as "COMPLETED".
        dest.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TesterLevelData> {
            // Reads in the same order writeToParcel writes, and each !! expects that field to have
            // been written as a non-null string.
            override fun createFromParcel(parcel: Parcel) = TesterLevelData(
                name = parcel.readString()!!,
                label = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                status = TesterLevelStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<TesterLevelData?> = arrayOfNulls(size)
        }
    }
}
