package io.test.android.data.model

import app.support.TimeFormatter
import app.support.StringUtils

data class ActivityBugFixConfirmationData(
    val id: String = "",
    val companyName: String = "",
    val title: String = "",
    val severity: String = "",
    val iconName: String = "",
    val createdAt: String = ""
) : TesterActivityItemDataType {
    override fun getActivityId(): String = id
    override fun getActivityIconId(): String = iconName
    override fun getActivityIconUrl(): String = ""
    override fun getActivityName(): String = title
    override fun getActivitySubTitle(): String = "#$id" + (if (!StringUtils.isEmpty(severity)) " | $severity" else "")
    override fun getActivityHeader(): String = companyName
    override fun getActivityCreationDate(): String = TimeFormatter.formatDate(createdAt)
}
