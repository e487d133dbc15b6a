/*
 * Pairs BugData with mutable selection and expansion flags; bugId, bugTitle and bugSeverity are
 * read once at construction.
 */
package io.test.android.data.model

data class SelectableBugData(
    val bugData: BugData = BugData(),
    var selected: Boolean = false,
    var expanded: Boolean = false
) {
    val bugId = bugData.id
    val bugTitle = bugData.title
    val bugSeverity = bugData.severity
}
