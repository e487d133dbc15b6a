/*
 * Adapts a test-case record to the tester activity item contract, mapping each field onto a
 * TesterActivityItemDataType property that is computed on every read.
 */
package io.test.android.data.model

import app.support.StringUtils
import app.support.TimeFormatter

data class ActivityTestCaseData(
        val companyName: String = "",
        val title: String = "",
        val id: String = "",
        val status: String = "",
        val iconName: String = "",
        val createdAt: String = ""
) : TesterActivityItemDataType {
    override val activityHeader: String get() = companyName
    override val activityIconUrl: String get() = ""
    override val activityIconId: String get() = iconName
    override val activityName: String get() = title
    override val activityId: String get() = id
    /**
     * The subtitle is "#" plus id, with " | status" added only when status is not blank, so id 42
     * with status "Open" gives "#42 | Open".
     */
    override val activitySubTitle: String get() = "#$id${if(StringUtils.isBlank(status)) "" else " | $status"}"
    override val activityCreationDate: String get() = TimeFormatter.formatFullDate(createdAt)
}
