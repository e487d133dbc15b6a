/*
 * Maps a test cycle status string to an enum value that also carries the time label shown for that
 * status and an optional message.
 */
package io.test.android.data.model

enum class TestCycleStatus(private val statusName: String, val description: String, val message: String) {
    NONE("", "", ""),
    INITIALIZED("initialized", "Starts in", ""),
    CUSTOMER_FINALIZED("customer_finalized", "Starts in", ""),
    WAITING("waiting", "Starts in", ""),
    RUNNING("running", "Ends in", ""),
    LOCKED("locked", "Finished at", "Locked for testings"),
    ARCHIVED("archived", "Finished at", "Archived"),;

    companion object {
        /**
         * Matching is exact and case-sensitive. A null or unknown name gives NONE, and an empty
         * string does too because it matches NONE's own name.
         */
        fun findStatusType(statusName: String?): TestCycleStatus {
            return entries.find { it.statusName == statusName } ?: NONE
        }
    }
}
