/*
 * Exposes this record through TesterActivityItemDataType, keyed by bugId rather than id, with a
 * subtitle assembled from severity and status.
 */
package io.test.android.data.model

import app.support.TimeFormatter

data class ActivityFensaTraData(
    val id : String = "",
    val bugId : String = "",
    val companyName : String = "",
    val title : String = "",
    val testCycleId : String = "",
    val severity : String = "",
    val status : String = "",
    val iconName : String = "",
    val createdAt : String = ""
) : TesterActivityItemDataType {
    override val activityCreationDate: String? get() = TimeFormatter.formatFullDate(createdAt)
    override val activityHeader: String get() = companyName
    override val activityIconId: String get() = iconName
    override val activityIconUrl: String get() = ""
    /**
     * Both activityId and the subtitle number use bugId, so the id field does not appear in
     * either.
     */
    override val activityId: String get() = bugId
    override val activityName: String get() = title
    /**
     * Each suffix is checked on its own: bugId "7", a blank severity and status "Open" give "#7 |
     * Open", and both set give "#7 | High | Open".
     */
    override val activitySubTitle: String get() =
        "#$bugId${if(severity.isNotBlank()) " | $severity" else ""}${if(status.isNotBlank()) " | $status" else ""}"
}
