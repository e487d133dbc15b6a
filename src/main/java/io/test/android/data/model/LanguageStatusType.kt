/*
 * Converts raw status strings into status constants.
 */
package io.test.android.data.model

enum class LanguageStatusType(private val status: String) {
    NONE(""), READY("ready"), PENDING("pending");

    companion object {
        fun findStatus(status: String?): LanguageStatusType {
            // Null or unmatched input yields NONE, and comparison is case-sensitive.
            return LanguageStatusType.values().firstOrNull { it.status == status } ?: NONE
        }
    }
}
