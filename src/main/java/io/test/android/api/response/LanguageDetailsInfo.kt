/*
 * Pairs a title with the settings object read from the JSON key languages.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LanguageDetailsInfo(
        @JsonName(name = "title")
        val title: String? = null,
        @JsonName(name = "languages")
        val languageSettings: LanguageSettingsInfo? = null
)
