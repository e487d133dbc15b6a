package io.test.android.data.model

/** Sort order of a bug list; [value] is the order key sent to the API. */
enum class BugsOrder(val value: String) {
    NEWEST("newest"),
    OLDEST("oldest")
}
