/*
 * Flattens a nullable EmploymentItemSettingInfo into id, value and caption strings, taking value
 * from its title and using empty strings for missing fields.
 */
package io.test.android.data.model

import io.test.android.api.response.EmploymentItemSettingInfo

data class ItemWithCaptionFieldData(
    val id: String = "",
    val value: String = "",
    val caption: String = ""
) {
    constructor(info: EmploymentItemSettingInfo?) : this(
        info?.id.orEmpty(),
        info?.title.orEmpty(),
        info?.caption.orEmpty()
    )
}
