/*
 * Lists bug confirmation states, each paired with its lowercase status string.
 */
package io.test.android.data.model

enum class BugConfirmationStatus(
    val status : String
) {
    RUNNING("running"),
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    PENDING("pending") ;

    companion object {
        /**
         * Compares the whole string case-sensitively, so unknown or differently cased text returns
         * null.
         */
        fun findStatus(name: String): BugConfirmationStatus? {
            return BugConfirmationStatus.entries.find { it.status == name }
        }
    }
}
