/*
 * A language setting: its key, the choices listed under JSON values, whether it is editable, and
 * its position.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class LanguageSettingsInfo(
        @JsonName(name = "key")
        val key: String? = null,
        @JsonName(name = "values")
        val languages: List<LanguageItemSettingInfo>? = null,
        @JsonName(name = "editable")
        val editable: Boolean? = null,
        @JsonName(name = "position")
        val position: Int? = null
)
