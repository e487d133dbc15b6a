/*
 * Describes a countdown: the remaining time as elapsed-time text, as a percentage of the full
 * duration, and whether it is at or under the warning threshold.
 */
package io.test.android.data.model

import android.text.format.DateUtils

data class RemainingTime(
    private val remainingTimeInSeconds: Long,
    private val durationInSeconds: Long,
    private val warningTimeInSeconds: Long = 5 * 60,
    val isFinished: Boolean = false
) {
    val formattedTime: String
        get() = DateUtils.formatElapsedTime(remainingTimeInSeconds)

    // Share of the duration still remaining, as a rounded percentage.
    val progress: Int
        get() = when {
            remainingTimeInSeconds <= 0 || durationInSeconds <= 0 -> 0
            // Remaining time at or above the duration counts as 100. Otherwise the value is
            // rounded to the nearest percent: 30 of 120 seconds gives 30000/120 = 250, plus 5 is
            // 255, divided by 10 is 25.
            !(1..durationInSeconds - 1).contains(remainingTimeInSeconds) -> 100
            else -> (remainingTimeInSeconds * 1_000 / durationInSeconds + 5).toInt() / 10
        }

    val shouldWarn: Boolean
        get() = remainingTimeInSeconds <= warningTimeInSeconds
}
