/*
 * Carries a tester's level-progress texts and counts, filled from a possibly null response with
 * empty strings and zeros as defaults. Being parcelable, writeToParcel writes three strings and
 * then two ints, and CREATOR reads them back in exactly that sequence, so adding or reordering a
 * field means changing both sides together.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.TesterLevelProgressInfo

data class TesterLevelProgressData(
    val title: String = "",
    val label: String = "",
    val progress: String = "",
    val totalCount: Int = 0,
    val requiredCount: Int = 0
) : Parcelable {

    /**
     * Each field falls back on its own, so a response with only a title still yields empty texts
     * and zero counts elsewhere.
     */
    constructor(testerLevelProgress: TesterLevelProgressInfo?) : this(
        title = testerLevelProgress?.title ?: "",
        label = testerLevelProgress?.label ?: "",
        progress = testerLevelProgress?.progress ?: "",
        totalCount = testerLevelProgress?.totalCount ?: 0,
        requiredCount = testerLevelProgress?.requiredCount ?: 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(label)
        dest.writeString(progress)
        dest.writeInt(totalCount)
        dest.writeInt(requiredCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TesterLevelProgressData> {
            // Must mirror writeToParcel's order; swapping totalCount and requiredCount here would
            // still compile but would exchange their values.
            override fun createFromParcel(parcel: Parcel) = TesterLevelProgressData(
                title = parcel.readString()!!,
                label = parcel.readString()!!,
                progress = parcel.readString()!!,
                totalCount = parcel.readInt(),
                requiredCount = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<TesterLevelProgressData?> = arrayOfNulls(size)
        }
    }
}
