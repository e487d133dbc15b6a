package io.test.android.data.model

/** "Available for reproduction" filter of a bug list; [value] false means all reports. */
enum class FensaTraAvailable(val value: Boolean) {
    ALL_REPORTS(false),
    AVAILABLE(true)
}
