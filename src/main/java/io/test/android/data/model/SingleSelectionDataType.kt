package io.test.android.data.model

/** Source of a [SingleSelectionData] item. */
enum class SingleSelectionDataType {
    NONE,
    ACTIVITY_HISTORY_DURATION,
    COURSE_TASK_BUG_TYPE,
    TESTER_BADGE
}
