/*
 * Holds a bug fix confirmation's fields with empty-string defaults and maps them onto the
 * TesterActivityItemDataType properties.
 */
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
    override val activityId: String get() = id
    override val activityIconId: String get() = iconName
    override val activityIconUrl: String get() = ""
    override val activityName: String get() = title
    /**
     * The id serves both as activityId and, prefixed with "#", here; id 5 with severity "High"
     * gives "#5 | High", an empty severity just "#5".
     */
    override val activitySubTitle: String get() = "#$id" + (if (!StringUtils.isEmpty(severity)) " | $severity" else "")
    override val activityHeader: String get() = companyName
    override val activityCreationDate: String get() = TimeFormatter.formatFullDate(createdAt)
}
