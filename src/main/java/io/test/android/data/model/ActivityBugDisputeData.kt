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
    override fun getActivityId(): String = bugId
    override fun getActivityIconId(): String = iconName
    override fun getActivityIconUrl(): String = ""
    override fun getActivityName(): String = title
    override fun getActivitySubTitle(): String = "#$testCycleId" + (if (!StringUtils.isEmpty(bugSeverity)) " | $bugSeverity" else "") + (if (!StringUtils.isEmpty(status)) " | $status" else "")
    override fun getActivityHeader(): String = companyName
    override fun getActivityCreationDate(): String = TimeFormatter.formatDate(createdAt)
}
