package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LanguageDetailsInfo(
        @field:JsonName(name = "title")
        val title: String? = null,
        @field:JsonName(name = "languages")
        val languageSettings: LanguageSettingsInfo? = null
)
