package io.test.android.data.model

/** Report a tester is about to submit from a test: a bug report or a custom report. */
enum class SubmitReportType {
    NONE,
    BUG_REPORT,
    CUSTOM_REPORT
}
