/*
 * Holds one selectable option of a personal-details field, built from a nullable response with
 * missing strings as empty and selection as false.
 */
package io.test.android.data.model

import io.test.android.api.response.PersonalDetailsFieldValueInfo

data class PersonalSettingFieldValueData(
    val key: String = "",
    val label: String = "",
    val selected: Boolean = false
) {
    constructor(info: PersonalDetailsFieldValueInfo?): this(
        key = info?.key.orEmpty(),
        label = info?.label.orEmpty(),
        selected = info?.selected ?: false
    )

    val isNotEmpty: Boolean
        get() {
            // A key or label made only of whitespace counts as blank.
            return !key.isBlank() && !label.isBlank()
        }
}
