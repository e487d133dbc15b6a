/*
 * Maps a course status string to one of six constants, each holding color resource ids for a
 * header background, text and tint. Null or unknown strings fall back to NONE.
 */
package io.test.android.data.model

import io.test.android.R

enum class CourseStatusType(val topBgColor: Int, val textColor: Int,
                            val tintColor: Int, private val statusText: String) {
    NONE(0, 0, 0, ""),
    AVAILABLE(R.color.Petrol_dark, R.color.White, R.color.White, "available"),
    REVIEW(R.color.colorPrimaryBlue, R.color.colorPrimaryBlue, R.color.White, "under_review"),
    FAILED(R.color.Red, R.color.Red, R.color.White, "failed"),
    LOCKED(R.color.Gray_lighter, R.color.Black, R.color.Black, "locked"),
    PASSED(R.color.Petrol_dark, R.color.Green, R.color.Green, "passed");

    companion object {
        fun findStatusType(status: String?) = entries.find { it.statusText == status } ?: NONE
    }
}
