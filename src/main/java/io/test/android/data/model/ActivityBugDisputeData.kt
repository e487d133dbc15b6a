/*
 * Holds a bug dispute's fields with empty-string defaults and maps them onto the
 * TesterActivityItemDataType properties, using the company name as the header.
 */
package io.test.android.data.model

import app.support.TimeFormatter
import app.support.StringUtils

data class ActivityBugDisputeData(
    val bugId: String = "",
    val companyName: String = "",
    val title: String = "",
    val testCycleId: String = "",
    val bugSeverity: String = "",
    val status: String = "",
    val iconName: String = "",
    val createdAt: String = "",
) : TesterActivityItemDataType {
    override val activityId: String get() = bugId
    override val activityIconId: String get() = iconName
    override val activityIconUrl: String get() = ""
    override val activityName: String get() = title
    /**
     * Each optional part and its " | " separator is added only when StringUtils.isEmpty reports it
     * non-empty; testCycleId 7, empty severity and status "Open" give "#7 | Open".
     */
    override val activitySubTitle: String get() = "#$testCycleId" + (if (!StringUtils.isEmpty(bugSeverity)) " | $bugSeverity" else "") + (if (!StringUtils.isEmpty(status)) " | $status" else "")
    override val activityHeader: String get() = companyName
    override val activityCreationDate: String get() = TimeFormatter.formatFullDate(createdAt)
}
