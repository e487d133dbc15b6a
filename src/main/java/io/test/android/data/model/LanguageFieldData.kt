/*
 * Flattens a nullable LanguageItemSettingInfo into id, value and caption strings, taking value
 * from its title and using empty strings for missing fields.
 */
package io.test.android.data.model

import io.test.android.api.response.LanguageItemSettingInfo

data class LanguageFieldData(
    val id: String = "",
    val value: String = "",
    val caption: String = ""
) {
    constructor(info: LanguageItemSettingInfo?) : this(
        info?.id.orEmpty(),
        info?.title.orEmpty(),
        info?.caption.orEmpty()
    )
}
