/*
 * Converts a nullable TestingResults response into four counts, using 0 for a missing response or
 * field, and makes them parcelable. writeToParcel writes the counts as four ints in declaration
 * order, and Creator.createFromParcel reads them back in that same order. Reordering either side
 * would swap values such as bugs and userStories without any error.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.TestingResults

/**
 * Present testing results data for presentation layer.
 * Converted from TestingResults API model.
 */
data class TestingResultsData(
    val bugs: Int = 0,
    val userStories: Int = 0,
    val availableUserStories: Int = 0,
    val availableTestCases: Int = 0
) : Parcelable {
    
    /**
     * Constructor from TestingResults API response
     */
    constructor(testingResults: TestingResults?) : this(
        bugs = testingResults?.bugs ?: 0,
        userStories = testingResults?.userStories ?: 0,
        availableUserStories = testingResults?.availableUserStories ?: 0,
        availableTestCases = testingResults?.availableTestCases ?: 0
    )
    
    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bugs)
        dest.writeInt(userStories)
        dest.writeInt(availableUserStories)
        dest.writeInt(availableTestCases)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestingResultsData> = Creator()
    }
    
    @Suppress("DEPRECATION")
    class Creator : Parcelable.Creator<TestingResultsData> {
        override fun createFromParcel(parcel: Parcel): TestingResultsData {
            return TestingResultsData(
                bugs = parcel.readInt(),
                userStories = parcel.readInt(),
                availableUserStories = parcel.readInt(),
                availableTestCases = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TestingResultsData?> {
            return arrayOfNulls(size)
        }
    }
}
