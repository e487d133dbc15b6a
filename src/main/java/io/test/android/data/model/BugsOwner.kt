package io.test.android.data.model

/** Submitter filter of a bug list; [value] is the filter key sent to the API. */
enum class BugsOwner(val value: String) {
    ALL("all"),
    MY("my")
}
