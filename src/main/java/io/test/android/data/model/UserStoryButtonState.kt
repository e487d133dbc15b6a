package io.test.android.data.model

/** Action button of a user story row: hidden, shown but disabled, or shown and enabled. */
enum class UserStoryButtonState {
    NONE,
    INACTIVE,
    ACTIVE
}
