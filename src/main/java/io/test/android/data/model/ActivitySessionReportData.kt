/*
 * Turns a session report into activity item fields, supplying its icon as a logo URL instead of an
 * icon id.
 */
package io.test.android.data.model

import app.support.TimeFormatter

data class ActivitySessionReportData(
    val testCycleId : String = "",
    val testTitle : String = "",
    val testLogoUrl : String = "",
    val testCategory : String = "",
    val status : String = "",
    val testCompanyName : String = "",
    val createdAt : String = ""
) : TesterActivityItemDataType {
    override val activityCreationDate: String? get() = TimeFormatter.formatFullDate(createdAt)
    override val activityHeader: String get() = testCompanyName
    /**
     * The icon id is always empty, so the icon comes from testLogoUrl.
     */
    override val activityIconId: String get() = ""
    override val activityIconUrl: String get() = testLogoUrl
    override val activityId: String get() = testCycleId
    /**
     * Unlike the other activity types, the cycle number goes into the name: cycle "5" titled
     * "Login" gives "#5 | Login".
     */
    override val activityName: String get() = "#$testCycleId | $testTitle"
    /**
     * The category is always included even when blank, so a blank category with status "Done"
     * gives " | Done".
     */
    override val activitySubTitle: String get() =
        "$testCategory${if(status.isBlank()) "" else " | $status"}"
}
