package io.test.android.data.model

/** Status of a test case or of its execution, as the API names it. */
enum class TestCaseStatus(private val status: String) {
    NONE(""),
    FREE("free"),
    RUNNING("running"),
    RESERVED("reserved"),
    COMPLETED("completed"),
    DISABLED("disabled");

    companion object {
        fun findStatus(statusName: String?): TestCaseStatus =
            entries.firstOrNull { it.status == statusName } ?: NONE
    }
}
