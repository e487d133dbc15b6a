package progress

/** One coloured part of an activity's status progress bar: [value] items with status [name]. */
data class StatusProgressSegment(
    val value: Int,
    val name: String?,
    val color: String?
)
