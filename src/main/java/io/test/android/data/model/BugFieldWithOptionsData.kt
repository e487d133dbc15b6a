/*
 * Converts the JSON bug field option tree into a form without parceling, recursing into the child
 * options.
 */
package io.test.android.data.model

// Formatted value for bugfield options
data class BugFieldWithOptionsData(
    val key: String = "",
    val value: String = "",
    val label: String = "",
    val optionsName: String = "",
    val options: List<BugFieldWithOptionsData> = listOf()
) {
    /**
     * The option's name fills value. A null option or null child list becomes blanks and an empty
     * list.
     */
    constructor(bugFieldOption: BugFieldOption?) : this(
        bugFieldOption?.key ?: "",
        bugFieldOption?.name ?: "",
        bugFieldOption?.label ?: "",
        bugFieldOption?.optionsName ?: "",
        bugFieldOption?.options?.let { list ->
            list.map { optionObj ->
                BugFieldWithOptionsData(optionObj)
            }
        } ?: listOf()
    )
}
