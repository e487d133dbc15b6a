/*
 * Presents a user story record as a tester activity list item. Every property is derived on read
 * from the constructor fields.
 */
package io.test.android.data.model

import app.support.StringUtils
import app.support.TimeFormatter

data class ActivityUserStoryData(
        val id: String = "",
        val companyName: String = "",
        val title: String = "",
        val testCycleId: String = "",
        val managerStatus: String = "",
        val iconName: String = "",
        val createdAt: String = ""
) : TesterActivityItemDataType {
    override val activityHeader: String get() = companyName
    override val activityIconUrl: String get() = ""
    override val activityIconId: String get() = iconName
    override val activityName: String get() = title
    override val activityId: String get() = id
    /**
     * The subtitle is built from testCycleId, not the story id. It adds " | managerStatus" only
     * when that status is not blank, so cycle 7 with status "Approved" gives "#7 | Approved".
     */
    override val activitySubTitle: String get() = "#$testCycleId${if(StringUtils.isBlank(managerStatus)) "" else " | $managerStatus"}"
    override val activityCreationDate: String get() = TimeFormatter.formatFullDate(createdAt)
}
