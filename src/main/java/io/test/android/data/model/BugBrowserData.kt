/*
 * Holds a selectable browser choice; the secondary constructor copies the key and label from a
 * field option and always starts unselected.
 */
package io.test.android.data.model

data class BugBrowserData(
    val key: String = "",
    val label: String = "",
    var selected: Boolean = false
) {
    constructor(browserOption : BugFieldWithOptionsData) : this(
        key = browserOption.key,
        label = browserOption.label,
        selected = false
    )
}
