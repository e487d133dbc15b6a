/*
 * Builds an immutable view of a test feature from a TestFeature response, where every field has a
 * default so FeatureDetailsData() gives an all-empty instance. The secondary constructor replaces
 * each nullable response field with a non-null fallback, wraps nested user stories, test cases and
 * bugs in their data classes, and takes the active test cycle id and default language from the
 * caller rather than from the response.
 */
package io.test.android.data.model

import io.test.android.api.response.BugReport
import io.test.android.api.response.TestFeature

data class FeatureDetailsData(
        val id: String = "",
        val featureId: String = "",
        val title: String = "",
        val userStories: List<UserStoryData> = emptyList(),
        val testCases: List<TestCaseData> = emptyList(),
        val bugs: List<BugData> = emptyList(),
        val enabledBugTypes: List<String> = emptyList(),
        val howToFind: String = "",
        val description: String = "",
        val userStoryTestingAllowed: Boolean = false,
        val readConfirmationPresent: Boolean = false,
        val activeTestCycleId: String? = null,
        val defaultTestLanguage: String = "") {

    /**
     * Calling toSet() before toList() drops repeated bug types and keeps the order in which each
     * first appears, so ["a","b","a"] becomes ["a","b"]. Each bug goes through BugReport before
     * BugData, and id, title and readConfirmationPresent are copied with no fallback.
     */
    constructor(testFeature: TestFeature, activeTestCycleId: String?, defaultTestLanguage: String?): this(
            id = testFeature.id,
            featureId = testFeature.featureId ?: "",
            title = testFeature.title,
            userStories = testFeature.userStories?.map { UserStoryData(it) } ?: emptyList(),
            testCases = testFeature.testCases?.map { TestCaseData(it) } ?: emptyList(),
            bugs = testFeature.bugs?.map { BugData(BugReport(it)) } ?: emptyList(),
            enabledBugTypes = testFeature.enabledBugTypes?.toSet()?.toList() ?: emptyList(),
            howToFind = testFeature.howToFind ?: "",
            description = testFeature.description ?: "",
            userStoryTestingAllowed = testFeature.isUserStoryTestingAllowed ?: false,
            readConfirmationPresent = testFeature.isReadConfirmationPresent,
            activeTestCycleId = activeTestCycleId,
            defaultTestLanguage = defaultTestLanguage ?: "")

}
