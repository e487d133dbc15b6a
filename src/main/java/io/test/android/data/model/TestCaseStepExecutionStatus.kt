/*
 * Pairs each step status with the string the API uses for it.
 */
package io.test.android.data.model

enum class TestCaseStepExecutionStatus(val status: String) {
    NONE(""),
    PASSED("passed"),
    FAILED("failed"),
    CAN_NOT_TEST("blocked");

    companion object {
        /**
         * Returns the first status whose string equals the value, so null or unknown values give
         * NONE.
         */
        fun findType(value: String?): TestCaseStepExecutionStatus =
            entries.firstOrNull { it.status == value } ?: NONE
    }
}
