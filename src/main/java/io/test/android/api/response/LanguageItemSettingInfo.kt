/*
 * One selectable language entry mapped from JSON id, title and caption, each null when missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LanguageItemSettingInfo(
        @JsonName(name = "id")
        val id: String? = null,
        @JsonName(name = "title")
        val title: String? = null,
        @JsonName(name = "caption")
        val caption: String? = null
)
