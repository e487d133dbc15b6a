/*
 * Adapts a bug report confirmation into the TesterActivityItemDataType fields that an activity
 * list item reads, deriving each field from the stored strings when it is read.
 */
package io.test.android.data.model

import app.support.TimeFormatter

data class ActivityBugReportConfirmationData(
    val id : String = "",
    val companyName : String = "",
    val title : String = "",
    val severity : String = "",
    val iconName : String = "",
    val createdAt : String = ""
) : TesterActivityItemDataType {
    override val activityCreationDate: String? get() = TimeFormatter.formatFullDate(createdAt)
    override val activityHeader: String get() = companyName
    override val activityIconId: String get() = iconName
    /**
     * The icon URL is always empty, so the icon comes only from iconName through activityIconId.
     */
    override val activityIconUrl: String get() = ""
    override val activityId: String get() = id
    override val activityName: String get() = title
    /**
     * The severity suffix is added only when severity is not blank: id "42" with severity "High"
     * gives "#42 | High", and with a blank severity gives "#42".
     */
    override val activitySubTitle: String get() =
        "#$id${if(severity.isNotBlank()) " | $severity" else ""}"
}
