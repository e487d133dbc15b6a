/*
 * Maps a raw status string to a profile status; any unmatched value, including null, resolves to
 * UNKNOWN.
 */
package io.test.android.data.model

enum class TesterProfileStatus(val statusName: String) {
    UNKNOWN(""),
    CREATED("created"),
    ONBOARDING("onboarding"),
    APPROVED("approved"),
    BANNED("banned"),
    REJECTED("rejected");

    companion object {
        fun findStatus(status: String?): TesterProfileStatus {
            return entries.find { it.statusName == status } ?: UNKNOWN
        }
    }
}
