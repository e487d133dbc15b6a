package model

import io.test.android.data.model.TesterActivityData
import progress.StatusProgressSegment

/**
 * What a MultiStatusProgressView draws: the whole bar in [background]'s colour (its value is the total) and, from
 * the left, one part per [segments] entry as wide as its share of that total
 * (TesterActivityData's totalStatus() and statuses()). As a row of app.tester.ui.StatusAdapter (which names it
 * media.StatusProgressData) it also carries the row's [id], [title] and the [activities] of its grid.
 */
data class StatusProgressData(
    val background: StatusProgressSegment = StatusProgressSegment(0, null, null),
    val segments: List<StatusProgressSegment> = emptyList(),
    val id: String = "",
    val title: String = "",
    val activities: List<TesterActivityData> = emptyList()
)
