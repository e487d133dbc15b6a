/*
 * Maps bug type names from data to enum entries, falling back to NONE.
 */
package io.test.android.data.model

enum class BugTypeKey(private val bugTypeKeyName: String) {
    NONE(""),
    DEFAULT("default"),
    VISUAL("visual"),
    CONTENT("content"),
    SUGGESTION("suggestion"),
    TEST_CASE("test_case"),
    CUSTOM_REPORT("custom_report");

    companion object {
        /**
         * Exact, case-sensitive match, so null or unknown names such as "Visual" give NONE.
         */
        fun findBugType(name: String?): BugTypeKey =
            entries.firstOrNull { it.bugTypeKeyName == name } ?: NONE
    }
}
