/*
 * Builds a form-field model from nullable API info. The API name chooses the field type, and
 * missing values become defaults. Each option is converted on its own, so none starts selected.
 */
package io.test.android.data.model

import io.test.android.api.response.CustomReportFieldInfo

data class CustomReportFieldData(
    val fieldType: CustomReportFieldType = CustomReportFieldType.NONE,
    val label: String = "",
    val required: Boolean = false,
    val options: List<CustomReportFieldOptionData> = emptyList()
) {

    constructor(
        info: CustomReportFieldInfo?
    ) : this(
        CustomReportFieldType.findType(info?.name),
        info?.label ?: "",
        info?.required ?: false,
        info?.options?.map { CustomReportFieldOptionData(it) } ?: emptyList()
    )

    /**
     * Returns the first option marked selected, or null when none is. Because selected is mutable,
     * the result follows later changes.
     */
    val selectedOption: CustomReportFieldOptionData?
        get() = options.find { it.selected }

    fun isNotEmpty(): Boolean {
        // A label of only whitespace counts as empty, and so does a field with no options.
        return label.isNotBlank() && options.isNotEmpty()
    }
}
