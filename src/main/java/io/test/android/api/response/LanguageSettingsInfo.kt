package io.test.android.api.response

import json.JsonName

data class LanguageSettingsInfo(
        @field:JsonName(name = "key")
        val key: String? = null,
        @field:JsonName(name = "values")
        val languages: List<LanguageItemSettingInfo>? = null,
        @field:JsonName(name = "editable")
        val editable: Boolean? = null,
        @field:JsonName(name = "position")
        val position: Int? = null
)
