/*
 * Maps either of two nullable ranking API responses into one parcelable leaderboard entry. It
 * substitutes empty strings, 0 points and rank -1 when the response or a field is missing, while
 * the no-argument defaults use rank 0. getRankText shows any negative rank as "?". writeToParcel
 * and Creator.createFromParcel must agree on field order, with the nested ProfileLevelData written
 * and read between rank and the active flag by its own writeToParcel and CREATOR.
 */
package io.test.android.data.model

import app.support.StringUtils

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TestTeamRankingInfo
import io.test.android.api.response.TesterRanking

/**
 * Tester ranking data for leaderboards and ranking displays.
 * Consolidated from TestTeamRankingInfo and TesterRanking models.
 */
data class TesterRankingData(
    val testerId: String = "",
    val testerName: String = "",
    val avatarUrl: String = "",
    val points: Int = 0,
    val rank: Int = 0,
    val testerLevel: ProfileLevelData = ProfileLevelData(),
    val isActive: Boolean = false // recentlyActive from TestTeamRankingInfo
) : Parcelable {
    
    /**
     * Constructor from TesterRanking API response
     */
    constructor(ranking: TesterRanking?) : this(
        testerId = ranking?.tester?.id ?: "",
        testerName = ranking?.tester?.screenName ?: "",
        avatarUrl = ranking?.tester?.avatarUrl ?: "",
        points = ranking?.points ?: 0,
        rank = ranking?.rank ?: -1,
        testerLevel = ProfileLevelData(ranking?.tester?.profileLevel),
        isActive = false // Not available in TesterRanking
    )
    
    /**
     * Constructor from TestTeamRankingInfo API response
     */
    constructor(ranking: TestTeamRankingInfo?) : this(
        testerId = ranking?.id ?: "",
        testerName = ranking?.screenName ?: "",
        avatarUrl = ranking?.avatarUrl ?: "",
        points = ranking?.points?.toInt() ?: 0,
        rank = ranking?.rank ?: -1,
        testerLevel = ProfileLevelData(ranking?.profileLevel),
        isActive = ranking?.recentlyActive ?: false
    )
    
    /**
     * Check if this ranking data is valid
     */
    fun isNotEmpty(): Boolean = !StringUtils.isBlank(testerId) && !StringUtils.isBlank(testerName)
    
    /**
     * Get formatted points text
     */
    fun getPointsText(): String = "$points pts"
    
    /**
     * Get rank text with handling for missing rank
     */
    fun getRankText(): String = if (rank >= 0) rank.toString() else "?"
    
    /**
     * Get combined points and status text
     */
    fun getPointsAndStatusText(): String {
        val statusText = if (isActive) "Recently active" else "Offline"
        // For example, 120 points with isActive true gives "120 pts | Recently active"; entries
        // built from TesterRanking always show "Offline" because that constructor fixes isActive
        // to false.
        return "$points pts | $statusText"
    }
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(testerId)
            writeString(testerName)
            writeString(avatarUrl)
            writeInt(points)
            writeInt(rank)
            // The level shares this parcel, so its fields sit between rank and the active flag,
            // and createFromParcel must read it at that same point.
            testerLevel.writeToParcel(this, flags)
            // The Boolean is stored as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (isActive) 1 else 0)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TesterRankingData> = Creator()
    }
    
    @Suppress("DEPRECATION")
    class Creator : Parcelable.Creator<TesterRankingData> {
        override fun createFromParcel(parcel: Parcel): TesterRankingData {
            // Reads follow writeToParcel's order exactly.
            return TesterRankingData(
                testerId = parcel.readString()!!,
                testerName = parcel.readString()!!,
                avatarUrl = parcel.readString()!!,
                points = parcel.readInt(),
                rank = parcel.readInt(),
                testerLevel = ProfileLevelData.CREATOR.createFromParcel(parcel),
                isActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TesterRankingData?> {
            return arrayOfNulls(size)
        }
    }
}
