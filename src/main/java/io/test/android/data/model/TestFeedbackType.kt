/*
 * Maps a raw feedback type name to an enum entry, with null or unknown names resolving to NONE.
 */
package io.test.android.data.model

enum class TestFeedbackType(private val typeName: String) {
    NONE(""),
    TEST_SETUP("test_setup_feedback"),
    TEST_CYCLE("test_cycle_feedback");

    companion object {
        fun findType(name: String?): TestFeedbackType =
                entries.find { it.typeName == name } ?: NONE
    }
}
