package io.test.android.api.response

import json.JsonName

data class LanguageDetailsInfo(
        @field:JsonName(name = "title")
        val title: String? = null,
        @field:JsonName(name = "languages")
        val languageSettings: LanguageSettingsInfo? = null
)
