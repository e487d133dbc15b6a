/*
 * Maps a summary status string to a constant with a progress color resource id, and null or
 * unknown strings yield NONE.
 */
package io.test.android.data.model

import io.test.android.R

enum class CourseSummaryStatusType(val progressColor: Int, private val statusText: String) {
    NONE(0, ""),
    REVIEW(R.color.colorPrimaryBlue, "under_review"),
    FAILED(R.color.Red, "failed"),
    PASSED(R.color.Green, "passed");

    companion object {
        fun findStatusType(status: String?) = entries.find { it.statusText == status } ?: NONE
    }
}
