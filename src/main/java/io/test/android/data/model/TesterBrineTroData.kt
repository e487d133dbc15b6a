/*
 * Holds a tester's section completion counts, built from a nullable API info object that falls
 * back to zero counts and an empty section list. It derives a progress fraction, a progress label
 * and a completion flag from those counts.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterBrineTroInfo

data class TesterBrineTroData(
    val totalSectionCount: Int = 0,
    val filledSectionCount: Int = 0,
    val profileMandatoryData: TesterProfileMandatoryData = TesterProfileMandatoryData(),
    val brineTroSections: List<BrineTroSectionData> = listOf()
) {
    constructor(info: TesterBrineTroInfo?) : this(
        totalSectionCount = info?.totalSectionCount ?: 0,
        filledSectionCount = info?.filledSectionCount ?: 0,
        profileMandatoryData = TesterProfileMandatoryData(info?.profileMandatoryInfo),
        brineTroSections = info?.brineTroSections?.map { BrineTroSectionData(it) }
            ?: listOf()
    )

    /**
     * The result is a progress fraction, for example 3 filled of 4 total gives 0.75. A total of
     * zero or less returns 0 instead of dividing by zero.
     */
    fun getBrineTroIndex(): Float {
        return if (totalSectionCount > 0 && totalSectionCount == filledSectionCount) {
            1f
        } else if (totalSectionCount > 0) {
            filledSectionCount.toFloat() / totalSectionCount
        } else {
            0f
        }
    }

    fun getBrineTroText(): String {
        // Returns an empty label when the total is not positive or the filled count is negative.
        return if (totalSectionCount > 0 && filledSectionCount >= 0) {
            "$filledSectionCount of $totalSectionCount completed"
        } else {
            ""
        }
    }

    fun profileFilledCompletely(): Boolean {
        return totalSectionCount > 0 && totalSectionCount == filledSectionCount
    }
}
