/*
 * Unpacks a LanguageDetailsInfo into a header plus its languageSettings fields, turning each
 * language entry into a LanguageFieldData. Missing parts fall back to empty, false or 0.
 */
package io.test.android.data.model

import io.test.android.api.response.LanguageDetailsInfo

data class LanguageDetailsData(
    val header: String = "",
    val key: String = "",
    val languages: List<LanguageFieldData> = emptyList(),
    val editable: Boolean = false,
    val position: Int = 0
) {
    constructor(info: LanguageDetailsInfo?) : this(
        info?.title.orEmpty(),
        info?.languageSettings?.key.orEmpty(),
        info?.languageSettings?.languages?.map { LanguageFieldData(it) }.orEmpty(),
        info?.languageSettings?.editable ?: false,
        info?.languageSettings?.position ?: 0
    )

    /**
     * Only the header and key must be non-blank; the languages list is not checked.
     */
    fun isNotEmpty() = header.isNotBlank() && key.isNotBlank()
}
