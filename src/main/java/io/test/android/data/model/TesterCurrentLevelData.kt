/*
 * Holds a tester's level description, academy link, level list and progression list, built from a
 * possibly null levels response, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the three strings, then a count followed by each level, then a count
 * followed by each progress entry. Creator.createFromParcel must read them back in exactly that
 * order. CREATOR exposes that Creator to the Android framework.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TesterLevelsResponse

data class TesterCurrentLevelData(
    val description: String = "",
    val academyUrl: String = "",
    val progressDescription: String = "",
    val levels: List<TesterLevelData> = emptyList(),
    val levelProgression: List<TesterLevelProgressData> = emptyList()
) : Parcelable {
    constructor(response: TesterLevelsResponse?) : this(
        response?.description ?: "",
        response?.academyUrl ?: "",
        response?.progressDescription ?: "",
        response?.levels?.map { TesterLevelData(it) } ?: emptyList(),
        response?.levelProgression?.map { TesterLevelProgressData(it) } ?: emptyList()
    )

    /**
     * Counts as present only when it has a non-blank description and at least one level.
     */
    val isNotEmpty: Boolean get() = description.isBlank().not() && levels.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(academyUrl)
        dest.writeString(progressDescription)

        // The size goes before the items so that the reader knows how many nested levels to read
        // back.
        dest.writeInt(levels.size)
        levels.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(levelProgression.size)
        levelProgression.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<TesterCurrentLevelData> {
        override fun createFromParcel(parcel: Parcel): TesterCurrentLevelData {
            // The !! relies on the string having been written non-null, which holds because the
            // fields are non-null.
            val description = parcel.readString()!!
            val academyUrl = parcel.readString()!!
            val progressDescription = parcel.readString()!!
            val levelCount = parcel.readInt()
            val levels = ArrayList<TesterLevelData>(levelCount).apply {
                repeat(levelCount) {
                    this.add(TesterLevelData.CREATOR.createFromParcel(parcel))
                }
            }
            val progressCount = parcel.readInt()
            val levelProgression = ArrayList<TesterLevelProgressData>(progressCount).apply {
                repeat(progressCount) {
                    this.add(TesterLevelProgressData.CREATOR.createFromParcel(parcel))
                }
            }
            return TesterCurrentLevelData(description, academyUrl, progressDescription, levels, levelProgression)
        }

        override fun newArray(size: Int): Array<TesterCurrentLevelData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TesterCurrentLevelData> = Creator()
    }
}
