package io.test.android.data.model

/** Whether a bug listed on a test case step is a reported bug or a reproduction of one. */
enum class TestCaseBugType {
    NONE,
    BUG,
    BUG_REPRODUCTION
}
