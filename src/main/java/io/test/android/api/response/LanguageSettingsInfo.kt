package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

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
