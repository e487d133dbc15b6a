/*
 * Maps response status strings to levels; findType matches exactly and case-sensitively, so null
 * or unmatched text gives NONE.
 */
package io.test.android.data.model

enum class TesterLevelStatus(private val statusType: String) {
    NONE(""),
    ACTIVE("active"),
    COMPLETED("completed"),
    DISABLED("disabled");

    companion object {
        fun findType(type: String?) = values().find { it.statusType == type }
            ?: NONE
    }
}
