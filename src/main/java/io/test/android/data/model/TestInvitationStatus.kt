/*
 * Maps a raw invitation status string to an enum entry, falling back to NONE for null or unknown
 * values.
 */
package io.test.android.data.model

enum class TestInvitationStatus(private val statusName: String) {
    NONE(""),
    ACCEPTED("accepted"),
    PENDING("pending"),
    EXPIRED("expired");

    companion object {
        fun findStatusType(name: String?): TestInvitationStatus =
                entries.find { it.statusName == name } ?: NONE
    }
}
