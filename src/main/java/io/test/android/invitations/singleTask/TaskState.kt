package io.test.android.invitations.singleTask

import io.test.android.data.model.ActiveTaskData

/**
 * One of three states: inactive, a running countdown, or blocked with another task's active data.
 */
sealed interface TaskState {
    data object Inactive : TaskState

    data class Running(
        val remainingTimeSeconds: Int,
        private val totalTimeSeconds: Int,
        val header: String = ""
    ) : TaskState {
        /**
         * Time-left share, 30 of 120 giving 0.25, clamped to 0..1; a non-positive total gives 0
         * rather than dividing by it.
         */
        val progress: Float
            get() = if (totalTimeSeconds > 0) {
                (remainingTimeSeconds.toFloat() / totalTimeSeconds).coerceIn(0f, 1f)
            } else 0f

        /**
         * An hour or more shows hours and minutes, 3725 s giving 01:02; less shows minutes and
         * seconds, 125 s giving 02:05.
         */
        fun formatRemainingTime(): String {
            val hours = remainingTimeSeconds / 3600
            val minutes = if (hours > 0) (remainingTimeSeconds % 3600) / 60 else remainingTimeSeconds / 60
            val seconds = if (hours > 0) remainingTimeSeconds % 60 else remainingTimeSeconds % 60 // Seconds only relevant if not showing hours

            return if (hours > 0) {
                String.format("%02d:%02d", hours, minutes) // Show HH:MM
            } else {
                String.format("%02d:%02d", minutes, seconds) // Show MM:SS
            }
        }
    }

    data class BlockedByAnotherTask(val activeTaskData: ActiveTaskData) : TaskState
}
