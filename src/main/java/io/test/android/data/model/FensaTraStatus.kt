/*
 * Maps invitation status strings to enum constants.
 */
package io.test.android.data.model

enum class FensaTraStatus(val status: String) {
    ACCEPTED("accepted"),
    PENDING("pending"),
    CANCELLED("cancelled");

    companion object {

        /**
         * The match is exact and case-sensitive; unknown names return null.
         */
        fun findStatus(name: String): FensaTraStatus? {
            return values().find { it.status == name }
        }
    }
}
