/*
 * A Parcelable selectable item built from an activity time filter, a bug field option or a tester
 * badge. Each constructor tags the item with its own SingleSelectionDataType.
 */
package io.test.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleSelectionData(
    val id: String = "",
    val selectionText: String = "",
    val type: SingleSelectionDataType = SingleSelectionDataType.NONE,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Only activity filters start selected, taking that from their default flag, while the other
     * two constructors start unselected.
     */
    constructor(activityFilter: TesterActivityTimeFilterData) : this(
        activityFilter.key,
        activityFilter.name,
        SingleSelectionDataType.ACTIVITY_HISTORY_DURATION,
        activityFilter.default
    )

    constructor(bugField: BugFieldOptionData) : this(
        bugField.name,
        bugField.label,
        SingleSelectionDataType.COURSE_TASK_BUG_TYPE,
        false
    )

    constructor(badge: TesterBadgeData) : this(
        badge.id,
        badge.name,
        SingleSelectionDataType.TESTER_BADGE,
        false
    )
}
