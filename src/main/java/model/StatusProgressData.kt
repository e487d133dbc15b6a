package model

import progress.StatusProgressSegment

/**
 * What a MultiStatusProgressView draws: the whole bar in [background]'s colour (its value is the total) and, from
 * the left, one part per [segments] entry as wide as its share of that total
 * (TesterActivityData's totalStatus() and statuses()).
 */
data class StatusProgressData(
    val background: StatusProgressSegment = StatusProgressSegment(0, null, null),
    val segments: List<StatusProgressSegment> = emptyList()
)
