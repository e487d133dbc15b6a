/*
 * Maps raw action type strings onto two card action kinds.
 */
package io.test.android.data.model

enum class EPAMTesterCardActionType(private val actionType: String) {
    PRIMARY("adaptation_training"),
    SECONDARY("knowledge_base");

    companion object {
        /**
         * A null or unmatched string falls back to SECONDARY instead of failing.
         */
        fun findType(type: String?) = entries.firstOrNull { it.actionType == type } ?: SECONDARY
    }
}
