package io.test.android.data.model

/** What a chooser dialog offers: devices to accept with, or reasons to reject or quit a test. */
enum class ChooserOptionType {
    DEVICES,
    REJECT_REASONS,
    QUIT_REASONS
}
