/*
 * Maps a test invitation onto the tester activity item contract, building its name, subtitle and
 * date from the cycle, category and company fields. The subtitle first picks a date from the cycle
 * status, formats it with the category, and then adds a note on whether any activities were
 * submitted.
 */
package io.test.android.data.model

import app.support.StringUtils
import app.support.TimeFormatter

data class ActivityTestData(
        val testInvitationId: String = "",
        val testCycleId: String = "",
        val testTitle: String = "",
        val testStartDate: String = "",
        val testEndDate: String = "",
        val testCycleStatus: TestCycleStatus = TestCycleStatus.NONE,
        val testLogoUrl: String = "",
        val testCategoryIconName: String = "",
        val testCategory: String = "",
        val testCompanyName: String = "",
        val createdAt: String = "",
        val activitiesSubmitted: Boolean = false
): TesterActivityItemDataType {

    /**
     * Running, archived and locked cycles show the end date. Initialized, customer-finalized and
     * waiting cycles show the start date. NONE shows an empty date.
     */
    private val statusDate: String get() = when (testCycleStatus) {
        TestCycleStatus.NONE -> ""
        TestCycleStatus.RUNNING, TestCycleStatus.ARCHIVED, TestCycleStatus.LOCKED -> testEndDate
        TestCycleStatus.INITIALIZED, TestCycleStatus.CUSTOMER_FINALIZED, TestCycleStatus.WAITING -> testStartDate
    }

    override val activityHeader: String get() = testCompanyName
    override val activityIconUrl: String get() = testLogoUrl
    override val activityIconId: String get() = testCategoryIconName
    /**
     * For example, cycle 12 titled "Login" gives "#12: Login".
     */
    override val activityName: String get() = "#$testCycleId: $testTitle"
    /**
     * With activitiesSubmitted false, the result reads "<formatted status> | No activities
     * submitted".
     */
    override val activitySubTitle: String get() = "${TimeFormatter.formatCycleStatus(testCategory, statusDate, testCycleStatus, true)} | ${if(activitiesSubmitted) "Activities submitted" else "No activities submitted"}"
    override val activityId: String get() = testInvitationId
    override val activityCreationDate: String get() = TimeFormatter.formatFullDate(createdAt)
    val testCaseTest: Boolean get() = StringUtils.equals(testCategory, "test case", true)
}
