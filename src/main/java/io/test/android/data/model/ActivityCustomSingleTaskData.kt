/*
 * Maps a custom single task onto the shared activity item fields, computing each one from the
 * constructor values on every read.
 */
package io.test.android.data.model

import app.support.TimeFormatter

data class ActivityCustomSingleTaskData(
    val id : String = "",
    val taskId : String = "",
    val companyName : String = "",
    val title : String = "",
    val status : String = "",
    val iconName : String = "",
    val createdAt : String = "",
    val external : Boolean = false
) : TesterActivityItemDataType {
    override val activityCreationDate: String? get() = TimeFormatter.formatFullDate(createdAt)
    override val activityHeader: String get() = companyName
    override val activityIconId: String get() = iconName
    override val activityIconUrl: String get() = ""
    /**
     * The item id is this record's id, not taskId.
     */
    override val activityId: String get() = id
    override val activityName: String get() = title
    /**
     * A blank status drops the separator: id "9" with status "Done" gives "#9 | Done", and with a
     * blank status gives "#9".
     */
    override val activitySubTitle: String get() = "#$id${if(status.isBlank()) "" else " | $status"}"
}
