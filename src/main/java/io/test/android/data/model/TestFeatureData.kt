/*
 * Holds one test feature as an immutable value that can be built from either of two API response
 * types and passed between Android components as a Parcelable. The Feature constructor fills only
 * the summary fields and leaves stories, bugs and results empty. The TestFeature constructor
 * converts nested stories, bugs and results into their own data classes. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, with each nested list written
 * as a count followed by its items.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BugReport
import io.test.android.api.response.Feature
import io.test.android.api.response.TestFeature

data class TestFeatureData(
        val id: String = "",
        val featureId: String = "",
        val title: String = "",
        val howToFind: String = "",
        val description: String = "",
        val testCasePayout: String = "",
        val isReadConfirmationPresent: Boolean = false,
        val isUserStoryTestingAllowed: Boolean? = false,
        val enabledBugTypes: List<String> = emptyList(),
        val userStories: List<UserStoryData> = emptyList(),
        val bugs: List<BugData> = emptyList(),
        val testingResults: TestingResultsData = TestingResultsData(),
        val storiesConfigured: Boolean = false
) : Parcelable {

    /**
     * True only when stories are configured and at least one is available; for example,
     * storiesConfigured true with availableUserStories 0 gives false.
     */
    val userStoriesConfigured get() = storiesConfigured && testingResults.availableUserStories > 0

    /**
     * Both id and featureId take feature.id here, and isUserStoryTestingAllowed is always false; a
     * null feature yields all defaults.
     */
    constructor(feature: Feature?) : this(
            id = feature?.id ?: "",
            featureId = feature?.id ?: "",
            title = feature?.title ?: "",
            howToFind = feature?.howToFind ?: "",
            description = feature?.description ?: "",
            testCasePayout = feature?.testCasePayout ?: "",
            isReadConfirmationPresent = feature?.testerReadConfirmationPresent ?: false,
            isUserStoryTestingAllowed = false,
            enabledBugTypes = feature?.enabledBugTypes ?: emptyList(),
            userStories = emptyList(),
            bugs = emptyList(),
            testingResults = TestingResultsData(),
            storiesConfigured = feature?.userStoriesConfigured ?: false
    )

    /**
     * Each bug is wrapped in a BugReport before becoming BugData, and a null feature or null lists
     * give empty collections.
     */
    constructor(feature: TestFeature?) : this(
            id = feature?.id ?: "",
            featureId = feature?.featureId ?: "",
            title = feature?.title ?: "",
            howToFind = feature?.howToFind ?: "",
            description = feature?.description ?: "",
            testCasePayout = feature?.testCasePayout ?: "",
            isReadConfirmationPresent = feature?.isReadConfirmationPresent ?: false,
            isUserStoryTestingAllowed = feature?.isUserStoryTestingAllowed ?: false,
            enabledBugTypes = feature?.enabledBugTypes ?: emptyList(),
            userStories = feature?.userStories?.map { UserStoryData(it) } ?: emptyList(),
            bugs = feature?.bugs?.map { BugData(BugReport(it)) } ?: emptyList(),
            testingResults = TestingResultsData(feature?.testingResults),
            storiesConfigured = feature?.storiesConfigured ?: false
    )

    /**
     * A blank id or a blank title counts as empty, so whitespace-only values also make this true.
     */
    fun isEmpty() = id.isBlank() || title.isBlank()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(featureId)
            writeString(title)
            writeString(howToFind)
            writeString(description)
            writeString(testCasePayout)
            writeInt(if (isReadConfirmationPresent) 1 else 0)
            // A presence marker precedes the value of the nullable flag
            writeInt(if (isUserStoryTestingAllowed == null) {
                0
            } else {
                writeInt(1)
                if (isUserStoryTestingAllowed) 1 else 0
            })
            writeStringList(enabledBugTypes)
            // The size is written first so the reader knows how many nested items to read back.
            writeInt(userStories.size)
            userStories.forEach { it.writeToParcel(this, flags) }
            writeInt(bugs.size)
            bugs.forEach { it.writeToParcel(this, flags) }
            testingResults.writeToParcel(this, flags)
            writeInt(if (storiesConfigured) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TestFeatureData> {
        override fun createFromParcel(source: Parcel) = with(source) {
            TestFeatureData(
                    id = readString()!!,
                    featureId = readString()!!,
                    title = readString()!!,
                    howToFind = readString()!!,
                    description = readString()!!,
                    testCasePayout = readString()!!,
                    isReadConfirmationPresent = readInt() != 0,
                    isUserStoryTestingAllowed = if (readInt() == 0) null else readInt() != 0,
                    enabledBugTypes = createStringArrayList()!!,
                    userStories = List(readInt()) { UserStoryData.CREATOR.createFromParcel(this) },
                    bugs = List(readInt()) { BugData.CREATOR.createFromParcel(this) },
                    testingResults = TestingResultsData.CREATOR.createFromParcel(this),
                    storiesConfigured = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TestFeatureData>(size)
    }
}
