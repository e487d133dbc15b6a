package io.test.android.data.model

import io.test.android.R

/** Outcome of a finished single-job execution; [iconId] is a drawable and [colorId] a color that tints it. */
enum class ActivityExecutionStatus(val iconId: Int, val colorId: Int) {
    POSITIVE(R.drawable.ic_status_approved, R.color.Green),
    NEGATIVE(R.drawable.ic_close_white, R.color.Red),
    NOT_EXECUTED(R.drawable.ic_cannot_test, R.color.Gray)
}
