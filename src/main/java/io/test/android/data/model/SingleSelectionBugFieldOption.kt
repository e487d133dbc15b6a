/*
 * Wraps one bug field option with a selection flag that can change and starts false.
 */
package io.test.android.data.model

data class SingleSelectionBugFieldOption(
    val fieldOption: BugFieldWithOptionsData,
    var selected: Boolean = false
)
