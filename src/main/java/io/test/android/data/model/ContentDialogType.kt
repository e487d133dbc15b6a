package io.test.android.data.model

/** Kind of content dialog: a plain info message, a warning, or a question to confirm. */
enum class ContentDialogType {
    INFO,
    WARNING,
    CONFIRMATION
}
